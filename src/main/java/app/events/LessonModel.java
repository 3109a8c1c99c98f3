package app.events;

import app.action.CallbackDispatcher;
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
 * Epoxy model for a lesson row. bindListener is only a bind-time hook and never reaches the layout
 * as a variable.
 */
public final class LessonModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public CallbackDispatcher bindListener;

  public String lessonName;

  public String tag;

  public String description;

  public ClickHandler lessonOnClickListener;

  public Boolean unlockStatus;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // bindListener is optional. When it is null the hook is skipped and binding goes on.
    if (bindListener != null) {
      bindListener.bindView(this, holder, position);
    }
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
    if (!(o instanceof LessonModel)) return false;
    if (!super.equals(o)) return false;
    LessonModel that = (LessonModel) o;
    // bindListener counts toward equality by nullness alone. Adding or removing it changes the
    // model even though it is never bound.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if (unlockStatus != null ? !unlockStatus.equals(that.unlockStatus) : that.unlockStatus != null) {
      return false;
    }
    if (lessonName != null ? !lessonName.equals(that.lessonName) : that.lessonName != null) {
      return false;
    }
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
      return false;
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      return false;
    }
    // The click handler follows the same nullness rule: a different non-null handler still
    // compares equal.
    if ((lessonOnClickListener == null) != (that.lessonOnClickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The Boolean unlockStatus hashes to 1231 for TRUE, 1237 for FALSE and 0 for null, so all
    // three states give different hashes.
    result = 31 * result + (bindListener != null ? 1 : 0);
    // 31^4
    result = 923521 * result + (unlockStatus != null ? unlockStatus.hashCode() : 0);
    result = 31 * result + (lessonName != null ? lessonName.hashCode() : 0);
    result = 31 * result + (tag != null ? tag.hashCode() : 0);
    result = 31 * result + (description != null ? description.hashCode() : 0);
    result = 31 * result + (lessonOnClickListener != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_lesson;
  }

  @Override
  public LessonModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {

    // Each field maps to a fixed variable id. A layout lacking any of them fails here with
    // IllegalStateException.
    if (!dataBinding.setVariable(23, unlockStatus)) {
      throw new IllegalStateException("The attribute unlockStatus was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(6, lessonName)) {
      throw new IllegalStateException("The attribute lessonName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(22, tag)) {
      throw new IllegalStateException("The attribute tag was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(2, description)) {
      throw new IllegalStateException("The attribute description was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(7, lessonOnClickListener)) {
      throw new IllegalStateException("The attribute lessonOnClickListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemLessonBindingModel_{"
        + "unlockStatus=" + unlockStatus
        + ", lessonName=" + lessonName
        + ", tag=" + tag
        + ", description=" + description
        + ", lessonOnClickListener=" + lessonOnClickListener
        + "}"
        + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previousModel) {
    // Without a previous LessonModel every variable is set. Otherwise only the fields that changed
    // are set.
    if (!(previousModel instanceof LessonModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    LessonModel that = (LessonModel) previousModel;
    if (unlockStatus != null ? !unlockStatus.equals(that.unlockStatus) : that.unlockStatus != null) {
      dataBinding.setVariable(23, unlockStatus);
    }
    if (lessonName != null ? !lessonName.equals(that.lessonName) : that.lessonName != null) {
      dataBinding.setVariable(6, lessonName);
    }
    if (tag != null ? !tag.equals(that.tag) : that.tag != null) {
      dataBinding.setVariable(22, tag);
    }
    if (description != null ? !description.equals(that.description) : that.description != null) {
      dataBinding.setVariable(2, description);
    }
    // A replacement handler with the same nullness is not rebound.
    if ((lessonOnClickListener == null) != (that.lessonOnClickListener == null)) {
      dataBinding.setVariable(7, lessonOnClickListener);
    }
  }
}
