/*
 * A no-argument callback for the lesson screen whose action is chosen by mode. In mode 0, unless
 * the controller is in PART_BY_PART mode, it inflates the piano seekbar view stub and looks up
 * each required child in turn. It returns a PianoSeekbarBinding built from the root and the found
 * views, or throws NullPointerException naming the first child it could not find. Any other mode
 * finishes the activity and returns Unit.
 */
package piano.lesson;

import databinding.PianoSeekbarBinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity;
import com.lorleza.learnpiano.playmusic.instrument.view.PianoSeekbar;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.viewbinding.ViewBinder;


public final class LessonSeekbarInflater implements Function0 {
    public final int mode;
    public final PianoLessonActivity activity;

    @Override
    public final Object invoke() {
        PianoLessonActivity this_ = this.activity;
        switch(this.mode) {
            case 0:
                // In this mode it returns null instead of a binding, and the stub stays
                // uninflated.
                if (this_.controller.mode == PlayMode.PART_BY_PART)
                    return null;

                // A ViewStub can be inflated only once, because inflating removes it from its
                // parent, so this branch cannot succeed twice on the same stub.
                View view = this_.getBinding().viewStubPianoSeekbar.inflate();
                // missingId is set before each lookup, so when a lookup fails it names that view.
                // For example, if img_sb is absent, the message names img_sb.
                int missingId = R.id.guidelineVertical1;
                // The two guidelines, img_sb and layout_seekbar must be present but are not kept
                // in the binding.
                if ((Guideline) ViewBinder.findChildViewById(R.id.guidelineVertical1, view) != null) {
                    missingId = R.id.guidelineVertical2;
                    if ((Guideline) ViewBinder.findChildViewById(R.id.guidelineVertical2, view) != null) {
                        missingId = R.id.img_sb;
                        if ((ImageView) ViewBinder.findChildViewById(R.id.img_sb, view) != null) {
                            missingId = R.id.imgSeekbarEnd;
                            AppCompatImageView seekbarEnd = (AppCompatImageView) ViewBinder.findChildViewById(R.id.imgSeekbarEnd, view);
                            if (seekbarEnd != null) {
                                missingId = R.id.imgSeekbarNext;
                                AppCompatImageView seekbarNext = (AppCompatImageView) ViewBinder.findChildViewById(R.id.imgSeekbarNext, view);
                                if (seekbarNext != null) {
                                    missingId = R.id.imgSeekbarPrevious;
                                    AppCompatImageView seekbarPrevious = (AppCompatImageView) ViewBinder.findChildViewById(R.id.imgSeekbarPrevious, view);
                                    if (seekbarPrevious != null) {
                                        missingId = R.id.imgSeekbarStart;
                                        AppCompatImageView seekbarStart = (AppCompatImageView) ViewBinder.findChildViewById(R.id.imgSeekbarStart, view);
                                        if (seekbarStart != null) {
                                            missingId = R.id.layout_seekbar;
                                            if ((ConstraintLayout) ViewBinder.findChildViewById(R.id.layout_seekbar, view) != null) {
                                                missingId = R.id.sb_piano;
                                                PianoSeekbar seekbar = (PianoSeekbar) ViewBinder.findChildViewById(R.id.sb_piano, view);
                                                if (seekbar != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // inflated layout must have one at its top.
                                                    return new PianoSeekbarBinding((ConstraintLayout) view, seekbarEnd, seekbarNext,
                                                            seekbarPrevious, seekbarStart, seekbar);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // getResourceName gives the id's package:type/name form for the error message.
                String s = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(s));
            default:
                // Every mode other than 0 closes the screen.
                this_.finish();
                return Unit.INSTANCE;
        }
    }

    public LessonSeekbarInflater(PianoLessonActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
