package app.toast

import android.widget.PopupWindow
import android.widget.Toast
import app.ui.binding.AppHelper

/**
 * A task of a toast helper made by [AppHelper.createToast]. Kind 0 is the timer that hides the
 * popup shown in place of the toast; kind 1 is the fallback that shows the toast itself.
 */
class HideToastTask(@JvmField val helper: AppHelper, @JvmField val kind: Int) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The popup is held in tertiary while it shows; hiding it frees the slot.
                (helper.tertiary as PopupWindow?)?.dismiss()
                helper.tertiary = null
            }
            else -> (helper.secondary as Toast).show()
        }
    }
}
