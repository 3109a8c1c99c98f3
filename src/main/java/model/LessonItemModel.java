/*
 * Holds a lesson card's title and click listener for an Epoxy list, and writes them into the
 * card's data-binding layout when it is bound. Each setter calls onMutation before changing its
 * field, as Epoxy requires of its models. The bind hooks check that nothing changed between adding
 * and binding, or during the bound callback. equals and hashCode compare the title by value but
 * the two listeners only by whether they are set, so replacing one non-null listener with another
 * does not make Epoxy's diff see a change.
 */
package model;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Epoxy model of one lesson card (epoxy_item_lesson), as Epoxy's data binding processor would
 * generate it: title goes to the layout's lessonName variable (6), onClick to its
 * lessonOnClickListener variable (7); onBind runs after each bind.
 */
public final class LessonItemModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<LessonItemModel, DataBindingHolder> onModelBoundListener;

  private String title;

  private View.OnClickListener onClick;

  /**
   * Each setter returns this, so calls can be chained while the model is built inside a
   * controller.
   */
  public LessonItemModel title(String title) {
    onMutation();
    this.title = title;
    return this;
  }

  public LessonItemModel onClick(View.OnClickListener onClick) {
    onMutation();
    this.onClick = onClick;
    return this;
  }

  public LessonItemModel onBind(OnModelBoundListener<LessonItemModel, DataBindingHolder> listener) {
    onMutation();
    this.onModelBoundListener = listener;
    return this;
  }

  @Override
  public LessonItemModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingHolder object, int position) {
    // The bound callback is optional; with none set, binding only runs the check below.
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, object, position);
    }
    // This check comes after the listener runs, so a listener that changes this model while it is
    // being bound is caught here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  protected int getDefaultLayout() {
    return R.layout.epoxy_item_lesson;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id. A layout
    // lacking lessonName or lessonOnClickListener therefore fails at bind time instead of silently
    // showing an empty or dead card.
    if (!binding.setVariable(6, title)) {
      throw new IllegalStateException("The attribute title was defined in your data binding model but a data variable of that name was not found in the layout.");
    }
    if (!binding.setVariable(7, onClick)) {
      throw new IllegalStateException("The attribute onClick was defined in your data binding model but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof LessonItemModel)) return false;
    if (!super.equals(o)) return false;
    LessonItemModel that = (LessonItemModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) return false;
    if (title != null ? !title.equals(that.title) : that.title != null) return false;
    return (onClick == null) == (that.onClick == null);
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // The listeners add only 1 or 0 to the hash, matching equals, so models that equals treats as
    // the same also hash alike.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (title != null ? title.hashCode() : 0);
    result = 31 * result + (onClick != null ? 1 : 0);
    return result;
  }
}
