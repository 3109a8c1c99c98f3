package app.mic

import android.app.Dialog
import android.view.View

/**
 * The cancel button of a rename or save dialog: closes [dialog] and nothing else. [kind] tells
 * which dialog it serves (0 the recordings' rename, 1 the microphone save, 2 the keyboard save).
 */
class DialogDismissListener(private val dialog: Dialog, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
