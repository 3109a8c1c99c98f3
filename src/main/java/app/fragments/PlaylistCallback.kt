/*
 * Handles two callbacks from the record screen, chosen by kind. Kind 0 asks for confirmation
 * before deleting one saved file. Any other kind shows a new list of saved files and makes the
 * image view visible only when that list is empty.
 */
package app.fragments

import android.view.View
import app.dialog.ConfirmDialog
import app.dialog.OnDialogClickListener
import app.ui.binding.ListPanelBinding
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

class PlaylistCallback(
    val kind: Int,
    val fragment: RecordFragment
) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val model = arg as AutoPlayModel
                ConfirmDialog(fragment.requireContext(), 3).apply {
                    setTitleText(fragment.getString(R.string.delete_file_title))
                    setConfirmText(fragment.getString(R.string.yes))
                    setCancelText(fragment.getString(R.string.no))
                    cancelClickListener = OnDialogClickListener { it.dismiss() }
                    // Confirming hands the model to DeleteFileAction, which dismisses the dialog
                    // and runs the delete; cancelling only dismisses the dialog.
                    confirmClickListener = DeleteFileAction(fragment, model)
                }.show()
                return
            }
            else -> {
                val items = arg as List<AutoPlayModel>
                // Copying first means that clearing the adapter's old list below cannot empty the
                // incoming data, even if the caller passed that same list object.
                val newItems = ArrayList<AutoPlayModel>()
                newItems.addAll(items)
                if (newItems.isNotEmpty()) {
                    (fragment.binding.value as ListPanelBinding).imageView.visibility = View.GONE
                } else {
                    (fragment.binding.value as ListPanelBinding).imageView.visibility = View.VISIBLE
                }
                fragment.adapter.apply {
                    this.items.clear()
                    this.items = newItems
                }.notifyDataSetChanged()
                return
            }
        }
    }
}
