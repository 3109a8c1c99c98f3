package app.ui3

import android.app.Dialog
import android.view.View
import android.widget.PopupWindow

/** Cancel of the rename dialog: closes the dialog and the popup it was opened from. */
class RenameCancelListener(private val dialog: Dialog, private val popup: PopupWindow) : View.OnClickListener {
    override fun onClick(view: View?) {
        dialog.dismiss()
        popup.dismiss()
    }
}
