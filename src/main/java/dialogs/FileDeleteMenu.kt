package dialogs

import app.dialog.ConfirmDialog
import app.dialog.OnDialogClickListener

/** A button of the file-delete dialogs that only closes its dialog; [kind] tells the caller. */
class FileDeleteMenu(val kind: Int) : OnDialogClickListener {
    override fun onClick(dialog: ConfirmDialog) {
        dialog.dismiss()
    }
}
