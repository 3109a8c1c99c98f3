/*
 * Epoxy model for the home ad row, bound to the epoxy_item_home_ad layout, which gets no
 * data-binding variables. Its only state is an optional bound listener set through onBind, and
 * handlePostBind calls it on each bind before checking that the model was not changed. The setters
 * call onMutation so that changes made after the model was added to a controller can be detected.
 * Equality and hashing look only at whether the listener is set, so swapping one non-null listener
 * for another counts as no change.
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

public final class ItemHomeAdBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {
  public OnModelBoundListener<ItemHomeAdBindingModel, DataBindingHolder> clickListener;

  @Override
  public final void handlePostBind(final DataBindingHolder holder, int position) {
    // The listener runs before the post-bind validation, so a change the listener makes to this
    // model is seen by that check.
    if (clickListener != null) {
      // The controller is told about each bind before the model-change check runs.
      clickListener.onModelBound(this, holder, position);
    }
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
    if (!(o instanceof ItemHomeAdBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHomeAdBindingModel that = (ItemHomeAdBindingModel) o;
    // Only nullness is compared here; two different non-null listeners count as equal.
    if ((this.clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (clickListener != null ? 1 : 0);
    // 29791 is 31 cubed. For example, a super hash of h with a listener set gives (31h + 1) *
    // 29791, and int overflow simply wraps.
    return result * 29791;
  }

  @Override
  public final String toString() {
    return "ItemHomeAdBindingModel_{}"
        + super.toString();
  }

  @Override
  protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // If the previous model has a different type, nothing is set. If it has the same type, nothing
    // is compared either, because there are no variables to update.
    if (!(previousModel instanceof ItemHomeAdBindingModel)) {
      return;
    }
    ItemHomeAdBindingModel that = (ItemHomeAdBindingModel) previousModel;
  }

  @Override
  public final ItemHomeAdBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_home_ad;
  }

  @Override
  public final void unbind(final DataBindingHolder dataModel) {
    super.unbind(dataModel);
  }

  @Override
  protected final void setDataBindingVariables(ViewDataBinding binding) {
  }

  // Builder methods, as Epoxy's processor generates them for the Kotlin model DSL.
  public ItemHomeAdBindingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public ItemHomeAdBindingModel onBind(OnModelBoundListener<ItemHomeAdBindingModel, DataBindingHolder> onBind) {
    // onMutation runs before the field is written so that a change to a model already added to a
    // controller can be caught.
    onMutation();
    this.clickListener = onBind;
    return this;
  }
}
