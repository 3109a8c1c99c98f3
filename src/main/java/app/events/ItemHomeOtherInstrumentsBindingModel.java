/*
 * Epoxy model for the home row of other instruments, bound to the epoxy_item_home_other_intruments
 * layout. It carries four click listeners: drum sets, guitar, saxophone and theme. On a fresh bind
 * each listener is pushed into the binding under its variable id. When the model rebinds over an
 * earlier model of the same class, a listener is pushed only if its nullness changed. Builder
 * setters call onMutation before writing, and equals and hashCode depend only on which listeners
 * are non-null, not on which instances they are.
 */
package app.events;



import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import android.view.View;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.lorleza.learnpiano.playmusic.instrument.R;

public final class ItemHomeOtherInstrumentsBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {

  /**
   * Each listener is passed to the layout as a data-binding variable. The ids follow
   * DataBindingVariables: drum sets 11, guitar 12, saxophone 13, theme 14.
   */
  public View.OnClickListener onItemDrumSetsClick;
  public View.OnClickListener onItemGuitarClick;
  public View.OnClickListener onItemSaxophoneClick;
  public View.OnClickListener onItemThemeClick;

  @Override
  public final void handlePostBind(final DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public final void handlePreBind(final EpoxyViewHolder viewHolder, final DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public final void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemHomeOtherInstrumentsBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHomeOtherInstrumentsBindingModel that = (ItemHomeOtherInstrumentsBindingModel) o;
    // Listeners are compared only by whether they are null, so any two non-null listeners in the
    // same slot count as equal.
    if ((this.onItemGuitarClick == null) != (that.onItemGuitarClick == null)) {
      return false;
    }
    if ((this.onItemDrumSetsClick == null) != (that.onItemDrumSetsClick == null)) {
      return false;
    }
    if ((this.onItemThemeClick == null) != (that.onItemThemeClick == null)) {
      return false;
    }
    if ((this.onItemSaxophoneClick == null) != (that.onItemSaxophoneClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth. Each of the four flags then adds a weight: guitar 31^3 = 29791,
    // drum sets 961, theme 31, saxophone 1. For example, with only guitar and saxophone set, the
    // total is super.hashCode() * 923521 * 31^4 + 29792, with int overflow wrapping.
    int result = super.hashCode() * 923521;
    result = 31 * result + (onItemGuitarClick != null ? 1 : 0);
    result = 31 * result + (onItemDrumSetsClick != null ? 1 : 0);
    result = 31 * result + (onItemThemeClick != null ? 1 : 0);
    result = 31 * result + (onItemSaxophoneClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ItemHomeOtherIntrumentsBindingModel_{"
        + "onItemGuitarClick=" + onItemGuitarClick
        + ", onItemDrumSetsClick=" + onItemDrumSetsClick
        + ", onItemThemeClick=" + onItemThemeClick
        + ", onItemSaxophoneClick=" + onItemSaxophoneClick
        + "}"
        + super.toString();
  }

  @Override
  protected final void setDataBindingVariables(ViewDataBinding binding) {
    // A full bind writes all four variables. setVariable returns false when the layout has no
    // variable with that id, and that turns into an IllegalStateException, so each id here must
    // exist in the layout.
    if (!binding.setVariable(12, onItemGuitarClick)) {
      throw new IllegalStateException("The attribute onItemGuitarClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(11, onItemDrumSetsClick)) {
      throw new IllegalStateException("The attribute onItemDrumSetsClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(14, onItemThemeClick)) {
      throw new IllegalStateException("The attribute onItemThemeClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(13, onItemSaxophoneClick)) {
      throw new IllegalStateException("The attribute onItemSaxophoneClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // If there is no previous model, or it has a different class, a full bind is done.
    if (!(previousModel instanceof ItemHomeOtherInstrumentsBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemHomeOtherInstrumentsBindingModel that = (ItemHomeOtherInstrumentsBindingModel) previousModel;
    // A variable is rewritten only when a listener changed between null and non-null. For example,
    // previous guitar null and new guitar set gives setVariable(12, ...), while both set gives no
    // call. Unlike the full bind, the return value of setVariable is not checked on this path.
    if ((this.onItemGuitarClick == null) != (that.onItemGuitarClick == null)) {
      binding.setVariable(12, onItemGuitarClick);
    }
    if ((this.onItemDrumSetsClick == null) != (that.onItemDrumSetsClick == null)) {
      binding.setVariable(11, onItemDrumSetsClick);
    }
    if ((this.onItemThemeClick == null) != (that.onItemThemeClick == null)) {
      binding.setVariable(14, onItemThemeClick);
    }
    if ((this.onItemSaxophoneClick == null) != (that.onItemSaxophoneClick == null)) {
      binding.setVariable(13, onItemSaxophoneClick);
    }
  }

  @Override
  public final ItemHomeOtherInstrumentsBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_home_other_intruments;
  }

  @Override
  public final void unbind(final DataBindingHolder dataModel) {
    super.unbind(dataModel);
  }

  // Builder methods, as Epoxy's processor generates them for the Kotlin model DSL.
  public ItemHomeOtherInstrumentsBindingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public ItemHomeOtherInstrumentsBindingModel onItemDrumSetsClick(View.OnClickListener onItemDrumSetsClick) {
    // onMutation comes before the write so that a change after the model was added to a controller
    // can be detected. The same order holds in each setter below.
    onMutation();
    this.onItemDrumSetsClick = onItemDrumSetsClick;
    return this;
  }

  public ItemHomeOtherInstrumentsBindingModel onItemGuitarClick(View.OnClickListener onItemGuitarClick) {
    onMutation();
    this.onItemGuitarClick = onItemGuitarClick;
    return this;
  }

  public ItemHomeOtherInstrumentsBindingModel onItemSaxophoneClick(View.OnClickListener onItemSaxophoneClick) {
    onMutation();
    this.onItemSaxophoneClick = onItemSaxophoneClick;
    return this;
  }

  public ItemHomeOtherInstrumentsBindingModel onItemThemeClick(View.OnClickListener onItemThemeClick) {
    onMutation();
    this.onItemThemeClick = onItemThemeClick;
    return this;
  }
}
