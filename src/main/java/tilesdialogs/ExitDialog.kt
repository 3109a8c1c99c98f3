package tilesdialogs

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * Asks whether to leave the piano tiles song. Exit runs the listener; Cancel only closes the
 * dialog. isShowing is true from show until the dialog is dismissed.
 */
class ExitDialog : DialogFragment() {
    var listener: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.tiles_exit_message)
            .setPositiveButton(R.string.tiles_exit) { _, _ -> listener?.invoke() }
            .setNegativeButton(R.string.tiles_cancel, null)
            .create()

    override fun show(manager: FragmentManager, tag: String?) {
        isShowing = true
        super.show(manager, tag)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowing = false
    }

    companion object {
        val TAG: String = ExitDialog::class.java.simpleName
        var isShowing = false
    }
}
