/*
 * A single callback whose behaviour is fixed by kind at construction; invoke casts its argument to
 * the type that kind expects, so a wrong type throws ClassCastException before the activity is
 * touched.
 */
package jalvenor

import android.widget.Toast
import com.google.android.gms.ads.rewarded.RewardItem
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity


// ==================== CHANGE SOUNDS CALLBACK ====================
class JalveNorCallback(
    private val activity: JalveNorActivity,
    private val kind: Int
) : Function1<Any?, Unit> {

    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                p as Int
                activity.saveSoundAndFinish()
            }
            1 -> {
                p as Int
                activity.saveSoundAndFinish()
            }
            2 -> {
                val code = p as Int
                // Code -1 starts the pack download, 0 shows a Wi-Fi toast, and any other code does
                // nothing.
                if (code == -1) {
                    activity.startPackDownload()
                } else if (code == 0) {
                    Toast.makeText(
                        activity,
                        "Please Connect to Wifi to begin app files to download",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
            3 -> {
                p as RewardItem
                // A reward only sets the pending-update flag; no sound is saved in this branch.
                activity.hasPendingUpdate = true
            }
            else -> {
                p as Int
                activity.saveSoundAndFinish()
            }
        }
    }
}
