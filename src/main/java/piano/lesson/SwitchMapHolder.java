/*
 * Builds tables that turn enum ordinals into switch case labels, with each label equal to the
 * ordinal plus one. PlayerState ordinals 0 to 4 map to labels 1 to 5; for example,
 * LessonUiUpdateTask's case 3 matches ordinal 2. A second table does the same for the two PlayMode
 * ordinals.
 */
package piano.lesson;

public abstract class SwitchMapHolder {
    // Switch case labels indexed by PlayerState ordinal
    public static final int[] playerStateMap;

    static {
        // The array is sized by the enum, so writing index 4 needs at least five PlayerState
        // values; the catches handle only NoSuchFieldError, not an index error.
        int[] stateMap = new int[PlayerState.values().length];
        try {
            stateMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerState idle = PlayerState.IDLE;
            stateMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerState idle = PlayerState.IDLE;
            stateMap[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerState idle = PlayerState.IDLE;
            stateMap[3] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            PlayerState idle = PlayerState.IDLE;
            stateMap[4] = 5;
        } catch (NoSuchFieldError e) {}
        playerStateMap = stateMap;
        // Sized by PlayMode, so indices 0 and 1 need at least two values.
        int[] modeMap = new int[PlayMode.values().length];
        try {
            modeMap[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            PlayMode partByPart = PlayMode.PART_BY_PART;
            modeMap[1] = 2;
        } catch (NoSuchFieldError e) {}
    }
}
