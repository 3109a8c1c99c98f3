// Stand-in for the Firebase datatransport runtime's event priority (shrunk name; not served).
package K4;

public enum a_2 {
    DEFAULT, VERY_LOW, HIGHEST;

    /** The priority stored as the number; an unknown number throws. */
    public static a_2 b(int value) {
        return values()[value];
    }
}
