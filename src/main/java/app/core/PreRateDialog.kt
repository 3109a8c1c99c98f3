/*
 * Shows a titleless, centred dialog with a transparent background that sits before the rating
 * dialog. Each of its two buttons is handed to a ClickHandler along with the dialog and its
 * callback. onFeedback defaults to a no-op, so only onSatisfied must be supplied.
 */
package app.core

import android.app.Activity
import android.app.Dialog
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import app.ads.ClickHandler
import com.lorleza.learnpiano.playmusic.instrument.R

class PreRateDialog(
    activity: Activity,
    onSatisfied: () -> Any?,
    onFeedback: () -> Unit = {}
) : Dialog(activity) {

    init {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_pre_rate)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window!!.apply {
            setGravity(Gravity.CENTER)

            // In portrait the dialog fills the width; otherwise it takes half the screen width, so
            // a 2400 px wide landscape screen gives 1200 px.
            val width = if (activity.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                WindowManager.LayoutParams.MATCH_PARENT
            } else {
                (activity.resources.displayMetrics.widthPixels * 0.5).toInt()
            }
            setLayout(width, WindowManager.LayoutParams.WRAP_CONTENT)
        }

        findViewById<View>(R.id.bt_feedback).setOnClickListener(ClickHandler(onFeedback, this, activity))
        findViewById<View>(R.id.bt_satisfied).setOnClickListener(ClickHandler(16, onSatisfied, this))
    }
}
