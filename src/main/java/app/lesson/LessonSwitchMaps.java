/*
 * Builds lookup tables for switch statements over the lesson level enums. Each slot is set inside
 * its own NoSuchFieldError catch, so a constant missing at run time leaves that slot at 0, which
 * switch code reads as no matching case.
 */
package app.lesson;

import category.DifficultyLevel;

public abstract class LessonSwitchMaps {
    public static final int[] $SwitchMap$app$lesson$LevelFilter;

    // Ordinal maps used by switches over the level enums
    static {
        int[] filterOrdinals = new int[LessonDifficulty.values().length];
        try {
            // Positions 0 to 3 get case numbers 1 to 4. The LessonDifficulty.ALL reads below do
            // not change which index is set.
            filterOrdinals[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            LessonDifficulty filter = LessonDifficulty.ALL;
            filterOrdinals[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            LessonDifficulty filter = LessonDifficulty.ALL;
            filterOrdinals[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            LessonDifficulty filter = LessonDifficulty.ALL;
            filterOrdinals[3] = 4;
        } catch (NoSuchFieldError e) {}
        int[] difficultyOrdinals = new int[DifficultyLevel.values().length];
        try {
            // Slots here are found by ordinal, so EASY, MEDIUM and HARD map to 1, 2 and 3 whatever
            // their declared order.
            difficultyOrdinals[DifficultyLevel.EASY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            difficultyOrdinals[DifficultyLevel.MEDIUM.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            difficultyOrdinals[DifficultyLevel.HARD.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$lesson$LevelFilter = filterOrdinals;
    }
}
