/*
 * Epoxy model for the home "play piano" row, bound to the epoxy_item_home_play_piano layout. It
 * holds one click listener, which goes to the binding as variable 10. A fresh bind always sets it
 * and throws if the layout lacks that variable. A rebind over an earlier model of this class sets
 * it only when the listener changed between null and non-null. Equality and hashing also look only
 * at that nullness, and the onItemClick setter calls onMutation before storing the listener.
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

public final class ItemHomePlayPianoBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {

  public View.OnClickListener onItemClick;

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
    if (!(o instanceof ItemHomePlayPianoBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ItemHomePlayPianoBindingModel that = (ItemHomePlayPianoBindingModel) o;
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public final int hashCode() {
    // 923521 is 31 to the fourth. For example, a super hash of h gives h * 923521 * 31 + 1 when
    // the listener is set and h * 923521 * 31 when it is not, with int overflow wrapping.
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
  protected final void setDataBindingVariables(ViewDataBinding binding) {
    // Id 10 is "onItemClick" in DataBindingVariables. A false return means the layout has no such
    // variable, and that is reported as an IllegalStateException.
    if (!binding.setVariable(10, onItemClick)) {
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected final void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type, or none, gives no state to diff against, so everything is
    // rebound.
    if (!(previousModel instanceof ItemHomePlayPianoBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    ItemHomePlayPianoBindingModel that = (ItemHomePlayPianoBindingModel) previousModel;
    // Two non-null listeners count as unchanged, so no setVariable call is made for them. Only a
    // switch between null and set rewrites the variable.
    if ((this.onItemClick == null) != (that.onItemClick == null)) {
      binding.setVariable(10, onItemClick);
    }
  }

  @Override
  public final ItemHomePlayPianoBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public final int getDefaultLayout() {
    return R.layout.epoxy_item_home_play_piano;
  }

  @Override
  public final void unbind(final DataBindingHolder dataModel) {
    super.unbind(dataModel);
  }

  // Builder methods, as Epoxy's processor generates them for the Kotlin model DSL.
  public ItemHomePlayPianoBindingModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public ItemHomePlayPianoBindingModel onItemClick(View.OnClickListener onItemClick) {
    // onMutation is called before the field changes so that Epoxy can flag changes to a model that
    // was already added.
    onMutation();
    this.onItemClick = onItemClick;
    return this;
  }
}
