package events

import android.app.Activity

/**
 * The answer to a screen's exit question (mode 25 the piano, 11 piano tiles): the screen closes.
 */
class DecorViewHolder(private val activity: Activity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
