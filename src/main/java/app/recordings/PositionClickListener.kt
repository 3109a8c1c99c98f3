package app.recordings

import android.view.View
import android.widget.PopupWindow
import app.dialog.ConfirmDialog
import app.dialog.OnDialogClickListener
import app.mic.MicRecord
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * Delete in a recording's options popup: asks first; yes hands the row's [position] and [record]
 * to FileDeleteCallback, which closes the popup and deletes the file.
 */
class PositionClickListener(
    private val position: Int,
    private val record: MicRecord,
    private val fragment: RecordingsFragment,
    private val popup: PopupWindow
) : View.OnClickListener {
    override fun onClick(view: View?) {
        val dialog = ConfirmDialog(fragment.requireContext(), 3)
        dialog.setTitleText(fragment.getString(R.string.delete_file_title))
        dialog.setConfirmText(fragment.getString(R.string.yes))
        dialog.setCancelText(fragment.getString(R.string.no))
        dialog.cancelClickListener = OnDialogClickListener { it.dismiss() }
        dialog.confirmClickListener = FileDeleteCallback(position, record, fragment, popup)
        dialog.show()
    }
}
