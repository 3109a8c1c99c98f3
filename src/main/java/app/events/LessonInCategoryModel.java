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
 * Epoxy model for a lesson inside a category list. bindListener runs at bind time and is not a
 * layout variable.
 */
public final class LessonInCategoryModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public CallbackDispatcher bindListener;

  public String lessonName;

  public ClickHandler onItemClick;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The hook is optional; a null bindListener skips it.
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
    if (!(o instanceof LessonInCategoryModel)) return false;
    if (!super.equals(o)) return false;
    LessonInCategoryModel that = (LessonInCategoryModel) o;
    // Both listeners count toward equality by nullness only.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if (lessonName != null ? !lessonName.equals(that.lessonName) : that.lessonName != null) {
      return false;
    }
    if ((onItemClick == null) != (that.onItemClick == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Worked example: lessonName "A" (hash 65) with both listeners set gives
    // ((31*super+1)*923521+65)*31+1.
    result = 31 * result + (bindListener != null ? 1 : 0);
    // 31^4
    result = 923521 * result + (lessonName != null ? lessonName.hashCode() : 0);
    result = 31 * result + (onItemClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_lesson_in_category;
  }

  @Override
  public LessonInCategoryModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {

    // Ids 6 and 10 must match the diffing overload. A layout without either one throws
    // IllegalStateException.
    if (!dataBinding.setVariable(6, lessonName)) {
      throw new IllegalStateException("The attribute lessonName was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(10, onItemClick)) {
      throw new IllegalStateException("The attribute onItemClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemLessonInCategoryBindingModel_{"
        + "lessonName=" + lessonName
        + ", onItemClick=" + onItemClick
        + "}"
        + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof LessonInCategoryModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    LessonInCategoryModel that = (LessonInCategoryModel) previousModel;
    if (lessonName != null ? !lessonName.equals(that.lessonName) : that.lessonName != null) {
      dataBinding.setVariable(6, lessonName);
    }
    // onItemClick is rebound only when its nullness changes.
    if ((onItemClick == null) != (that.onItemClick == null)) {
      dataBinding.setVariable(10, onItemClick);
    }
  }
}
