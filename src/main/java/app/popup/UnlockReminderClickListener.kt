/*
 * Handles clicks on the unlock reminder dialog's three buttons, chosen by index. Close only
 * dismisses. Unlock-all opens the payment screen through the host's activity. Any other index
 * shows an interstitial with a LessonListAction as its callback. The dialog is dismissed on every
 * path, and both non-close paths log their event even when unlockHost is null.
 */
package app.popup

import android.view.View
import app.navigation.Navigator
import app.piano.handlers.LessonListAction
import app.piano.handlers.PlayPianoPromoManager
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

class UnlockReminderClickListener(
    val dialog: UnlockLessonReminderDialog,
    val index: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Indexes come from UnlockLessonReminderDialog: 0 close, 1 unlock all, and anything else
        // keep going.
        when (index) {
            0 -> {
                dialog.dismiss()
            }

            1 -> {
                // Payment is skipped when no host is set, but the event is still logged and the
                // dialog still dismissed.
                val host = dialog.unlockHost
                if (host != null) {
                    Navigator.openPayment(
                        (host.target as PlayPianoPromoManager).activity,
                        "PIANO",
                        "piano_popup_unlock_lesson"
                    )
                }
                Tracking.logEvent("popup_unlock_lesson_click_unlock_all")
                dialog.dismiss()
            }

            else -> {
                // The interstitial is requested only with a host. The LessonListAction built with
                // 3 is the callback passed to showInter, and it receives the host's target.
                val host2 = dialog.unlockHost
                host2?.let {
                    InterAds.showInter(
                        "inter_dialog_unlock_lesson_reminder_btn_keep_going",
                        false,
                        false,
                        0,
                        null,
                        LessonListAction(
                            it.target as PlayPianoPromoManager,
                            3
                        ) as () -> Unit
                    )
                }
                Tracking.logEvent("popup_unlock_lesson_click_keep_going")
                dialog.dismiss()
            }
        }
    }
}
