/*
 * Handles three callbacks from RecordListFragment, chosen by mode. Mode 0 replaces the adapter's
 * items with a new list of autoplay records and toggles the empty icon. Mode 1 ignores its
 * Boolean. Any other mode asks for confirmation before deleting one record, and the dialog's
 * confirm listener is the DeleteRecordAction that performs the delete.
 */
package app.recordings

import app.dialog.ConfirmDialog
import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import dialogs.FileDeleteMenu

class RecordingsUpdateHandler(private val fragment: RecordListFragment, private val mode: Int) : Function1<Any, Any> {
    override fun invoke(p1: Any): Any {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val autoplays = p1 as List<AutoPlayModel>
                val newAutoplays = ArrayList<Any>()
                // The elements are copied into a fresh list, so the adapter does not hold the
                // caller's list.
                newAutoplays.addAll(autoplays)
                fragment.binding.imgIcon.visibility =  if(newAutoplays.isEmpty()) View.VISIBLE else View.GONE
                val adapter = fragment.adapter
                adapter.items.clear()
                adapter.items = newAutoplays
                adapter.notifyDataSetChanged()
                return Unit
            }
            1 -> {
                p1 as Boolean
                return Unit
            }
            else -> {
                val autoplay = p1 as AutoPlayModel
                val deletionDialog = ConfirmDialog(fragment.requireContext(), 3)
                deletionDialog.setTitleText(fragment.getString(R.string.delete_file_title))
                deletionDialog.setConfirmText(fragment.getString(com.ironsource.sdk.mediation.R.string.yes))
                deletionDialog.setCancelText(fragment.getString(com.ironsource.sdk.mediation.R.string.no))
                // Cancel and confirm get different listeners, and only confirm leads to a delete.
                deletionDialog.cancelClickListener = FileDeleteMenu(9)
                deletionDialog.confirmClickListener = DeleteRecordAction(fragment, autoplay)
                deletionDialog.show()
                return Unit
            }
        }
    }
}
