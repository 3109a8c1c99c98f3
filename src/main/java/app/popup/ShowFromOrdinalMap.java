/*
 * Builds, once at class load, a table from each ShowFrom ordinal to a small case number:
 * SCREEN_HOME gives 1, SCREEN_TAB_PIANO_LESSON gives 2, and every other constant gives 0.
 */
package app.popup;

import com.lorleza.learnpiano.playmusic.instrument.model.ShowFrom;

// Maps ShowFrom ordinals to switch case indices.
public abstract class ShowFromOrdinalMap {
    public static final int[] $SwitchMap$com$lorleza$learnpiano$playmusic$instrument$model$ShowFrom;

    static {
        int[] ordinals = new int[ShowFrom.values().length];
        // If a constant is absent from the ShowFrom loaded at run time, the NoSuchFieldError is
        // swallowed, its assignment is skipped and lookups fall back to 0.
        try {
            ordinals[ShowFrom.SCREEN_HOME.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            ordinals[ShowFrom.SCREEN_TAB_PIANO_LESSON.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$com$lorleza$learnpiano$playmusic$instrument$model$ShowFrom = ordinals;
    }
}
