/*
 * Declares a callback with a single no-argument method, onPress, that returns nothing.
 */
package app.popup;

public interface ClickCallback {
    void onPress();
}
