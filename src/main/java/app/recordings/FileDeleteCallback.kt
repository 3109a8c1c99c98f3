/*
 * Deletes a microphone recording after the user confirms, or forwards a result to r0_2.K,
 * depending on which constructor built it. Both constructor shapes share the fields, which are
 * typed Any. onClick needs the first constructor's types and a() needs the second's, because each
 * casts the fields back.
 */
package app.recordings

import app.dialog.OnDialogClickListener
import app.dialog.ConfirmDialog
import android.widget.PopupWindow
import com.applovin.impl.hc_2
import com.applovin.impl.qh
import com.applovin.impl.r0_2
import com.applovin.impl.s0_2
import com.lorleza.learnpiano.playmusic.instrument.R
import dialogs.FileDeleteMenu
import app.mic.MicRecord

class FileDeleteCallback : OnDialogClickListener, hc_2.a_2 {
    private val position: Int
    private val item: Any
    private val fragment: Any
    private val target: Any

    /**
     * Used by the delete flow, where position indexes the fragment's recordings list.
     */
    constructor(position: Int, item: MicRecord, fragment: RecordingsFragment, target: PopupWindow) {
        this.position = position
        this.item = item
        this.fragment = fragment
        this.target = target
    }
    constructor(target: s0_2.a_2, item: qh.f_2, fragment: qh.f_2, position: Int) {
        this.target = target
        this.position = position
        this.item = item
        this.fragment = fragment
    }

    override fun onClick(dialog: ConfirmDialog) {
        (target as PopupWindow).dismiss()
        dialog.dismiss()
        val item = item as MicRecord
        item.selected = false
        val path = item.file
        var deleted = false
        val view = fragment as RecordingsFragment
        if (path.exists()) {
            // Deletes through the canonical path first. If the file still exists,
            // Context.deleteFile retries by name, and it looks only in the app's private files
            // directory.
            deleted = path.canonicalFile.delete()
            if (path.exists()) {
                if (view.requireContext().deleteFile(path.name)) {
                    deleted = true
                }
            }
        }

        // A missing or undeletable file skips the removal and the success dialog, but the list is
        // still refreshed below.
        if (deleted) {
            view.recordings.removeAt(position)
            val successDialog: ConfirmDialog = ConfirmDialog(view.requireContext(), 2)
            successDialog.setTitleText(view.requireContext().getString(R.string.delele_file_success))
            successDialog.setConfirmText(view.requireContext().getString(R.string.dialog_ok))
            successDialog.confirmClickListener = FileDeleteMenu(8)
            successDialog.show()
        }
        val adt = view.adapter
        adt?.stopPlayback()
        // refreshRecordings rebuilds recordings from disk, so the list matches the files directory
        // whether or not the removeAt above ran.
        view.refreshRecordings()
        view.adapter?.records = view.recordings
        view.adapter?.notifyDataSetChanged()
    }

    override fun a(result: Any?) {
        r0_2.K(
            target as s0_2.a_2,
            position,
            item as qh.f_2,
            fragment as qh.f_2,
            result as s0_2?
        )
    }

}
