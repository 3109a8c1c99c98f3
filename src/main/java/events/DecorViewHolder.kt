package events

import android.app.Activity

/**
 * The piano screen's answer to its exit question (mode 25): the screen closes.
 */
class DecorViewHolder(private val activity: Activity, private val mode: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
