package dialogs

import android.content.Context
import app.dialog.ConfirmDialog
import app.dialog.OnDialogClickListener

/**
 * The [ConfirmDialog] with a message and its one confirm button; [type] is its kind (2: success).
 * The button tells [listener], or just closes the dialog when there is none.
 */
class MessageDialog(context: Context, type: Int) : ConfirmDialog(context, type) {
    var listener: DialogButtonListener? = null
        set(value) {
            field = value
            confirmClickListener = value?.let { OnDialogClickListener { _ -> it.onClick(this) } }
        }

    fun setMessage(text: String) = setTitleText(text)
}
