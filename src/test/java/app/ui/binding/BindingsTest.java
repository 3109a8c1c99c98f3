/*
 * Checks that view binding and data binding classes inflate their layouts and fill their view
 * fields. It also checks that bind names the missing required child by its full resource name. All
 * inflation goes through one inflater over the application wrapped in the app theme. The first
 * test covers an activity layout, a list item attached to a parent, an item inflated without one,
 * the ad library's banner binding, and a data binding whose variable reaches its view after the
 * main looper runs.
 */
package app.ui.binding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityMenuBinding;
import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityStoreBinding;
import com.lorleza.learnpiano.playmusic.instrument.databinding.ItemLanguageBinding;
import com.tech.libAds.databinding.BannerLoadingBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BindingsTest {
    /**
     * Layouts are inflated against AppTheme so that their theme attributes resolve as they do
     * inside the app.
     */
    private final ContextThemeWrapper context =
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme);
    private final LayoutInflater inflater = LayoutInflater.from(context);

    @Test
    public void bindingsInflateTheirLayoutsAndSetTheirViews() {
        ActivityMenuBinding menu = ActivityMenuBinding.inflate(inflater);
        assertTrue(menu.getRoot() instanceof DrawerLayout);
        assertSame(menu.getRoot(), menu.drawerLayout);
        assertEquals(R.id.navigationView, menu.navigationView.getId());

        FrameLayout list = new FrameLayout(context);
        // With attachToParent true, the inflated root is added to list, so it becomes child 0 and
        // must be the same object as getRoot.
        ItemLanguageBinding language = ItemLanguageBinding.inflate(inflater, list, true);
        assertSame(list.getChildAt(0), language.getRoot());
        assertNotNull(language.txtLanguage);

        ChristmasGiftItemBinding gift = ChristmasGiftItemBinding.inflate(inflater, null);
        assertEquals(R.id.btnApply, gift.btnApply.getId());

        // Through DataBindingUtil and the ad library's mapper.
        BannerLoadingBinding banner = BannerLoadingBinding.inflate(inflater, null, false);
        assertEquals(com.tech.libAds.R.id.imv, banner.imv.getId());

        // A data binding through the app's mapper: tagged views fill the slots, and a set variable
        // reaches its view once the posted rebind runs.
        TitleListBinding title = DataBindingUtil.inflate(inflater, R.layout.layout_category_lesson, null, false);
        assertEquals(R.id.rcvItems, title.rvItems.getId());
        // setText only schedules the update, so reading tvTitle before the idle would not be
        // guaranteed to show the new text.
        title.setText("Classical");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Classical", title.tvTitle.getText().toString());
    }

    @Test
    public void bindOnAViewMissingARequiredChildNamesTheMissingId() {
        // An empty ConstraintLayout has none of the store layout's children, so bind fails at its
        // first required lookup, which the message names as img_close.
        View incomplete = new ConstraintLayout(context);
        try {
            ActivityStoreBinding.bind(incomplete);
            // Reached only if bind returns normally; an AssertionError is not caught by the
            // NullPointerException handler, so the test fails.
            throw new AssertionError("bind accepted a view without its children");
        } catch (NullPointerException expected) {
            assertEquals("Missing required view with ID: com.lorleza.learnpiano.playmusic.instrument:id/img_close",
                    expected.getMessage());
        }
    }
}
