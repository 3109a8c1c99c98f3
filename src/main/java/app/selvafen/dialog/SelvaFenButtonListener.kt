/*
 * Handles the button on the lucky spin result dialog: it dismisses the dialog, tells the dialog's
 * callback to continue or claim, and logs a tracking event. The dialog sets kind 0 for a no-reward
 * result and 1 for a promotion.
 */
package app.selvafen.dialog

import android.view.View
import app.coroutines.support.FailureException
import com.tech.libAds.utils.Tracking

class SelvaFenButtonListener(val dialog: SelvaFenCompleteDialog, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The dialog is dismissed before the callback runs, so it is already closed
                // whatever the callback does next.
                dialog.dismiss()

                dialog.callback.onAction(SpinAction.CONTINUE)

                // Entry point ordinals: 0 and 2 continue, 1 and 3 open the piano, 4 goes home
                when (dialog.fromUseCase.ordinal) {
                    0, 2 -> {
                        Tracking.logEvent("screen_lucky_spin_click_continue")
                    }
                    1, 3 -> {
                        Tracking.logEvent("screen_lucky_spin_click_play_piano")
                    }
                    4 -> {
                        Tracking.logEvent("screen_lucky_spin_click_home")
                    }
                    else -> throw FailureException(0)
                }
            }
            else -> {
                // Every kind other than 0 is handled as a claim.
                dialog.dismiss()

                dialog.callback.onAction(SpinAction.CLAIM)

                Tracking.logEvent("screen_lucky_spin_click_claim")
            }
        }
    }
}
