/*
 * Callback that PremiumContinueClickListener runs, before dismissing its dialog, when the continue
 * choice is clicked.
 */
package app.popup;

public interface ContinueListener {
    void onContinue();
}
