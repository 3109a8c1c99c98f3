/*
 * Runs a deferred step on a list of views: kind 0 hands the list to u2_2.a, and any other kind
 * sets the views' visibility through TransitionHelper.
 */
package app.dispatch3

import com.inmobi.media.u2_2
import java.util.ArrayList
import transitions.TransitionHelper

class TransitionRunnable(
    val views: ArrayList<*>?,
    val kind: Int,
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> u2_2.a(views)
            // 4 is View.INVISIBLE
            else -> TransitionHelper.setVisibility(views, 4)
        }
    }
}
