package app.popup;

/**
 * Confirmation hook that PopupClickListener runs after the exit choice dismisses its dialog.
 */
public interface ActionCallback {
    void onConfirm();
}
