/*
 * Maps layout resource ids to generated data binding classes, so the androidx data binding runtime
 * can build a binding for an inflated view. The static table turns each known layout id into a
 * local case number from 1 to 13. getDataBinder switches on that number and checks that the root
 * view's tag names the expected layout. It then builds the binding, either directly or after
 * mapping child views with ViewDataBinding.mapBindings. getLayoutId and convertBrIdToString answer
 * reverse lookups from the shared DataBindingLayouts and DataBindingVariables tables, and
 * collectDependencies adds the library mappers.
 */
package com.lorleza.learnpiano.playmusic.instrument;

import app.ui.binding.DialogSelvaFenCompleteBinding;
import app.ui.binding.EpoxyItemHomeAdBinding;
import app.ui.binding.EpoxyItemHomeOtherIntrumentsBinding;
import app.ui.binding.EpoxyItemHomePlayPianoBinding;
import app.ui.binding.TabSwitcherBinding;
import app.ui.binding.FrameOnlyBinding;
import app.ui.binding.LessonItemBinding;
import app.ui.binding.ThumbnailItemBinding;
import app.ui.binding.EmptyTextBinding;
import app.ui.binding.ImageItemBinding;
import app.ui.binding.LessonListBinding;
import app.ui.binding.TextItemBinding;
import app.ui.binding.TitleListBinding;

import app.events.DataBindingVariables;
import app.events.DataBindingLayouts;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.makeramen.roundedimageview.RoundedImageView;
import com.lorleza.learnpiano.playmusic.instrument.view.GlideImageView;
import com.lorleza.learnpiano.playmusic.instrument.view.TextViewCustom;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Keys are R.layout ids and values are the case numbers used in getDataBinder.
   * SparseIntArray.get returns 0 for an absent key, so 0 means the layout is not handled here.
   * Adding a layout needs both an entry here and a matching case in the switch.
   */
  public static final SparseIntArray layoutIds = new SparseIntArray(13);

  static {
    layoutIds.put(R.layout.dialog_lucky_spin_complete, 1);
    layoutIds.put(R.layout.epoxy_item_home_ad, 2);
    layoutIds.put(R.layout.epoxy_item_home_other_intruments, 3);
    layoutIds.put(R.layout.epoxy_item_home_play_piano, 4);
    layoutIds.put(R.layout.epoxy_item_home_tab, 5);
    layoutIds.put(R.layout.epoxy_item_lesson, 6);
    layoutIds.put(R.layout.epoxy_item_lesson_ad, 7);
    layoutIds.put(R.layout.epoxy_item_lesson_in_category, 8);
    layoutIds.put(R.layout.epoxy_item_lesson_search_not_found, 9);
    layoutIds.put(R.layout.epoxy_item_midi_file, 10);
    layoutIds.put(R.layout.fragment_lesson, 11);
    layoutIds.put(R.layout.item_tab_lesson_difficulty_level, 12);
    layoutIds.put(R.layout.layout_category_lesson, 13);
  }

  @Override
  public final List<DataBinderMapper> collectDependencies() {
    // Adds the mappers from the base adapters, Epoxy data binding and ads libraries, so layouts
    // owned by those modules can be resolved alongside this one's. Fresh instances are built on
    // every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.airbnb.epoxy.databinding.DataBinderMapperImpl());
    result.add(new com.tech.libAds.DataBinderMapperImpl());
    return result;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id maps to 0, skips the switch and reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root tag is the only thing checked against the layout, so a view inflated without
      // binding tags fails here instead of getting a mismatched binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // For example, R.layout.dialog_lucky_spin_complete yields case 1, and only this exact
          // tag string is accepted. Any other tag raises IllegalArgumentException naming the tag
          // it received.
          if ("layout/dialog_lucky_spin_complete_0".equals(tag)) {
            return new DialogSelvaFenCompleteBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_lucky_spin_complete is invalid. Received: " + tag);
        }
        case  2: {
          if ("layout/epoxy_item_home_ad_0".equals(tag)) {
            return new EpoxyItemHomeAdBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_ad is invalid. Received: " + tag);
        }
        case  3: {
          if ("layout/epoxy_item_home_other_intruments_0".equals(tag)) {
            // mapBindings walks the view tree and fills 13 slots, with slot 0 the root. The
            // indices below are fixed by the layout, and each cast throws ClassCastException if
            // the view in a slot changes type.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 13, null, EpoxyItemHomeOtherIntrumentsBinding.sViewsWithIds);
            RoundedImageView firstImage = (RoundedImageView) bindings[7];
            RoundedImageView secondImage = (RoundedImageView) bindings[5];
            RoundedImageView thirdImage = (RoundedImageView) bindings[9];
            RoundedImageView fourthImage = (RoundedImageView) bindings[11];
            ConstraintLayout firstLayout = (ConstraintLayout) bindings[2];
            ConstraintLayout secondLayout = (ConstraintLayout) bindings[1];
            ConstraintLayout thirdLayout = (ConstraintLayout) bindings[3];
            ConstraintLayout fourthLayout = (ConstraintLayout) bindings[4];
            TextView firstTitle = (TextView) bindings[8];
            TextView secondTitle = (TextView) bindings[6];
            TextView thirdTitle = (TextView) bindings[10];
            AppCompatTextView moreText = (AppCompatTextView) bindings[12];
            EpoxyItemHomeOtherIntrumentsBinding binding = new EpoxyItemHomeOtherIntrumentsBinding(component, view, firstLayout, secondLayout, thirdLayout, fourthLayout);
            // Setting every bit of the dirty mask marks all binding expressions as pending, so the
            // first execution evaluates all of them.
            binding.mDirtyFlags = -1L;
            // Clears the tags that located these views during mapping, leaving the tags free; the
            // root container in slot 0 is cleared as well.
            binding.firstInstrumentLayout.setTag(null);
            binding.secondInstrumentLayout.setTag(null);
            binding.thirdInstrumentLayout.setTag(null);
            binding.fourthInstrumentLayout.setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            // setRootTag links the root view back to this binding, and invalidateAll then
            // schedules the first rebind; both come after construction and the flag reset.
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_other_intruments is invalid. Received: " + tag);
        }
        case  4: {
          if ("layout/epoxy_item_home_play_piano_0".equals(tag)) {
            // Uses five slots; slot 0 is the root ConstraintLayout, which is the only view passed
            // to the binding's constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 5, null, EpoxyItemHomePlayPianoBinding.sViewsWithIds);
            GlideImageView pianoImage = (GlideImageView) bindings[1];
            Guideline guideline = (Guideline) bindings[2];
            ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
            LinearLayout buttonLayout = (LinearLayout) bindings[4];
            AppCompatTextView titleText = (AppCompatTextView) bindings[3];
            EpoxyItemHomePlayPianoBinding binding = new EpoxyItemHomePlayPianoBinding(component, view, rootLayout);
            binding.mDirtyFlags = -1L;
            binding.rootLayout.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_play_piano is invalid. Received: " + tag);
        }
        case  5: {
          if ("layout/epoxy_item_home_tab_0".equals(tag)) {
            return new TabSwitcherBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_home_tab is invalid. Received: " + tag);
        }
        case  6: {
          if ("layout/epoxy_item_lesson_0".equals(tag)) {
            return new LessonItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_lesson is invalid. Received: " + tag);
        }
        case  7: {
          if ("layout/epoxy_item_lesson_ad_0".equals(tag)) {
            // No id map is given and only one slot is requested, so the single result is the root,
            // which the binding keeps as its frame container.
            FrameLayout adFrame = (FrameLayout) ViewDataBinding.mapBindings(component, view, 1, null, null)[0];
            FrameOnlyBinding binding = new FrameOnlyBinding(component, view, adFrame);
            binding.mDirtyFlags = -1L;
            binding.frameContainer.setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for epoxy_item_lesson_ad is invalid. Received: " + tag);
        }
        case  8: {
          if ("layout/epoxy_item_lesson_in_category_0".equals(tag)) {
            return new ThumbnailItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for epoxy_item_lesson_in_category is invalid. Received: " + tag);
        }
        case  9: {
          if ("layout/epoxy_item_lesson_search_not_found_0".equals(tag)) {
            // Slot 0 is the root LinearLayout and slot 1 is the message text passed to the
            // binding.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, EmptyTextBinding.sViewsWithIds);
            AppCompatTextView messageText = (AppCompatTextView) bindings[1];
            EmptyTextBinding binding = new EmptyTextBinding(component, view, messageText);
            binding.mDirtyFlags = -1L;
            ((LinearLayout) bindings[0]).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for epoxy_item_lesson_search_not_found is invalid. Received: " + tag);
        }
        case  10: {
          if ("layout/epoxy_item_midi_file_0".equals(tag)) {
            // Uses four slots; the frame from slot 2 and the custom text view from slot 1 go to
            // the constructor.
            Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ImageItemBinding.sViewsWithIds);
            FrameLayout thumbnailFrame = (FrameLayout) bindings[2];
            RoundedImageView thumbnailImage = (RoundedImageView) bindings[3];
            TextViewCustom titleText = (TextViewCustom) bindings[1];
            ImageItemBinding binding = new ImageItemBinding(component, view, thumbnailFrame, titleText);
            binding.mDirtyFlags = -1L;
            ((FrameLayout) binding.container).setTag(null);
            ((ConstraintLayout) bindings[0]).setTag(null);
            ((TextViewCustom) binding.contentView).setTag(null);
            binding.setRootTag(view);
            binding.invalidateAll();
            return binding;
          }
          throw new IllegalArgumentException("The tag for epoxy_item_midi_file is invalid. Received: " + tag);
        }
        case  11: {
          if ("layout/fragment_lesson_0".equals(tag)) {
            return new LessonListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_lesson is invalid. Received: " + tag);
        }
        case  12: {
          if ("layout/item_tab_lesson_difficulty_level_0".equals(tag)) {
            return new TextItemBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_lesson_difficulty_level is invalid. Received: " + tag);
        }
        case  13: {
          if ("layout/layout_category_lesson_0".equals(tag)) {
            return new TitleListBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_category_lesson is invalid. Received: " + tag);
        }
      }
    }
    // Reached when the layout id is absent from the table.
    return null;
  }

  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This is the multi-root variant. Null or empty input returns null, and for a mapped layout
    // the first view must carry a tag or a RuntimeException is thrown. Every path that does not
    // throw returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public final int getLayoutId(String tag) {
    // A null tag returns 0 before the lookup, and a tag with no entry also gives 0, matching the
    // table's rule that 0 means unknown.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = (Integer) DataBindingLayouts.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public final String convertBrIdToString(int localId) {
    // Resolves a BR variable id to its name through the shared DataBindingVariables table and
    // returns the result without a check.
    String tmpVal = (String) DataBindingVariables.variableNames.get(localId);
    return tmpVal;
  }
}
