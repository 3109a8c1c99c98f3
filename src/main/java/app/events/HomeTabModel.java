package app.events;

import app.home.HomeTab;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Epoxy model for the home tab layout. Epoxy diffs models with equals, so equals and hashCode
 * cover exactly what gets bound.
 */
public final class HomeTabModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  public View.OnClickListener onTabPianoLessonsClick;

  public View.OnClickListener onTabOtherInstrumentsClick;

  public HomeTab selectedTab;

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
    if (!(o instanceof HomeTabModel)) return false;
    if (!super.equals(o)) return false;
    HomeTabModel that = (HomeTabModel) o;
    // Listeners compare by nullness only. Swapping one non-null listener for another keeps the two
    // models equal.
    if ((onTabPianoLessonsClick == null) != (that.onTabPianoLessonsClick == null)) {
      return false;
    }
    if ((onTabOtherInstrumentsClick == null) != (that.onTabOtherInstrumentsClick == null)) {
      return false;
    }
    if (selectedTab != null ? !selectedTab.equals(that.selectedTab) : that.selectedTab != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Listeners add only 0 or 1 to the hash, matching equals, which looks at their nullness alone.
    int result = super.hashCode();
    // 31^5
    result = 28629151 * result + (selectedTab != null ? selectedTab.hashCode() : 0);
    result = 31 * result + (onTabOtherInstrumentsClick != null ? 1 : 0);
    result = 31 * result + (onTabPianoLessonsClick != null ? 1 : 0);
    return result;
  }

  @Override
  public int getDefaultLayout() {
    return R.layout.epoxy_item_home_tab;
  }

  @Override
  public HomeTabModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void unbind(DataBindingHolder object) {
    super.unbind(object);
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding) {

    // Throws when the layout declares no variable for this id. The ids here must match the ones in
    // the diffing overload below.
    if (!dataBinding.setVariable(21, selectedTab)) {
      throw new IllegalStateException("The attribute selectedTab was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(15, onTabOtherInstrumentsClick)) {
      throw new IllegalStateException("The attribute onTabOtherInstrumentsClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!dataBinding.setVariable(16, onTabPianoLessonsClick)) {
      throw new IllegalStateException("The attribute onTabPianoLessonsClick was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  public String toString() {
    return "ItemHomeTabBindingModel_{"
        + "selectedTab=" + selectedTab
        + ", onTabOtherInstrumentsClick=" + onTabOtherInstrumentsClick
        + ", onTabPianoLessonsClick=" + onTabPianoLessonsClick
        + "}"
        + super.toString();
  }

  @Override
  public void setDataBindingVariables(ViewDataBinding dataBinding,
      EpoxyModel<?> previousModel) {
    // A previous model of another type gives nothing to diff against, so every variable is set.
    if (!(previousModel instanceof HomeTabModel)) {
      setDataBindingVariables(dataBinding);
      return;
    }
    HomeTabModel that = (HomeTabModel) previousModel;
    if (selectedTab != null ? !selectedTab.equals(that.selectedTab) : that.selectedTab != null) {
      dataBinding.setVariable(21, selectedTab);
    }
    // A new listener with the same nullness is not pushed, so the view keeps the earlier one.
    if ((onTabOtherInstrumentsClick == null) != (that.onTabOtherInstrumentsClick == null)) {
      dataBinding.setVariable(15, onTabOtherInstrumentsClick);
    }
    if ((onTabPianoLessonsClick == null) != (that.onTabPianoLessonsClick == null)) {
      dataBinding.setVariable(16, onTabPianoLessonsClick);
    }
  }

  // Builder methods, as Epoxy's processor generates them for the Kotlin model DSL.
  public HomeTabModel id(CharSequence id) {
    super.id(id);
    return this;
  }

  public HomeTabModel selectedTab(HomeTab selectedTab) {
    onMutation();
    this.selectedTab = selectedTab;
    return this;
  }

  public HomeTabModel onTabPianoLessonsClick(View.OnClickListener onTabPianoLessonsClick) {
    onMutation();
    this.onTabPianoLessonsClick = onTabPianoLessonsClick;
    return this;
  }

  public HomeTabModel onTabOtherInstrumentsClick(View.OnClickListener onTabOtherInstrumentsClick) {
    onMutation();
    this.onTabOtherInstrumentsClick = onTabOtherInstrumentsClick;
    return this;
  }
}
