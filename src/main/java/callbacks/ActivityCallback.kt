package callbacks

import android.app.Activity
import app.popup.ActionCallback

/**
 * The choices of a dialog shown over an activity; [mode] picks what they do. Mode 2: the lesson
 * screen's quit dialog, whose exit choice closes the lesson.
 */
class ActivityCallback(private val target: Activity, private val mode: Int) : ActionCallback {
    override fun onConfirm() {}

    override fun onActionExit() {
        when (mode) {
            2 -> target.finish()
        }
    }
}
