/*
 * Check box that can tint its button with colors resolved from the theme.
 * setUseMaterialThemeColors applies or clears a four-state tint list, which is built once and
 * cached in materialTintList. onAttachedToWindow reapplies the tint when the flag is on but no
 * tint is set.
 */
package ui.tint;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import c0.CompoundButtonTint;

import com.appsflyer.R;

import r.CompatCheckBox;

import a.AppUtils;

public final class MaterialThemeCheckBox extends CompatCheckBox {
  /**
   * The order of these state sets must match the indices of colorStates, because ColorStateList
   * pairs the two arrays by position.
   */
  public static final int[][] enabledCheckedStates =
          new int[][] {
                  new int[] {android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[] {android.R.attr.state_enabled, -android.R.attr.state_checked},
                  new int[] {-android.R.attr.state_enabled, android.R.attr.state_checked},
                  new int[] {-android.R.attr.state_enabled, -android.R.attr.state_checked}
          };

  public ColorStateList materialTintList;
  public boolean useMaterialThemeColors;

  public MaterialThemeCheckBox(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
    this.useMaterialThemeColors = useMaterialThemeColors;
    if (useMaterialThemeColors) {
      CompoundButtonTint.setButtonTintList(this, getMaterialThemeColorsTintList());
    } else {
      CompoundButtonTint.setButtonTintList(this, null);
    }
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();

    // A tint is filled in only when none is present, so a tint set elsewhere before attach is
    // kept.
    if (useMaterialThemeColors && CompoundButtonTint.getButtonTintList(this) == null) {
      setUseMaterialThemeColors(true);
    }
  }

  private ColorStateList getMaterialThemeColorsTintList() {
    // The list is built on first use and then reused, so its colors are the theme values resolved
    // at that moment.
    if (materialTintList == null) {
      int[] colorStates = new int[4];
      int colorPrimary = AppUtils.resolveColor(R.attr.colorControlActivated, this);
      int colorControlNormal = AppUtils.resolveColor(R.attr.colorOnSurface, this);
      int colorSurface = AppUtils.resolveColor(R.attr.colorSurface, this);

      // Color states for all enabledCheckedStates stateSets
      colorStates[0] = AppUtils.layerColors(1f, colorSurface, colorPrimary);
      // The weight differs by state: 1 for enabled checked, 0.54 for enabled unchecked and 0.38
      // for both disabled states. Every state except enabled checked uses colorOnSurface in place
      // of colorControlActivated.
      colorStates[1] = AppUtils.layerColors(0.54f, colorSurface, colorControlNormal);
      colorStates[2] = AppUtils.layerColors(0.38f, colorSurface, colorControlNormal);
      colorStates[3] = AppUtils.layerColors(0.38f, colorSurface, colorControlNormal);

      materialTintList = new ColorStateList(enabledCheckedStates, colorStates);
    }
    return materialTintList;
  }
}
