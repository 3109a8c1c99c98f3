package app.home

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.widget.PopupWindow

/**
 * Touches on a popup's own view: mode 1 (the home menu popup) closes the popup on any touch.
 */
class PopupTouchListener(private val popupWindow: PopupWindow, private val mode: Int) : View.OnTouchListener {
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(view: View?, event: MotionEvent?): Boolean {
        when (mode) {
            1 -> popupWindow.dismiss()
        }
        return true
    }
}
