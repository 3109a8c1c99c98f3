package app.events;

import F1.BindCallbacks;
import F1.DataBindingModel;
import F1.ItemModel;
import F1.ViewHolderBinding;

import K8.ControllerClickListener;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Binds one click listener under variable id 10, onItemClick.
 */
public final class ItemHomePlayPianoBindingModel extends DataBindingModel
    implements BindCallbacks {

  public ControllerClickListener onItemClick;

  @Override
  public final void bindModel(int position, final Object dataBindingHolder) {
    ViewHolderBinding holder = ((ViewHolderBinding) dataBindingHolder);
    checkModelUnchanged(position, "The model was changed during the bind call.");
  }

  @Override
  public final void validateModelBound(int position, final Object dataBindingHolder) {
    ViewHolderBinding holder = ((ViewHolderBinding) dataBindingHolder);
    checkModelUnchanged(position, "The model was changed between being added to the controller and being bound.");
  }

  @Override
  public final void addTo(EpoxyController controller) {
    controller.addInternal(this);
    addWithDebugValidation(controller);
  }

  @Override
  public final boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof ItemHomePlayPianoBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHomePlayPianoBindingModel that = (ItemHomePlayPianoBindingModel) o;
    // Null-ness only: two different listeners count as equal.
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth power.
    int result = super.hashCode() * 923521;
    result = 31 * result + (onItemClick != null ? 1 : 0);
    return result;
  }

  @Override
  public final String toString() {
    return "ItemHomePlayPianoBindingModel_{"
        + "onItemClick=" + onItemClick
        + "}"
        + super.toString();
  }

  @Override
  public final void bindVariables(ViewDataBinding binding) {
    // Throws when the layout declares no variable with id 10.
    if (!binding.setVariable(10, onItemClick)) {
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public final void bindChangedVariables(ViewDataBinding binding, ItemModel previousModel) {
    // A previous model of another type cannot be diffed, so everything is bound.
    if (!(previousModel instanceof ItemHomePlayPianoBindingModel)) {
      bindVariables(binding);
      return;
    }
    ItemHomePlayPianoBindingModel that = (ItemHomePlayPianoBindingModel) previousModel;
    // Rebinds only when the listener switches between null and non-null.
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      binding.setVariable(10, onItemClick);
    }
  }

  @Override
  public final ItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_home_play_piano;
  }

  @Override
  public final void bindDataModel(final Object dataModel) {
    super.bindHolder(((ViewHolderBinding) dataModel));
  }
}
