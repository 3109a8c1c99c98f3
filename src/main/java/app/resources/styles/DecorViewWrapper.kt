package app.resources.styles

import app.drum.ui.ThemeSelectAction
import app.inject.ValueProvider
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.tech.libAds.ad.inter.InterAds

/**
 * Shared by several screens; [kind] picks what it does. It keeps the screen that opened a popup, so
 * the popup's buttons can start the next screen from it. Kind 6: the drum theme list's apply
 * callback, given the chosen theme and its position; after the interstitial the theme is saved and
 * the list closes.
 */
class DecorViewWrapper(@JvmField val activity: Any?, @JvmField val kind: Int) : (Any?, Any?) -> Unit, ValueProvider {

    override fun invoke(first: Any?, second: Any?) {
        when (kind) {
            6 -> {
                val activity = this.activity as DrumThemeActivity
                InterAds.showInter("inter_screen_style_drum_button_apply", callback = {
                    ThemeSelectAction(activity, first, second as Int, 0).invoke()
                })
            }
        }
    }

    /** Kind 18 (AppHelper.build): hands out the value of the provider it wraps, asked on each call. */
    override fun get(): Any? = (activity as ValueProvider).get()
}
