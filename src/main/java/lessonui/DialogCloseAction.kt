package lessonui

import dialogs.DialogButtonListener
import dialogs.MessageDialog

/** Closes the dialog whose button was pressed; [kind] tells the caller. */
class DialogCloseAction(val kind: Int) : DialogButtonListener {
    override fun onClick(p0: MessageDialog) {
        p0.dismiss()
    }
}
