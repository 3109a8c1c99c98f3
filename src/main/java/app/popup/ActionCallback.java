package app.popup;

/**
 * Confirmation hook that PopupClickListener runs after the exit choice dismisses its dialog, and
 * the three choices of the quit-lesson dialog (continue, exit, close); a callback overrides those
 * it acts on.
 */
public interface ActionCallback {
    void onConfirm();

    default void onActionContinue() {}

    default void onActionExit() {}

    default void onActionCancel() {}
}
