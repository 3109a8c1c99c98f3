package app.support

import android.app.Activity
import androidx.fragment.app.Fragment
import app.drum.ui.ThemeSelectAction
import app.popup.ContinueListener
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import com.tech.libAds.ad.inter.InterAds
import app.navigation.Navigator

/**
 * Shared by several screens; [kind] picks what it does with [target].
 * - 9: the guitar theme list's apply callback, given the chosen theme and its position; after the
 *   interstitial the theme is saved and the list closes, as the drum list does.
 * - 5 and 13: "continue" of the premium lesson dialog opened from the lesson tab (5) or home (13):
 *   the payment screen opens from the fragment's activity.
 */
class SeekbarValueListenerAdapter(@JvmField val target: Any?, @JvmField val kind: Int) :
    (Any?, Any?) -> Unit, ContinueListener {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            9 -> {
                val activity = target as GuitarThemeActivity
                InterAds.showInter("inter_screen_style_guitar_button_apply", callback = {
                    ThemeSelectAction(activity, first, second as Int, 1).invoke()
                })
            }
        }
    }

    override fun onContinue() {
        val activity: Activity = (target as Fragment).activity ?: return
        when (kind) {
            5 -> Navigator.openPayment(activity, "LESSON", "lesson_premium")
            else -> Navigator.openPayment(activity, "HOME", "home_lesson_premium")
        }
    }
}
