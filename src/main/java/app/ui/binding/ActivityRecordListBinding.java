/*
 * Holds the recordings screen's views as public final fields, so the activity reaches each tab's
 * button row, icon, label and divider without further lookups. It stores exactly what its
 * constructor receives and does nothing else, and getRoot hands back the first argument.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding of activity_record_list (the recordings screen: back, the three tabs and the tab
 * container). RecordListActivity looks the views up itself and hands them over in this order.
 */
public final class ActivityRecordListBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final LinearLayout btnKeyRecord;

  @NonNull
  public final LinearLayout btnLesson;

  @NonNull
  public final LinearLayout btnMicRecord;

  @NonNull
  public final View dividerKeyRecord;

  @NonNull
  public final View dividerLesson;

  @NonNull
  public final View dividerMicRecord;

  @NonNull
  public final FrameLayout fragmentTab;

  @NonNull
  public final ImageView imgKeyRecord;

  @NonNull
  public final ImageView imgLesson;

  @NonNull
  public final ImageView imgMicRecord;

  @NonNull
  public final TextView txtKeyRecord;

  @NonNull
  public final TextView txtLearnPiano;

  @NonNull
  public final TextView txtMicRecord;

  /**
   * Several parameters share a type (three LinearLayouts, three Views, three ImageViews, three
   * TextViews), so only the argument order ties each view to its field; swapping two of them still
   * compiles and silently binds the wrong view.
   */
  public ActivityRecordListBinding(@NonNull ConstraintLayout rootLayout, @NonNull AppCompatImageView btnBack,
      @NonNull LinearLayout btnKeyRecord, @NonNull LinearLayout btnLesson,
      @NonNull LinearLayout btnMicRecord, @NonNull View dividerKeyRecord,
      @NonNull View dividerLesson, @NonNull View dividerMicRecord,
      @NonNull FrameLayout fragmentTab, @NonNull ImageView imgKeyRecord,
      @NonNull ImageView imgLesson, @NonNull ImageView imgMicRecord,
      @NonNull TextView txtKeyRecord, @NonNull TextView txtLearnPiano,
      @NonNull TextView txtMicRecord) {
    this.rootLayout = rootLayout;
    this.btnBack = btnBack;
    this.btnKeyRecord = btnKeyRecord;
    this.btnLesson = btnLesson;
    this.btnMicRecord = btnMicRecord;
    this.dividerKeyRecord = dividerKeyRecord;
    this.dividerLesson = dividerLesson;
    this.dividerMicRecord = dividerMicRecord;
    this.fragmentTab = fragmentTab;
    this.imgKeyRecord = imgKeyRecord;
    this.imgLesson = imgLesson;
    this.imgMicRecord = imgMicRecord;
    this.txtKeyRecord = txtKeyRecord;
    this.txtLearnPiano = txtLearnPiano;
    this.txtMicRecord = txtMicRecord;
  }

  @Override
  @NonNull
  public View getRoot() {
    // The ConstraintLayout passed first, returned as a plain View.
    return rootLayout;
  }
}
