/*
 * Inflates the lesson result layout and checks that its six required views exist, in nested order,
 * before building the binding. Any gap ends in a NullPointerException naming the first missing id.
 * The public constructor also lets callers build one from views they found themselves, and that
 * path skips those checks.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lorleza.learnpiano.playmusic.instrument.R;

/**
 * The lesson result screen's views (layout activity_piano_lesson_finished).
 */
public final class PianoLessonFinishedBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView background;

    @NonNull
    public final ImageView btnBack;

    @NonNull
    public final TextView btnLessonList;

    @NonNull
    public final TextView btnNextLesson;

    /**
     * A Guideline draws nothing and serves only as a ConstraintLayout anchor; moving it, for
     * example with setGuidePercent, shifts every view constrained to it.
     */
    @NonNull
    public final Guideline guidelineVertical1;

    @NonNull
    public final TextView tvTheTotalAccuracyOfTheLessonIs;

    public PianoLessonFinishedBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView background,
            @NonNull ImageView btnBack, @NonNull TextView btnLessonList, @NonNull TextView btnNextLesson,
            @NonNull Guideline guidelineVertical1, @NonNull TextView tvTheTotalAccuracyOfTheLessonIs) {
        this.rootView = rootView;
        this.background = background;
        this.btnBack = btnBack;
        this.btnLessonList = btnLessonList;
        this.btnNextLesson = btnNextLesson;
        this.guidelineVertical1 = guidelineVertical1;
        this.tvTheTotalAccuracyOfTheLessonIs = tvTheTotalAccuracyOfTheLessonIs;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PianoLessonFinishedBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is passed, so the root's layout_width and layout_height take effect only once
        // the root is placed in a container.
        View root = inflater.inflate(R.layout.activity_piano_lesson_finished, null, false);
        // Each id is stored before its lookup, and the nested ifs fall through to the throw with
        // id naming the view that failed. For example, a layout without btnNextLesson stops with
        // id = R.id.btnNextLesson after three lookups succeeded.
        int id = R.id.background;
        ImageView background = ViewBindings.findChildViewById(root, id);
        if (background != null) {
            id = R.id.btnBack;
            ImageView btnBack = ViewBindings.findChildViewById(root, id);
            if (btnBack != null) {
                id = R.id.btnLessonList;
                TextView btnLessonList = ViewBindings.findChildViewById(root, id);
                if (btnLessonList != null) {
                    id = R.id.btnNextLesson;
                    TextView btnNextLesson = ViewBindings.findChildViewById(root, id);
                    if (btnNextLesson != null) {
                        id = R.id.guidelineVertical1;
                        Guideline guidelineVertical1 = ViewBindings.findChildViewById(root, id);
                        if (guidelineVertical1 != null) {
                            id = R.id.tvTheTotalAccuracyOfTheLessonIs;
                            TextView tvAccuracy = ViewBindings.findChildViewById(root, id);
                            if (tvAccuracy != null) {
                                // The root is cast to ConstraintLayout; a different root element
                                // in the XML throws ClassCastException here.
                                return new PianoLessonFinishedBinding((ConstraintLayout) root, background, btnBack,
                                        btnLessonList, btnNextLesson, guidelineVertical1, tvAccuracy);
                            }
                        }
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
