/*
 * A single callback with no arguments and no result, run on demand.
 */
package app.core;

public interface Action {
    void run();
}
