package app.events;

/**
 * Styleable attribute id arrays.
 */
public abstract class StyleAttrIds {
    /**
     * Every array is in ascending order, as Android's obtainStyledAttributes expects. Keep that
     * order when adding ids.
     */
    public static final int[] FOUR_ATTRS = {2130969067, 2130969068, 2130969069, 2130969070};
    public static final int[] ELEVEN_ATTRS = {2130969039, 2130969040, 2130969041, 2130969042, 2130969043, 2130969044,
            2130969047, 2130969264, 2130969679, 2130969747, 2130969748};
    public static final int[] ONE_ATTR = {2130969244};
    public static final int[] THREE_ATTRS = {2130968738, 2130969746, 2130969816};
    public static final int[] SIX_ATTRS = {2130969681, 2130969682, 2130969683, 2130969684, 2130969685, 2130969686};
}
