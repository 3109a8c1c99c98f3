/*
 * Three phases with no data; their order follows the declaration.
 */
package app.ads3;

public enum Phase {
    FIRST,
    MIDDLE,
    THIRD;

    private Phase() {
    }
}
