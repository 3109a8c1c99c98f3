/*
 * Four screen corners, each with a fixed int code from 0 to 3.
 */
package app.ads3;

public enum Corner {
    TOP_LEFT(0),
    TOP_RIGHT(1),
    BOTTOM_LEFT(2),
    BOTTOM_RIGHT(3);
    
    public final int value;

    private Corner(int val) {
        this.value = val;
    }
}
