/*
 * Resolves the child views of the activity_play_piano layout once and keeps a typed reference to
 * each in a public final field, so callers can reach every widget without repeated lookups.
 * Callers either inflate the layout through one of the two inflate methods, which hand the new
 * root to bind, or pass an already inflated root straight to bind. bind looks up the required ids
 * in a fixed order and builds the object only when all 73 are found. The first id that is not
 * found ends the lookup with a NullPointerException that names it. After construction the object's
 * only other state is the root, which getRoot returns.
 */
package com.lorleza.learnpiano.playmusic.instrument.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.oblabex.pianoview.view.PianoView;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Every field is final and there are no setters, so the references are fixed once bind returns. A
 * held binding keeps strong references to all these views, so keeping it after the screen is gone
 * also keeps the whole view tree reachable.
 */
public final class ActivityPlayPianoBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot. It is typed ConstraintLayout because bind casts
   * the root to that class before calling the constructor.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is non-null once the object exists, because bind returns no binding
   * when any lookup yields null. Callers therefore need no null checks on these fields.
   */
  @NonNull
  public final LinearLayout backgroundDialog;

  @NonNull
  public final RelativeLayout btn2players;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final RelativeLayout btnDan;

  @NonNull
  public final RelativeLayout btnDoubleKeys;

  @NonNull
  public final AppCompatImageView btnFullScreen;

  @NonNull
  public final LinearLayout btnGifBox;

  @NonNull
  public final AppCompatImageView btnQuiz;

  @NonNull
  public final AppCompatImageView btnRecordList;

  @NonNull
  public final AppCompatImageView btnRecorderNow;

  @NonNull
  public final AppCompatImageView btnSetting;

  @NonNull
  public final AppCompatImageView btnShowABC;

  @NonNull
  public final AppCompatImageView btnShowDoReMi;

  @NonNull
  public final AppCompatImageView btnShowNothing;

  /**
   * Declared as plain ImageView, unlike most btn fields. The field type is also the type the
   * lookup in bind assigns to, so the layout element must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView btnStartListAvailable;

  @NonNull
  public final RelativeLayout btnStyle;

  @NonNull
  public final LinearLayout dialogRecordList;

  @NonNull
  public final ScrollView dialogSetting;

  @NonNull
  public final AppCompatImageView img2player;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final AppCompatImageView imgCloseRecord;

  @NonNull
  public final ImageView imgCloseSetting;

  @NonNull
  public final AppCompatImageView imgDouble;

  @NonNull
  public final ImageView imgDown;

  @NonNull
  public final ImageView imgEcho;

  @NonNull
  public final AppCompatImageView imgGuitar;

  @NonNull
  public final AppCompatImageView imgKeySizePlus;

  @NonNull
  public final AppCompatImageView imgKeySizeSub;

  @NonNull
  public final ImageView imgSb;

  @NonNull
  public final ImageView imgSeekbarEnd;

  @NonNull
  public final AppCompatImageView imgSeekbarNext;

  @NonNull
  public final AppCompatImageView imgSeekbarPrevious;

  @NonNull
  public final ImageView imgSeekbarStart;

  @NonNull
  public final ImageView imgShowNote;

  @NonNull
  public final AppCompatImageView imgStyle;

  @NonNull
  public final FrameLayout layoutAd;

  @NonNull
  public final ConstraintLayout layoutEnd;

  @NonNull
  public final RelativeLayout layoutFunction;

  @NonNull
  public final FrameLayout layoutGuide;

  @NonNull
  public final ConstraintLayout layoutKeys;

  @NonNull
  public final FrameLayout layoutLoading;

  @NonNull
  public final FrameLayout layoutLoadingRecordFile;

  @NonNull
  public final ConstraintLayout layoutNext;

  @NonNull
  public final RelativeLayout layoutPianoRecord;

  @NonNull
  public final ConstraintLayout layoutPrevious;

  @NonNull
  public final LinearLayout layoutQuiz;

  @NonNull
  public final ConstraintLayout layoutRecord;

  @NonNull
  public final LinearLayout layoutSeekbar;

  @NonNull
  public final LinearLayout layoutSpeed;

  @NonNull
  public final LinearLayout layoutSpinner;

  @NonNull
  public final ConstraintLayout layoutStart;

  @NonNull
  public final RelativeLayout layoutTop;

  @NonNull
  public final FrameLayout nativeContainer;

  @NonNull
  public final ProgressBar progressLoading;

  /**
   * This type comes from the com.oblabex.pianoview library. The element in the layout must be
   * that class or a subclass, or the typed assignment in bind fails.
   */
  @NonNull
  public final PianoView pv;

  /**
   * Only the RecyclerView reference is stored. Nothing here attaches an adapter or a layout
   * manager, so a caller must set both before the list can show items.
   */
  @NonNull
  public final RecyclerView rcv;

  /**
   * The five SeekBar fields share one type, so the compiler cannot catch two of them swapped in
   * the constructor call. Their max and progress come from the layout or from callers, never from
   * this class.
   */
  @NonNull
  public final SeekBar sb;

  @NonNull
  public final SeekBar seekBarKeySize;

  @NonNull
  public final SeekBar seekBarPlay;

  @NonNull
  public final SeekBar seekBarSpeed;

  @NonNull
  public final SeekBar seekBarVolume;

  /**
   * No adapter is set on the Spinner here, so it shows no entries until a caller supplies one.
   */
  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView textViewSpeed;

  @NonNull
  public final TextView textViewVolume;

  @NonNull
  public final TextView tvKeySize;

  @NonNull
  public final TextView tvLanguage;

  @NonNull
  public final TextView tvTheme;

  @NonNull
  public final TextView txtDuration;

  @NonNull
  public final TextView txtNameAutoPlay;

  @NonNull
  public final TextView txtTimeNow;

  /**
   * Typed as the base View, so the lookup accepts an element of any view class under this id.
   * Callers must cast it themselves to reach subclass methods.
   */
  @NonNull
  public final View viewGuide;

  /**
   * ImageFilterView comes from the ConstraintLayout utils package. Both fields of this type are
   * looked up last in bind.
   */
  @NonNull
  public final ImageFilterView viewNew2player;

  @NonNull
  public final ImageFilterView viewNewDouble;

  /**
   * Private, so bind is the only way to obtain an instance. Arguments are matched by position.
   * Many neighbours share a type, such as the AppCompatImageView and SeekBar runs, so reordering
   * parameters without reordering the call in bind would compile and silently store views in the
   * wrong fields.
   */
  private ActivityPlayPianoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout backgroundDialog, @NonNull RelativeLayout btn2players,
      @NonNull AppCompatImageView btnBack, @NonNull RelativeLayout btnDan,
      @NonNull RelativeLayout btnDoubleKeys, @NonNull AppCompatImageView btnFullScreen,
      @NonNull LinearLayout btnGifBox, @NonNull AppCompatImageView btnQuiz,
      @NonNull AppCompatImageView btnRecordList, @NonNull AppCompatImageView btnRecorderNow,
      @NonNull AppCompatImageView btnSetting, @NonNull AppCompatImageView btnShowABC,
      @NonNull AppCompatImageView btnShowDoReMi, @NonNull AppCompatImageView btnShowNothing,
      @NonNull ImageView btnStartListAvailable, @NonNull RelativeLayout btnStyle,
      @NonNull LinearLayout dialogRecordList, @NonNull ScrollView dialogSetting,
      @NonNull AppCompatImageView img2player, @NonNull ImageView imgBg,
      @NonNull AppCompatImageView imgCloseRecord, @NonNull ImageView imgCloseSetting,
      @NonNull AppCompatImageView imgDouble, @NonNull ImageView imgDown,
      @NonNull ImageView imgEcho, @NonNull AppCompatImageView imgGuitar,
      @NonNull AppCompatImageView imgKeySizePlus, @NonNull AppCompatImageView imgKeySizeSub,
      @NonNull ImageView imgSb, @NonNull ImageView imgSeekbarEnd,
      @NonNull AppCompatImageView imgSeekbarNext, @NonNull AppCompatImageView imgSeekbarPrevious,
      @NonNull ImageView imgSeekbarStart, @NonNull ImageView imgShowNote,
      @NonNull AppCompatImageView imgStyle, @NonNull FrameLayout layoutAd,
      @NonNull ConstraintLayout layoutEnd, @NonNull RelativeLayout layoutFunction,
      @NonNull FrameLayout layoutGuide, @NonNull ConstraintLayout layoutKeys,
      @NonNull FrameLayout layoutLoading, @NonNull FrameLayout layoutLoadingRecordFile,
      @NonNull ConstraintLayout layoutNext, @NonNull RelativeLayout layoutPianoRecord,
      @NonNull ConstraintLayout layoutPrevious, @NonNull LinearLayout layoutQuiz,
      @NonNull ConstraintLayout layoutRecord, @NonNull LinearLayout layoutSeekbar,
      @NonNull LinearLayout layoutSpeed, @NonNull LinearLayout layoutSpinner,
      @NonNull ConstraintLayout layoutStart, @NonNull RelativeLayout layoutTop,
      @NonNull FrameLayout nativeContainer, @NonNull ProgressBar progressLoading,
      @NonNull PianoView pv, @NonNull RecyclerView rcv, @NonNull SeekBar sb,
      @NonNull SeekBar seekBarKeySize, @NonNull SeekBar seekBarPlay, @NonNull SeekBar seekBarSpeed,
      @NonNull SeekBar seekBarVolume, @NonNull Spinner spinner, @NonNull TextView textViewSpeed,
      @NonNull TextView textViewVolume, @NonNull TextView tvKeySize, @NonNull TextView tvLanguage,
      @NonNull TextView tvTheme, @NonNull TextView txtDuration, @NonNull TextView txtNameAutoPlay,
      @NonNull TextView txtTimeNow, @NonNull View viewGuide, @NonNull ImageFilterView viewNew2player,
      @NonNull ImageFilterView viewNewDouble) {
    // Only references are copied into fields. No view is created, measured or altered, so
    // constructing the binding has no visible effect on the screen.
    this.rootView = rootView;
    this.backgroundDialog = backgroundDialog;
    this.btn2players = btn2players;
    this.btnBack = btnBack;
    this.btnDan = btnDan;
    this.btnDoubleKeys = btnDoubleKeys;
    this.btnFullScreen = btnFullScreen;
    this.btnGifBox = btnGifBox;
    this.btnQuiz = btnQuiz;
    this.btnRecordList = btnRecordList;
    this.btnRecorderNow = btnRecorderNow;
    this.btnSetting = btnSetting;
    this.btnShowABC = btnShowABC;
    this.btnShowDoReMi = btnShowDoReMi;
    this.btnShowNothing = btnShowNothing;
    this.btnStartListAvailable = btnStartListAvailable;
    this.btnStyle = btnStyle;
    this.dialogRecordList = dialogRecordList;
    this.dialogSetting = dialogSetting;
    this.img2player = img2player;
    this.imgBg = imgBg;
    this.imgCloseRecord = imgCloseRecord;
    this.imgCloseSetting = imgCloseSetting;
    this.imgDouble = imgDouble;
    this.imgDown = imgDown;
    this.imgEcho = imgEcho;
    this.imgGuitar = imgGuitar;
    this.imgKeySizePlus = imgKeySizePlus;
    this.imgKeySizeSub = imgKeySizeSub;
    this.imgSb = imgSb;
    this.imgSeekbarEnd = imgSeekbarEnd;
    this.imgSeekbarNext = imgSeekbarNext;
    this.imgSeekbarPrevious = imgSeekbarPrevious;
    this.imgSeekbarStart = imgSeekbarStart;
    this.imgShowNote = imgShowNote;
    this.imgStyle = imgStyle;
    this.layoutAd = layoutAd;
    this.layoutEnd = layoutEnd;
    this.layoutFunction = layoutFunction;
    this.layoutGuide = layoutGuide;
    this.layoutKeys = layoutKeys;
    this.layoutLoading = layoutLoading;
    this.layoutLoadingRecordFile = layoutLoadingRecordFile;
    this.layoutNext = layoutNext;
    this.layoutPianoRecord = layoutPianoRecord;
    this.layoutPrevious = layoutPrevious;
    this.layoutQuiz = layoutQuiz;
    this.layoutRecord = layoutRecord;
    this.layoutSeekbar = layoutSeekbar;
    this.layoutSpeed = layoutSpeed;
    this.layoutSpinner = layoutSpinner;
    this.layoutStart = layoutStart;
    this.layoutTop = layoutTop;
    this.nativeContainer = nativeContainer;
    this.progressLoading = progressLoading;
    this.pv = pv;
    this.rcv = rcv;
    this.sb = sb;
    this.seekBarKeySize = seekBarKeySize;
    this.seekBarPlay = seekBarPlay;
    this.seekBarSpeed = seekBarSpeed;
    this.seekBarVolume = seekBarVolume;
    this.spinner = spinner;
    this.textViewSpeed = textViewSpeed;
    this.textViewVolume = textViewVolume;
    this.tvKeySize = tvKeySize;
    this.tvLanguage = tvLanguage;
    this.tvTheme = tvTheme;
    this.txtDuration = txtDuration;
    this.txtNameAutoPlay = txtNameAutoPlay;
    this.txtTimeNow = txtTimeNow;
    this.viewGuide = viewGuide;
    this.viewNew2player = viewNew2player;
    this.viewNewDouble = viewNewDouble;
  }

  /**
   * Returns the same root object on every call. An activity usually passes it to setContentView,
   * and getRoot has to return the object bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a root with no parent container, typically an activity's content view.
   */
  @NonNull
  public static ActivityPlayPianoBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater cannot build LayoutParams for the root element. The
    // root's own layout_ attributes are then not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it to build the root's LayoutParams even if
   * attachToParent is false. The caller can then add the root later with the right parameters.
   */
  @NonNull
  public static ActivityPlayPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here, whatever the caller asked for. LayoutInflater returns the
    // parent instead of the new root when it attaches, and bind needs the layout's own root.
    // Attaching is therefore done by hand below.
    View root = inflater.inflate(R.layout.activity_play_piano, parent, false);
    // With attachToParent true and a null parent, addView is called on null and throws
    // NullPointerException. Callers that ask to attach must supply a parent.
    if (attachToParent) {
      // addView without LayoutParams uses the params the inflater already set from parent, so the
      // root keeps its declared width and height.
      parent.addView(root);
    }
    // The root has already been inflated, and attached if asked, when bind runs. A failing lookup
    // then throws after the view may already sit in parent.
    return bind(root);
  }

  /**
   * Checks ids one at a time in the order below and stops at the first absent one. Only that id is
   * reported, even if later ids are absent too. The object is built only after every check passes.
   */
  @NonNull
  public static ActivityPlayPianoBinding bind(@NonNull View rootView) {
    // Declared outside the labelled block so the code after the block can still read the id of the
    // lookup that failed.
    int id;
    // A labelled block used as a forward jump. Every break below skips the return and lands on the
    // code that builds the error message, so there is a single failure path for all 73 checks.
    missingId: {
      // id is set before each lookup so that, when a break fires, it still holds the id being
      // sought.
      id = R.id.backgroundDialog;
      // ViewBindings.findChildViewById searches the views under rootView and returns null when
      // none has this id. The result is cast to the declared local type on assignment. A view with
      // the right id but an incompatible class throws ClassCastException here instead of breaking.
      LinearLayout backgroundDialog = ViewBindings.findChildViewById(rootView, id);
      if (backgroundDialog == null) {
        // Example: if backgroundDialog and btn_2players are found but btnBack is not, the break at
        // the third check fires with id equal to R.id.btnBack. The remaining 70 lookups are never
        // run.
        break missingId;
      }

      id = R.id.btn_2players;
      RelativeLayout btn2players = ViewBindings.findChildViewById(rootView, id);
      if (btn2players == null) {
        break missingId;
      }

      // Like every check here, this looks up a resource id rather than the field name. An id and
      // its field can differ in spelling, as btn_2players maps to btn2players above.
      id = R.id.btnBack;
      AppCompatImageView btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnDan;
      RelativeLayout btnDan = ViewBindings.findChildViewById(rootView, id);
      if (btnDan == null) {
        break missingId;
      }

      id = R.id.btn_double_keys;
      RelativeLayout btnDoubleKeys = ViewBindings.findChildViewById(rootView, id);
      if (btnDoubleKeys == null) {
        break missingId;
      }

      id = R.id.btnFullScreen;
      AppCompatImageView btnFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (btnFullScreen == null) {
        break missingId;
      }

      id = R.id.btnGifBox;
      LinearLayout btnGifBox = ViewBindings.findChildViewById(rootView, id);
      if (btnGifBox == null) {
        break missingId;
      }

      id = R.id.btnQuiz;
      AppCompatImageView btnQuiz = ViewBindings.findChildViewById(rootView, id);
      if (btnQuiz == null) {
        break missingId;
      }

      id = R.id.btnRecordList;
      AppCompatImageView btnRecordList = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordList == null) {
        break missingId;
      }

      id = R.id.btnRecorderNow;
      AppCompatImageView btnRecorderNow = ViewBindings.findChildViewById(rootView, id);
      if (btnRecorderNow == null) {
        break missingId;
      }

      id = R.id.btnSetting;
      AppCompatImageView btnSetting = ViewBindings.findChildViewById(rootView, id);
      if (btnSetting == null) {
        break missingId;
      }

      id = R.id.btnShowABC;
      AppCompatImageView btnShowABC = ViewBindings.findChildViewById(rootView, id);
      if (btnShowABC == null) {
        break missingId;
      }

      id = R.id.btnShowDoReMi;
      AppCompatImageView btnShowDoReMi = ViewBindings.findChildViewById(rootView, id);
      if (btnShowDoReMi == null) {
        break missingId;
      }

      id = R.id.btnShowNothing;
      AppCompatImageView btnShowNothing = ViewBindings.findChildViewById(rootView, id);
      if (btnShowNothing == null) {
        break missingId;
      }

      id = R.id.btnStartListAvailable;
      ImageView btnStartListAvailable = ViewBindings.findChildViewById(rootView, id);
      if (btnStartListAvailable == null) {
        break missingId;
      }

      id = R.id.btnStyle;
      RelativeLayout btnStyle = ViewBindings.findChildViewById(rootView, id);
      if (btnStyle == null) {
        break missingId;
      }

      id = R.id.dialogRecordList;
      LinearLayout dialogRecordList = ViewBindings.findChildViewById(rootView, id);
      if (dialogRecordList == null) {
        break missingId;
      }

      id = R.id.dialogSetting;
      ScrollView dialogSetting = ViewBindings.findChildViewById(rootView, id);
      if (dialogSetting == null) {
        break missingId;
      }

      id = R.id.img_2player;
      AppCompatImageView img2player = ViewBindings.findChildViewById(rootView, id);
      if (img2player == null) {
        break missingId;
      }

      id = R.id.img_bg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = R.id.img_close_record;
      AppCompatImageView imgCloseRecord = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseRecord == null) {
        break missingId;
      }

      id = R.id.img_close_setting;
      ImageView imgCloseSetting = ViewBindings.findChildViewById(rootView, id);
      if (imgCloseSetting == null) {
        break missingId;
      }

      id = R.id.img_double;
      AppCompatImageView imgDouble = ViewBindings.findChildViewById(rootView, id);
      if (imgDouble == null) {
        break missingId;
      }

      id = R.id.img_down;
      ImageView imgDown = ViewBindings.findChildViewById(rootView, id);
      if (imgDown == null) {
        break missingId;
      }

      id = R.id.imgEcho;
      ImageView imgEcho = ViewBindings.findChildViewById(rootView, id);
      if (imgEcho == null) {
        break missingId;
      }

      id = R.id.img_guitar;
      AppCompatImageView imgGuitar = ViewBindings.findChildViewById(rootView, id);
      if (imgGuitar == null) {
        break missingId;
      }

      id = R.id.imgKeySizePlus;
      AppCompatImageView imgKeySizePlus = ViewBindings.findChildViewById(rootView, id);
      if (imgKeySizePlus == null) {
        break missingId;
      }

      id = R.id.imgKeySizeSub;
      AppCompatImageView imgKeySizeSub = ViewBindings.findChildViewById(rootView, id);
      if (imgKeySizeSub == null) {
        break missingId;
      }

      id = R.id.img_sb;
      ImageView imgSb = ViewBindings.findChildViewById(rootView, id);
      if (imgSb == null) {
        break missingId;
      }

      id = R.id.imgSeekbarEnd;
      ImageView imgSeekbarEnd = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbarEnd == null) {
        break missingId;
      }

      id = R.id.imgSeekbarNext;
      AppCompatImageView imgSeekbarNext = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbarNext == null) {
        break missingId;
      }

      id = R.id.imgSeekbarPrevious;
      AppCompatImageView imgSeekbarPrevious = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbarPrevious == null) {
        break missingId;
      }

      id = R.id.imgSeekbarStart;
      ImageView imgSeekbarStart = ViewBindings.findChildViewById(rootView, id);
      if (imgSeekbarStart == null) {
        break missingId;
      }

      id = R.id.imgShowNote;
      ImageView imgShowNote = ViewBindings.findChildViewById(rootView, id);
      if (imgShowNote == null) {
        break missingId;
      }

      id = R.id.img_style;
      AppCompatImageView imgStyle = ViewBindings.findChildViewById(rootView, id);
      if (imgStyle == null) {
        break missingId;
      }

      id = R.id.layout_ad;
      FrameLayout layoutAd = ViewBindings.findChildViewById(rootView, id);
      if (layoutAd == null) {
        break missingId;
      }

      id = R.id.layout_end;
      ConstraintLayout layoutEnd = ViewBindings.findChildViewById(rootView, id);
      if (layoutEnd == null) {
        break missingId;
      }

      id = R.id.layout_function;
      RelativeLayout layoutFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutFunction == null) {
        break missingId;
      }

      id = R.id.layoutGuide;
      FrameLayout layoutGuide = ViewBindings.findChildViewById(rootView, id);
      if (layoutGuide == null) {
        break missingId;
      }

      id = R.id.layout_keys;
      ConstraintLayout layoutKeys = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeys == null) {
        break missingId;
      }

      id = R.id.layoutLoading;
      FrameLayout layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }

      id = R.id.layoutLoadingRecordFile;
      FrameLayout layoutLoadingRecordFile = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoadingRecordFile == null) {
        break missingId;
      }

      id = R.id.layout_next;
      ConstraintLayout layoutNext = ViewBindings.findChildViewById(rootView, id);
      if (layoutNext == null) {
        break missingId;
      }

      id = R.id.layoutPianoRecord;
      RelativeLayout layoutPianoRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutPianoRecord == null) {
        break missingId;
      }

      id = R.id.layout_previous;
      ConstraintLayout layoutPrevious = ViewBindings.findChildViewById(rootView, id);
      if (layoutPrevious == null) {
        break missingId;
      }

      id = R.id.layout_quiz;
      LinearLayout layoutQuiz = ViewBindings.findChildViewById(rootView, id);
      if (layoutQuiz == null) {
        break missingId;
      }

      id = R.id.layout_record;
      ConstraintLayout layoutRecord = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecord == null) {
        break missingId;
      }

      id = R.id.layoutSeekbar;
      LinearLayout layoutSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutSeekbar == null) {
        break missingId;
      }

      id = R.id.layout_speed;
      LinearLayout layoutSpeed = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpeed == null) {
        break missingId;
      }

      id = R.id.layout_spinner;
      LinearLayout layoutSpinner = ViewBindings.findChildViewById(rootView, id);
      if (layoutSpinner == null) {
        break missingId;
      }

      id = R.id.layout_start;
      ConstraintLayout layoutStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutStart == null) {
        break missingId;
      }

      id = R.id.layout_top;
      RelativeLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.nativeContainer;
      FrameLayout nativeContainer = ViewBindings.findChildViewById(rootView, id);
      if (nativeContainer == null) {
        break missingId;
      }

      id = R.id.progressLoading;
      ProgressBar progressLoading = ViewBindings.findChildViewById(rootView, id);
      if (progressLoading == null) {
        break missingId;
      }

      // A mismatched class under this id surfaces as ClassCastException from this assignment. It
      // does not go through the break, so the missing-view message is not produced for it.
      id = R.id.pv;
      PianoView pv = ViewBindings.findChildViewById(rootView, id);
      if (pv == null) {
        break missingId;
      }

      id = R.id.rcv;
      RecyclerView rcv = ViewBindings.findChildViewById(rootView, id);
      if (rcv == null) {
        break missingId;
      }

      id = R.id.sb;
      SeekBar sb = ViewBindings.findChildViewById(rootView, id);
      if (sb == null) {
        break missingId;
      }

      id = R.id.seekBarKeySize;
      SeekBar seekBarKeySize = ViewBindings.findChildViewById(rootView, id);
      if (seekBarKeySize == null) {
        break missingId;
      }

      id = R.id.seekBarPlay;
      SeekBar seekBarPlay = ViewBindings.findChildViewById(rootView, id);
      if (seekBarPlay == null) {
        break missingId;
      }

      id = R.id.seekBarSpeed;
      SeekBar seekBarSpeed = ViewBindings.findChildViewById(rootView, id);
      if (seekBarSpeed == null) {
        break missingId;
      }

      id = R.id.seekBarVolume;
      SeekBar seekBarVolume = ViewBindings.findChildViewById(rootView, id);
      if (seekBarVolume == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.textViewSpeed;
      TextView textViewSpeed = ViewBindings.findChildViewById(rootView, id);
      if (textViewSpeed == null) {
        break missingId;
      }

      id = R.id.textViewVolume;
      TextView textViewVolume = ViewBindings.findChildViewById(rootView, id);
      if (textViewVolume == null) {
        break missingId;
      }

      id = R.id.tv_key_size;
      TextView tvKeySize = ViewBindings.findChildViewById(rootView, id);
      if (tvKeySize == null) {
        break missingId;
      }

      id = R.id.tvLanguage;
      TextView tvLanguage = ViewBindings.findChildViewById(rootView, id);
      if (tvLanguage == null) {
        break missingId;
      }

      id = R.id.tvTheme;
      TextView tvTheme = ViewBindings.findChildViewById(rootView, id);
      if (tvTheme == null) {
        break missingId;
      }

      id = R.id.txtDuration;
      TextView txtDuration = ViewBindings.findChildViewById(rootView, id);
      if (txtDuration == null) {
        break missingId;
      }

      id = R.id.txtNameAutoPlay;
      TextView txtNameAutoPlay = ViewBindings.findChildViewById(rootView, id);
      if (txtNameAutoPlay == null) {
        break missingId;
      }

      id = R.id.txtTimeNow;
      TextView txtTimeNow = ViewBindings.findChildViewById(rootView, id);
      if (txtTimeNow == null) {
        break missingId;
      }

      // Because the local is the base View type, no class check can fail for this id. Only its
      // absence stops the binding.
      id = R.id.viewGuide;
      View viewGuide = ViewBindings.findChildViewById(rootView, id);
      if (viewGuide == null) {
        break missingId;
      }

      id = R.id.view_new_2player;
      ImageFilterView viewNew2player = ViewBindings.findChildViewById(rootView, id);
      if (viewNew2player == null) {
        break missingId;
      }

      // The last of the 73 checks. Reaching the return below means every local is non-null, which
      // is what lets the constructor's @NonNull parameters hold.
      id = R.id.view_new_double;
      ImageFilterView viewNewDouble = ViewBindings.findChildViewById(rootView, id);
      if (viewNewDouble == null) {
        break missingId;
      }

      // The cast runs only after all lookups succeed. If the layout's root element is not a
      // ConstraintLayout, bind throws ClassCastException here rather than the missing-view
      // exception. The arguments must follow the constructor's parameter order exactly.
      return new ActivityPlayPianoBinding((ConstraintLayout) rootView, backgroundDialog,
          btn2players, btnBack, btnDan, btnDoubleKeys, btnFullScreen, btnGifBox, btnQuiz,
          btnRecordList, btnRecorderNow, btnSetting, btnShowABC, btnShowDoReMi, btnShowNothing,
          btnStartListAvailable, btnStyle, dialogRecordList, dialogSetting, img2player, imgBg,
          imgCloseRecord, imgCloseSetting, imgDouble, imgDown, imgEcho, imgGuitar, imgKeySizePlus,
          imgKeySizeSub, imgSb, imgSeekbarEnd, imgSeekbarNext, imgSeekbarPrevious, imgSeekbarStart,
          imgShowNote, imgStyle, layoutAd, layoutEnd, layoutFunction, layoutGuide, layoutKeys,
          layoutLoading, layoutLoadingRecordFile, layoutNext, layoutPianoRecord, layoutPrevious,
          layoutQuiz, layoutRecord, layoutSeekbar, layoutSpeed, layoutSpinner, layoutStart,
          layoutTop, nativeContainer, progressLoading, pv, rcv, sb, seekBarKeySize, seekBarPlay,
          seekBarSpeed, seekBarVolume, spinner, textViewSpeed, textViewVolume, tvKeySize,
          tvLanguage, tvTheme, txtDuration, txtNameAutoPlay, txtTimeNow, viewGuide, viewNew2player,
          viewNewDouble);
    }
    // This is reached only through a break, and id still holds the lookup that failed.
    // getResourceName yields the "package:type/entry" form, so a missing pv would read as
    // "com.lorleza.learnpiano.playmusic.instrument:id/pv".
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix joined with the resource name computed on the line above.
    // The stack trace points to bind, not to the caller's use of any field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
