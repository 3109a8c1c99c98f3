/*
 * Holds direct references to every view of the piano lesson screen, so callers reach them without
 * findViewById. The class only stores what its public constructor is given and does no inflating
 * or lookups itself. Whoever builds it must therefore find each view in the inflated layout and
 * pass them in the constructor's order. getRoot hands back that same layout root for the screen to
 * show.
 */
package databinding;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import com.lorleza.learnpiano.playmusic.instrument.view.PartView;
import com.oblabex.pianoview.view.PianoView;

/**
 * The lesson screen's views (layout activity_piano_lesson), looked up by PianoLessonActivity's
 * inflateBinding; its root is layoutRoot.
 */
public final class ActivityPianoLessonBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final AppCompatImageView btnBack;

    @NonNull
    public final AppCompatImageView btnGuideClose;

    @NonNull
    public final AppCompatImageView btnNextPart;

    @NonNull
    public final AppCompatImageView btnPrevPart;

    @NonNull
    public final ImageView btnShowGuide;

    /**
     * A ConstraintLayout Group: setting its visibility shows or hides all the views it references
     * at once, so the guide is toggled through this one field rather than view by view.
     */
    @NonNull
    public final Group groupGuide;

    @NonNull
    public final AppCompatImageView imgArrowDown;

    @NonNull
    public final AppCompatImageView imgArrowDownSpeed;

    @NonNull
    public final FrameLayout layoutAd;

    @NonNull
    public final FrameLayout layoutAdBottom;

    @NonNull
    public final FrameLayout layoutButtonTopCenter;

    @NonNull
    public final LinearLayout layoutShowHint;

    @NonNull
    public final LinearLayout layoutShowSpeed;

    @NonNull
    public final LinearLayout layoutSongName;

    @NonNull
    public final PartView partView;

    @NonNull
    public final PianoView pianoView;

    @NonNull
    public final SwitchCompat switchDemo;

    @NonNull
    public final SwitchCompat switchLearn;

    @NonNull
    public final TextView tvHintTime;

    @NonNull
    public final TextView tvSpeedValue;

    @NonNull
    public final TextView txtNameLearnPiano;

    @NonNull
    public final View viewBgMiddle;

    @NonNull
    public final View viewBgTop;

    @NonNull
    public final View viewGuideBg;

    /**
     * ViewStub.inflate can run only once; afterwards the stub is removed from its parent and
     * replaced by the inflated layout, so keep the view it returns instead of calling inflate on
     * this field again.
     */
    @NonNull
    public final ViewStub viewStubPianoSeekbar;

    /**
     * Stores each reference exactly as given and checks nothing, so a null argument shows up only
     * when that field is first used. Many neighbouring parameters share a type (several
     * AppCompatImageViews, FrameLayouts, LinearLayouts and SwitchCompats), so swapping two of them
     * still compiles but binds the wrong view.
     */
    public ActivityPianoLessonBinding(@NonNull ConstraintLayout layoutRoot, @NonNull AppCompatImageView btnBack, @NonNull AppCompatImageView btnGuideClose, @NonNull AppCompatImageView btnNextPart, @NonNull AppCompatImageView btnPrevPart, @NonNull ImageView btnShowGuide, @NonNull Group groupGuide, @NonNull AppCompatImageView imgArrowDown, @NonNull AppCompatImageView imgArrowDownSpeed, @NonNull FrameLayout layoutAd, @NonNull FrameLayout layoutAdBottom, @NonNull FrameLayout layoutButtonTopCenter, @NonNull LinearLayout layoutShowHint, @NonNull LinearLayout layoutShowSpeed, @NonNull LinearLayout layoutSongName, @NonNull PartView partView, @NonNull PianoView pianoView, @NonNull SwitchCompat switchDemo, @NonNull SwitchCompat switchLearn, @NonNull TextView tvHintTime, @NonNull TextView tvSpeedValue, @NonNull TextView txtNameLearnPiano, @NonNull View viewBgMiddle, @NonNull View viewBgTop, @NonNull View viewGuideBg, @NonNull ViewStub viewStubPianoSeekbar) {
        this.layoutRoot = layoutRoot;
        this.btnBack = btnBack;
        this.btnGuideClose = btnGuideClose;
        this.btnNextPart = btnNextPart;
        this.btnPrevPart = btnPrevPart;
        this.btnShowGuide = btnShowGuide;
        this.groupGuide = groupGuide;
        this.imgArrowDown = imgArrowDown;
        this.imgArrowDownSpeed = imgArrowDownSpeed;
        this.layoutAd = layoutAd;
        this.layoutAdBottom = layoutAdBottom;
        this.layoutButtonTopCenter = layoutButtonTopCenter;
        this.layoutShowHint = layoutShowHint;
        this.layoutShowSpeed = layoutShowSpeed;
        this.layoutSongName = layoutSongName;
        this.partView = partView;
        this.pianoView = pianoView;
        this.switchDemo = switchDemo;
        this.switchLearn = switchLearn;
        this.tvHintTime = tvHintTime;
        this.tvSpeedValue = tvSpeedValue;
        this.txtNameLearnPiano = txtNameLearnPiano;
        this.viewBgMiddle = viewBgMiddle;
        this.viewBgTop = viewBgTop;
        this.viewGuideBg = viewGuideBg;
        this.viewStubPianoSeekbar = viewStubPianoSeekbar;
    }

    /**
     * Returns the same object as the public layoutRoot field; this is the view a caller passes to
     * setContentView or adds to a container.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return layoutRoot;
    }
}
