package app.ads.wrappers

import app.popup.RewardDialog

/**
 * Runs when the rewarded ad shown from [dialog] is closed: the dialog's loading view is taken off
 * ([onDismiss]) and, if the user earned the reward while it showed, the unlock runs ([onDone]).
 */
class DelayedLoadAction(
    private val dialog: RewardDialog,
    private val onDone: () -> Unit,
    private val onDismiss: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onDismiss()
        if (dialog.rewardEarned) {
            onDone()
        }
    }
}
