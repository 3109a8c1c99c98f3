package components;

import android.app.Activity;

import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.LearnPianoTilesActivity;

import progress.LessonProgressTracker;
import savedstate.SavedStateHolder;

/**
 * The activity component of one activity, made by hand: the app is not annotation-processed, so
 * this holder stands where Hilt's generated component would. It injects the activity's members
 * and keeps the activity's saved-state holder.
 */
public final class ActivityComponentHolder {
    public final Activity activity;
    private final SavedStateHolder savedStateHolder = new SavedStateHolder();

    public ActivityComponentHolder(Activity activity) {
        this.activity = activity;
    }

    /** The component itself; inject(activity) fills the activity's injected members. */
    public Object generatedComponent() {
        return this;
    }

    public SavedStateHolder getSavedStateHolder() {
        return savedStateHolder;
    }

    /**
     * Fills the activity's injected members: the piano tiles screen's lesson progress; the other
     * screens on these bases that are in the build declare none.
     */
    public void inject(Activity target) {
        if (target instanceof LearnPianoTilesActivity) {
            ((LearnPianoTilesActivity) target).setLessonStatusHelper(
                    new LessonProgressTracker(target.getApplication()));
        }
    }
}
