package app.events;

import app.callback.MultiCallback;
import app.lesson.LessonListFragment;
import app.ui.binding.TextBaseBinding;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lorleza.learnpiano.playmusic.instrument.R;

import kotlin.text.StringsKt;

/**
 * Shows a not-found message. Its text is read from the fragment at bind time rather than held in
 * the model.
 */
public final class LessonSearchNotFoundModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public MultiCallback presenter;

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (presenter != null) {
      ViewDataBinding childBinding = holder.getDataBinding();
      TextBaseBinding binding;
      // Any other binding type leaves the text untouched instead of failing.
      if (childBinding instanceof TextBaseBinding) {
        binding = (TextBaseBinding) childBinding;
      } else {
        binding = null;
      }
      if (binding != null) {
        // Shows the "not found" text for the current search query, or "no songs" when there is none
        LessonListFragment fragment = (LessonListFragment) presenter.target;
        String query = fragment.getSearchText();
        // A blank query such as "  " counts as no query and shows no_songs.
        String text = query != null && !StringsKt.isBlank(query)
            ? fragment.getString(R.string.song_not_found, fragment.getSearchText())
            : fragment.getString(R.string.no_songs);
        binding.textView.setText(text);
      }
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
    if (!(o instanceof LessonSearchNotFoundModel)) return false;
    if (!super.equals(o)) return false;
    LessonSearchNotFoundModel that = (LessonSearchNotFoundModel) o;
    // Equality sees only whether presenter is set. A changed search query alone does not make two
    // models differ.
    if ((presenter == null) != (that.presenter == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (presenter != null ? 1 : 0);
    // 31^3
    result = 29791 * result;
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_lesson_search_not_found;
  }

  @Override
  public LessonSearchNotFoundModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  /**
   * There are no data binding variables. All content is set directly in the bind hook above.
   */
  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {

  }

  @Override
  public String toString() {
    return "ItemLessonSearchNotFoundBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof LessonSearchNotFoundModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
  }
}
