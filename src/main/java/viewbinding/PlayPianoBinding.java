/*
 * Binds every view of the piano screen layout in one pass. inflate builds the layout without
 * attaching it, optionally adds it to a parent, and passes the root to bind. bind runs the
 * constructor, which casts the root and then resolves each field through find. A missing view
 * stops construction with a NullPointerException naming the id, so a built binding never holds a
 * missing view. titleText is not looked up: it is a second name for the record button's view.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * Views of R.layout.play_piano, the piano screen; bind fails unless every one is present, so every
 * field is non-null.
 */
public final class PlayPianoBinding implements ViewBinding {
  /**
   * This is the layout's top view, kept private and returned by getRoot; the constructor's cast
   * fixes its type as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final RelativeLayout layoutToolbar;

  @NonNull
  public final ImageView btnBack;

  @NonNull
  public final ImageView btnSongList;

  @NonNull
  public final ImageView btnAutoPlayList;

  @NonNull
  public final ImageView btnLearnPiano;

  @NonNull
  public final ImageView imgLearnIcon;

  @NonNull
  public final ImageView ivTagHotOfBtnLearnPiano;

  @NonNull
  public final TextView btnRecord;

  @NonNull
  public final ImageView btnRecordList;

  @NonNull
  public final TextView tvRecords;

  @NonNull
  public final TextView tvSongs;

  @NonNull
  public final ImageView btnStyle;

  @NonNull
  public final ImageView ivHalloweenForBtnStyle;

  @NonNull
  public final ImageView btnSound;

  @NonNull
  public final LinearLayout layoutSoundPack;

  @NonNull
  public final TextView tvSoundName;

  @NonNull
  public final ImageView btnSoundList;

  @NonNull
  public final ImageView imgReverb;

  @NonNull
  public final ImageView imgSustain;

  @NonNull
  public final ImageView imgSpeed;

  @NonNull
  public final ImageView imgVolume;

  @NonNull
  public final ImageView imgTheme;

  @NonNull
  public final ImageView imgKeyCount;

  @NonNull
  public final ImageView btnNoteLabel;

  @NonNull
  public final ImageView btnZoomOut;

  @NonNull
  public final ImageView btnZoomIn;

  @NonNull
  public final ImageView btnDualKeyboard;

  @NonNull
  public final ImageView btnMetronome;

  @NonNull
  public final ImageView btnMusicPlayer;

  @NonNull
  public final ImageView btnGuitar;

  @NonNull
  public final ImageView btnEventTheme;

  @NonNull
  public final ImageView btnChristmas;

  @NonNull
  public final ImageView btnNewYear;

  @NonNull
  public final ImageView btnRamadan;

  @NonNull
  public final ImageView btnPremium;

  @NonNull
  public final ImageView btnRemoveAds;

  @NonNull
  public final ImageView imgSupport;

  @NonNull
  public final ImageView btnPrevious;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final SeekBar seekBarKeyWidth;

  @NonNull
  public final SeekBar seekBarVolume;

  @NonNull
  public final TextView tvSongName;

  @NonNull
  public final TextView tvLearnSongName;

  /**
   * The two ViewStub fields keep the stub objects themselves. Once a stub is inflated it is
   * replaced in the hierarchy, so the field then points at a view that is no longer attached.
   */
  @NonNull
  public final ViewStub stubAutoPlayOverlay;

  @NonNull
  public final LinearLayout layoutDialog;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvCurrent;

  @NonNull
  public final SeekBar sbSong;

  @NonNull
  public final FrameLayout frameSix;

  @NonNull
  public final ImageView btnFullScreen;

  @NonNull
  public final ImageView imageFour;

  @NonNull
  public final ScrollView scrollContainer;

  @NonNull
  public final LinearLayout rowFour;

  @NonNull
  public final LinearLayout columnTwo;

  @NonNull
  public final ImageView sectionTwo;

  @NonNull
  public final SeekBar seekBarTwo;

  @NonNull
  public final RelativeLayout panelMiddle;

  @NonNull
  public final FrameLayout overlayOne;

  @NonNull
  public final ViewStub stubOne;

  @NonNull
  public final FrameLayout layoutAdBottom;

  /**
   * The record button under the name the recording timer writes (its text is the elapsed time).
   */
  @NonNull
  public final TextView titleText;

  private PlayPianoBinding(@NonNull View rootView) {
    // The cast runs before any lookup. A root that is not a RelativeLayout throws
    // ClassCastException, and none of the find calls runs.
    this.rootView = (RelativeLayout) rootView;
    // Lookups run in field order, and the first missing id ends the constructor. If two views are
    // missing, only the earlier one in this list is named in the error.
    imgBg = find(rootView, R.id.imgBg);
    layoutToolbar = find(rootView, R.id.layoutToolbar);
    btnBack = find(rootView, R.id.btnBack);
    btnSongList = find(rootView, R.id.btnSongList);
    btnAutoPlayList = find(rootView, R.id.btnAutoPlayList);
    btnLearnPiano = find(rootView, R.id.btnLearnPiano);
    imgLearnIcon = find(rootView, R.id.imgLearnIcon);
    ivTagHotOfBtnLearnPiano = find(rootView, R.id.ivTagHotOfBtnLearnPiano);
    btnRecord = find(rootView, R.id.btnRecord);
    btnRecordList = find(rootView, R.id.btnRecordList);
    tvRecords = find(rootView, R.id.tvRecords);
    tvSongs = find(rootView, R.id.tvSongs);
    btnStyle = find(rootView, R.id.btnStyle);
    ivHalloweenForBtnStyle = find(rootView, R.id.ivHalloweenForBtnStyle);
    btnSound = find(rootView, R.id.btnSound);
    layoutSoundPack = find(rootView, R.id.layoutSoundPack);
    tvSoundName = find(rootView, R.id.tvSoundName);
    btnSoundList = find(rootView, R.id.btnSoundList);
    imgReverb = find(rootView, R.id.imgReverb);
    imgSustain = find(rootView, R.id.imgSustain);
    imgSpeed = find(rootView, R.id.imgSpeed);
    imgVolume = find(rootView, R.id.imgVolume);
    imgTheme = find(rootView, R.id.imgTheme);
    imgKeyCount = find(rootView, R.id.imgKeyCount);
    btnNoteLabel = find(rootView, R.id.btnNoteLabel);
    btnZoomOut = find(rootView, R.id.btnZoomOut);
    btnZoomIn = find(rootView, R.id.btnZoomIn);
    btnDualKeyboard = find(rootView, R.id.btnDualKeyboard);
    btnMetronome = find(rootView, R.id.btnMetronome);
    btnMusicPlayer = find(rootView, R.id.btnMusicPlayer);
    btnGuitar = find(rootView, R.id.btnGuitar);
    btnEventTheme = find(rootView, R.id.btnEventTheme);
    btnChristmas = find(rootView, R.id.btnChristmas);
    btnNewYear = find(rootView, R.id.btnNewYear);
    btnRamadan = find(rootView, R.id.btnRamadan);
    btnPremium = find(rootView, R.id.btnPremium);
    btnRemoveAds = find(rootView, R.id.btnRemoveAds);
    imgSupport = find(rootView, R.id.imgSupport);
    btnPrevious = find(rootView, R.id.btnPrevious);
    btnNext = find(rootView, R.id.btnNext);
    seekBarKeyWidth = find(rootView, R.id.seekBarKeyWidth);
    seekBarVolume = find(rootView, R.id.seekBarVolume);
    tvSongName = find(rootView, R.id.tvSongName);
    tvLearnSongName = find(rootView, R.id.tvLearnSongName);
    stubAutoPlayOverlay = find(rootView, R.id.stubAutoPlayOverlay);
    layoutDialog = find(rootView, R.id.layoutDialog);
    // The field is progressBar, but the id is progress_bar. A rename in the layout must be matched
    // here by hand, since the field name gives no hint of it.
    progressBar = find(rootView, R.id.progress_bar);
    tvCurrent = find(rootView, R.id.tvCurrent);
    sbSong = find(rootView, R.id.sbSong);
    frameSix = find(rootView, R.id.frameSix);
    btnFullScreen = find(rootView, R.id.btnFullScreen);
    imageFour = find(rootView, R.id.imageFour);
    scrollContainer = find(rootView, R.id.scrollContainer);
    rowFour = find(rootView, R.id.rowFour);
    columnTwo = find(rootView, R.id.columnTwo);
    sectionTwo = find(rootView, R.id.sectionTwo);
    seekBarTwo = find(rootView, R.id.seekBarTwo);
    panelMiddle = find(rootView, R.id.panelMiddle);
    overlayOne = find(rootView, R.id.overlayOne);
    stubOne = find(rootView, R.id.stubOne);
    layoutAdBottom = find(rootView, R.id.layoutAdBottom);
    // No second lookup is made. titleText and btnRecord are the same TextView, so text set through
    // either one changes the record button's label.
    titleText = btnRecord;
  }

  /**
   * The view with that id under root; a missing one throws with the id's resource name.
   */
  private static <T extends View> T find(View root, int id) {
    // findChildViewById looks only below root, so the root's own id is never matched. The generic
    // return type lets each field take its view without a cast at the call site. A view of the
    // wrong type fails later, at the assignment in the constructor.
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // The resource name has the form package:id/entry. For example, a missing btnBack gives the
      // message "Missing required view with ID: <package>:id/btnBack".
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }

  /**
   * The return type is narrowed to RelativeLayout, so callers need no cast to use the root's
   * layout features.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, the root's layout parameters from the XML are not matched against any
   * container.
   */
  @NonNull
  public static PlayPianoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayPianoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated with attach false, so the returned view is the layout's own
    // root. When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.play_piano, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayPianoBinding bind(@NonNull View rootView) {
    return new PlayPianoBinding(rootView);
  }
}
