package app.events;

import app.ads.ClickHandler;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Epoxy model for one MIDI file row, holding a file name and a play handler.
 */
public final class MidiFileModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public ClickHandler playOnClickListener;

  public String fileName;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof MidiFileModel)) return false;
    if (!super.equals(o)) return false;
    MidiFileModel that = (MidiFileModel) o;
    // The play handler compares by nullness only.
    if ((playOnClickListener == null) != (that.playOnClickListener == null)) {
      return false;
    }
    if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // 31^5
    result = 28629151 * result + (fileName != null ? fileName.hashCode() : 0);
    result = 31 * result + (playOnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_midi_file;
  }

  @Override
  public MidiFileModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {

    // Ids 3 and 17 must match the diffing overload. A layout lacking either one throws
    // IllegalStateException.
    if (!dataBinding.setVariable(3, fileName)) {
      throw new IllegalStateException("The attribute fileName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(17, playOnClickListener)) {
      throw new IllegalStateException("The attribute playOnClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemMidiFileBindingModel_{"
        + "fileName=" + fileName
        + ", playOnClickListener=" + playOnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof MidiFileModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    MidiFileModel that = (MidiFileModel) previousModel;
    if (fileName != null ? !fileName.equals(that.fileName) : that.fileName != null) {
      dataBinding.setVariable(3, fileName);
    }
    // A different non-null handler with the same nullness is not rebound.
    if ((playOnClickListener == null) != (that.playOnClickListener == null)) {
      dataBinding.setVariable(17, playOnClickListener);
    }
  }

  /**
   * Does the same as id(long) but returns MidiFileModel, so callers keep the concrete type without
   * a cast.
   */
  public MidiFileModel withId(long id) {
    super.id(id);
    return this;
  }
}
