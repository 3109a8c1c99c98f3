package app.fragments

import app.callback.MultiCallback
import app.dialog.ConfirmDialog
import app.dialog.OnDialogClickListener
import androidx.lifecycle.lifecycleScope
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Serves as the dialog's confirm listener and as the Runnable whose run() performs the delete.
 */
class DeleteFileAction(
    val fragment: RecordFragment,
    val model: AutoPlayModel
) : OnDialogClickListener, Runnable {
    /** Dismisses the dialog first, then deletes the file. */
    override fun onClick(dialog: ConfirmDialog) {
        dialog.dismiss()

        // Runs the delete on the io dispatcher in the fragment's view scope, then sends the
        // completion to MultiCallback(fragment, 12) on the main thread.
        val multiCallback = MultiCallback(fragment, 12)
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            withContext(Dispatchers.IO) { DeleteFileAction(fragment, model).run() }
            multiCallback.run()
        }
    }

    override fun run() {
        fragment.repository.delete(model)
    }
}
