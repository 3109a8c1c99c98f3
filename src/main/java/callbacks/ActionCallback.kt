package callbacks

import app.ads.DispatchFunction

/**
 * Callback given an int; [mode] picks what it does. Mode 14: the theme list chose a background
 * (its drawable id, already saved); DispatchFunction kind 20 records the pick on the theme screen
 * and shows it at once.
 */
class ActionCallback(val target: Any, val mode: Int) : (Int) -> Unit {
    override fun invoke(value: Int) {
        when (mode) {
            14 -> DispatchFunction(target, 20).invoke(value)
        }
    }
}
