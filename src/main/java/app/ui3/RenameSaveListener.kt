/*
 * Saves a new name for an AutoPlayModel from the rename dialog after three checks in order. The
 * name must pass FileNameValidator, must not exactly match any record name in the adapter, and
 * must not be blank. If either of the first two checks fails, a toast shows and both the dialog
 * and the popup stay open. A blank name closes only the popup. On success the model is stored
 * through the adapter's repository and the row text is updated.
 */
package app.ui3

import android.app.Dialog
import android.content.Context
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import android.widget.Toast

import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel

import app.core.FileNameValidator

class RenameSaveListener(
    val nameInput: EditText,
    val context: Context,
    val adapter: RecordAdapter,
    val autoPlayModel: AutoPlayModel,
    val nameView: TextView,
    val dialog: Dialog,
    val popup: PopupWindow,
) : View.OnClickListener {

    override fun onClick(view: View?) {
      if (!FileNameValidator.isValidName(nameInput.text.toString())) {
        Toast.makeText(context, context.getString(R.string.rename_file_invalid_try_again), Toast.LENGTH_SHORT).show()
        return
      }

      // The match is exact and case-sensitive, with no trimming.
      val matchingName =
          adapter.items
              .map { it.name }
              .find { it == nameInput.text.toString() }
      if (matchingName != null) {
        Toast.makeText(context, context.getString(R.string.rename_file_exist_try_again), Toast.LENGTH_SHORT).show()
        return
      }

      if (TextUtils.isEmpty(nameInput.text.toString().trim())) {
        Toast.makeText(context, context.getString(R.string.name_can_not_blank), Toast.LENGTH_SHORT).show()
      } else {
        val newName = nameInput.text.toString()
        autoPlayModel.name = newName
        adapter.repository.update(autoPlayModel)
        nameView.text = newName
        dialog.dismiss()
      }
      // This line runs both on success and on a blank name, so the popup menu closes in either
      // case.
      popup.dismiss()
    }
}
