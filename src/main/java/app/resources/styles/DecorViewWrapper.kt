package app.resources.styles

import app.drum.ui.ThemeSelectAction
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.tech.libAds.ad.inter.InterAds

/**
 * Callback shared by several screens; [mode] picks what it does. Mode 6: the drum theme list's
 * apply callback, given the chosen theme and its position; after the interstitial the theme is
 * saved and the list closes.
 */
class DecorViewWrapper(val target: Any?, val mode: Int) : (Any?, Any?) -> Unit {

    override fun invoke(first: Any?, second: Any?) {
        when (mode) {
            6 -> {
                val activity = target as DrumThemeActivity
                InterAds.showInter("inter_screen_style_drum_button_apply", callback = {
                    ThemeSelectAction(activity, first, second as Int, 0).invoke()
                })
            }
        }
    }
}
