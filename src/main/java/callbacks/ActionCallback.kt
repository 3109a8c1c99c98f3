package callbacks

import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity

/**
 * Callback given an int; [mode] picks what it does. Mode 14: the theme list chose a background
 * (its drawable id, already saved), which the theme screen shows at once.
 */
class ActionCallback(val target: Any, val mode: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (mode) {
            14 -> (target as ThemeActivity).getBackgroundView().setBackgroundResource(value)
        }
    }
}
