/*
 * Runs three rename flows from one class. The chosen constructor sets the mode and what each
 * untyped field holds, and onClick casts those fields back for that mode. Mode 0 builds the rename
 * dialog and gives its OK and cancel buttons to RenameSaveListener and RenameCancelListener. Mode
 * 1 writes the new name to the database through the list adapter's repository and updates the row.
 * Mode 2 checks the typed name, renames the file on disk, then reloads the fragment's list. A
 * failed check shows a toast and leaves the dialogs open.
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

import java.io.File

import app.core.FileNameValidator
import app.files.FileNames
import app.mic.MicRecord
import app.mic.RecordListAdapter
import app.mic.RecordViewHolder
import app.recordings.RecordingsFragment

// Mode 0 opens the rename dialog, mode 1 saves a renamed auto-play entry, mode 2 renames a recording file.
class RenameClickListener : View.OnClickListener {
    val mode: Int
    /**
     * Holds a Context in mode 0 and an EditText in modes 1 and 2. The other fields also change
     * type by mode, so every use casts them back.
     */
    val context: Any
    val autoPlayModel: Any
    val owner: Any
    val nameView: Any
    val popup: Any

    /**
     * Mode 0 only builds the dialog, so nothing is saved until its OK button is pressed.
     */
    constructor(
        context: Context,
        autoPlayModel: AutoPlayModel,
        owner: RecordAdapter,
        nameView: TextView,
        popup: PopupWindow,
    ) {
      mode = 0
      this.context = context
      this.autoPlayModel = autoPlayModel
      this.owner = owner
      this.nameView = nameView
      this.popup = popup
    }

    constructor(
        editText: EditText,
        owner: RecordListAdapter,
        autoPlayModel: AutoPlayModel,
        nameView: RecordViewHolder,
        popup: Dialog,
    ) {
      mode = 1
      this.context = editText
      this.owner = owner
      this.autoPlayModel = autoPlayModel
      this.nameView = nameView
      this.popup = popup
    }

    /**
     * In mode 2, autoPlayModel holds the fragment, owner the recording, popup the popup menu and
     * nameView the rename dialog.
     */
    constructor(
        editText: EditText,
        autoPlayModel: RecordingsFragment,
        owner: MicRecord,
        popup: PopupWindow,
        nameView: Dialog,
    ) {
      mode = 2
      this.context = editText
      this.autoPlayModel = autoPlayModel
      this.owner = owner
      this.popup = popup
      this.nameView = nameView
    }

  override fun onClick(view: View?) {
    if (mode == 0) {
      val context = context as Context
      val dialog = Dialog(context)
      dialog.setContentView(R.layout.dialog_rename)
      val editText = dialog.findViewById<EditText>(R.id.editTextRename)
      val saveButton = dialog.findViewById<TextView>(R.id.btnOk)
      val cancelButton = dialog.findViewById<TextView>(R.id.btnCancel)
      val autoPlayModel = autoPlayModel as AutoPlayModel
      editText.setText(autoPlayModel.name)

      val popupWindow = popup as PopupWindow
      var adapter = owner as RecordAdapter
      var nameText = nameView as TextView
      saveButton.setOnClickListener(
          RenameSaveListener(editText, context, adapter, autoPlayModel, nameText, dialog, popupWindow)
      )
      cancelButton.setOnClickListener(RenameCancelListener(dialog, popupWindow))
      dialog.show()
      return
    }

    if (mode == 1) {
      val editText = context as EditText
      // A name made only of spaces counts as blank, and the dialog stays open so the user can
      // retry.
      if (TextUtils.isEmpty(editText.text.toString().trim())) {
        val adapter = owner as RecordListAdapter
        Toast.makeText(adapter.context, adapter.context.getString(R.string.name_can_not_blank), Toast.LENGTH_SHORT).show()
        return
      }
      val newName = editText.text.toString()
      val autoPlayModel = autoPlayModel as AutoPlayModel
      // The untrimmed input is stored and shown, so surrounding spaces are kept.
      autoPlayModel.name = newName
      val adapter = owner as RecordListAdapter
      adapter.repository.update(autoPlayModel)
      val nameView = nameView as RecordViewHolder
      nameView.nameView.text = newName
      (popup as Dialog).dismiss()
      return
    }

    val editText = context as EditText
    if (TextUtils.isEmpty(editText.text.toString().trim())) {
      val fragment = autoPlayModel as RecordingsFragment
      Toast.makeText(
          fragment.requireContext(),
          fragment.requireContext().getString(R.string.name_can_not_blank),
          Toast.LENGTH_SHORT,
      ).show()
      return
    }

    val owner = owner as MicRecord
    val parent = owner.file.parent
    // File's path join absorbs the leading slash: text take1 under parent /a/rec gives
    // /a/rec/take1.aac.
    val newName = "/" + editText.text + ".aac"
    val newFile = File(parent, newName)

    val fragment = autoPlayModel as RecordingsFragment
    if (!FileNameValidator.isValidName(FileNames.displayName(newFile))) {
      Toast.makeText(
          fragment.requireContext(),
          fragment.requireContext().getString(R.string.rename_file_invalid_try_again),
          Toast.LENGTH_SHORT,
      ).show()
      return
    }

    // Compares the new display name with those of all listed recordings. With no adapter or no
    // records, the name counts as free.
    val matchingName =
        fragment.adapter?.let { records ->
          records.records
              ?.map { FileNames.displayName(it.file) }
              ?.find { it == FileNames.displayName(newFile) }
        }
    if (matchingName != null) {
      Toast.makeText(
          fragment.requireContext(),
          fragment.requireContext().getString(R.string.rename_file_exist_try_again),
          Toast.LENGTH_SHORT,
      ).show()
      return
    }

    // A failed rename only shows a toast. The menu and dialog are still closed and the list is
    // still reloaded.
    if (!owner.file.renameTo(newFile)) {
      Toast.makeText(
          fragment.requireContext(),
          fragment.requireContext().getString(R.string.rename_file_failed_try_again),
          Toast.LENGTH_SHORT,
      ).show()
    }
    (popup as PopupWindow).dismiss()
    // The fragment rescans first, and only then is the adapter given the fresh list and redrawn.
    fragment.refreshRecordings()
    fragment.adapter?.let {
      it.records = fragment.recordings
      it.notifyDataSetChanged()
    }
    (nameView as Dialog).dismiss()
  }
}
