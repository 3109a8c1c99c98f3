/*
 * Listens for an activity's context to become available. When it does, it casts the stored object
 * to the Hilt base that its mode names and checks that base's injected flag. On the first call it
 * sets the flag and has the base's generated component, cast to ActivityComponentHolder, inject
 * the activity. Later calls find the flag set and do nothing. A mode that does not match the
 * stored object's class makes the cast throw ClassCastException.
 */
package listeners;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.lorleza.learnpiano.playmusic.instrument.home.Hilt_HomeActivity;
import com.lorleza.learnpiano.playmusic.instrument.learnpianotiles.Hilt_LearnPianoTilesActivity;
import com.lorleza.learnpiano.playmusic.instrument.pianolession.Hilt_PianoLessonActivity;
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.Hilt_PianoLessonListActivity;
import com.lorleza.learnpiano.playmusic.instrument.playpiano.Hilt_PlayPianoActivity;

import components.ActivityComponentHolder;

/**
 * Injects an activity's members once its context is available, the first time only. The mode
 * names the activity base: 0 home, 1 piano tiles, 2 piano lesson, 3 piano lesson list, 4 play
 * piano.
 */
public final class InjectionListener implements OnContextAvailableListener {
    /**
     * Typed as Object so that one listener class can serve all five bases; the mode picks the
     * cast.
     */
    private final Object activity;
    private final int mode;

    public InjectionListener(Object activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onContextAvailable(Context context) {
        switch (mode) {
            case 0: {
                Hilt_HomeActivity a = (Hilt_HomeActivity) activity;
                if (!a.injected) {
                    // The flag is set before inject runs. A repeated callback, including one
                    // reached during injection, skips injecting again.
                    a.injected = true;
                    ((ActivityComponentHolder) a.generatedComponent()).inject(a);
                }
                break;
            }
            case 1: {
                // The wildcard accepts this base whatever its type argument is.
                Hilt_LearnPianoTilesActivity<?> a = (Hilt_LearnPianoTilesActivity<?>) activity;
                if (!a.injected) {
                    a.injected = true;
                    ((ActivityComponentHolder) a.generatedComponent()).inject(a);
                }
                break;
            }
            case 2: {
                Hilt_PianoLessonActivity<?> a = (Hilt_PianoLessonActivity<?>) activity;
                if (!a.injected) {
                    a.injected = true;
                    ((ActivityComponentHolder) a.generatedComponent()).inject(a);
                }
                break;
            }
            case 3: {
                Hilt_PianoLessonListActivity a = (Hilt_PianoLessonListActivity) activity;
                if (!a.injected) {
                    a.injected = true;
                    ((ActivityComponentHolder) a.generatedComponent()).inject(a);
                }
                break;
            }
            // Mode 4 and any value outside 0 to 3 land here and are treated as the play piano
            // base.
            default: {
                Hilt_PlayPianoActivity a = (Hilt_PlayPianoActivity) activity;
                if (!a.injected) {
                    a.injected = true;
                    ((ActivityComponentHolder) a.generatedComponent()).inject(a);
                }
                break;
            }
        }
    }
}
