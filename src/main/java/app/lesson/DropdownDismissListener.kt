/*
 * Reacts to the dropdown popup closing: fades the overlay popup out if it is showing, rotates the
 * arrow from 180 back to 0 degrees and clears the dropdown's showing flag.
 */
package app.lesson

import android.animation.ObjectAnimator
import android.widget.PopupWindow
import app.callbacks.ActionRunnable
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView

class DropdownDismissListener(
    val dropdownView: CustomDropdownView
) : PopupWindow.OnDismissListener {

    override fun onDismiss() {
        val dropdown = dropdownView
        val popup = dropdown.overlayPopup
        // Without a showing overlay only the fade is skipped; the arrow and the flag are still
        // reset.
        if (popup != null && popup.isShowing) {
            val contentView = popup.contentView
            contentView.animate().alpha(0f)
                .setDuration(200)
                .withEndAction(ActionRunnable(10, popup, dropdown))
                .start()
        }

        val arrow = dropdownView.arrowImage
        ObjectAnimator.ofFloat(arrow, "rotation", 180f, 0f).apply {
            duration = 200
            start()
        }
        dropdownView.dropdownShowing = false
    }
}
