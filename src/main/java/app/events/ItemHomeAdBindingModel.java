package app.events;

import A9.DispatchHandler;

import F1.BindCallbacks;
import F1.DataBindingModel;
import F1.ItemModel;
import F1.ViewHolderBinding;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyController;
import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.HomeDefaultController;

/**
 * Sets no binding variables; equality depends only on whether the click handler is null.
 */
public final class ItemHomeAdBindingModel extends DataBindingModel
    implements BindCallbacks {
  public DispatchHandler clickListener;

  @Override
  public final void bindModel(int position, final Object dataBindingHolder) {
    ViewHolderBinding holder = ((ViewHolderBinding) dataBindingHolder);
    DispatchHandler dispatchHandler = clickListener;
    if (dispatchHandler != null) {
      // The controller is told about each bind through the handler target before the model-change
      // check runs.
      HomeDefaultController.onAdModelBound((HomeDefaultController) dispatchHandler.target, (ItemHomeAdBindingModel) this, holder, position);
    }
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
    if (!(o instanceof ItemHomeAdBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHomeAdBindingModel that = (ItemHomeAdBindingModel) o;
    // Only null-ness is compared, so replacing one handler with another is not treated as a
    // change.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (clickListener != null ? 1 : 0);
    // 29791 is 31 cubed.
    return result * 29791;
  }

  @Override
  public final String toString() {
    return "ItemHomeAdBindingModel_{}"
        + super.toString();
  }

  @Override
  public final void bindChangedVariables(ViewDataBinding binding, ItemModel previousModel) {
    // Nothing is rebound here, since this model sets no layout variables.
    if (!(previousModel instanceof ItemHomeAdBindingModel)) {
      return;
    }
    ItemHomeAdBindingModel that = (ItemHomeAdBindingModel) previousModel;
  }

  @Override
  public final ItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_home_ad;
  }

  @Override
  public final void bindDataModel(final Object dataModel) {
    super.bindHolder(((ViewHolderBinding) dataModel));
  }

  @Override
  public final void bindVariables(ViewDataBinding binding) {
  }
}
