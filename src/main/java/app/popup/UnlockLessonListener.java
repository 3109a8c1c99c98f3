package app.popup;

/**
 * Receives outcomes of the lesson popup. RewardDialog.event is cast to this type.
 */
public interface UnlockLessonListener {
    void onRewardEarned();
    void onUnlockAll();
}
