/*
 * Routes one click to a handler chosen by kind, casting target, item and extra to the types that
 * branch expects. Kinds 0, 5 and 6 mark only the clicked row as selected in the ItemAdapter's
 * items and redraw the list. Kinds 1 and 2 act on records and playback, and kinds 3 and 4 open a
 * rename dialog. Any other kind goes to t9_2.W. A listener built with a kind that does not match
 * its arguments' types fails with ClassCastException when clicked, not when constructed.
 */
package adapter

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import android.widget.PopupWindow
import android.widget.TextView
import app.ui3.RecordAdapter
import app.ui3.RenameCancelListener
import app.ui3.RenameClickListener
import com.applovin.impl.sdk.j_2
import com.applovin.impl.t9_2
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import com.lorleza.learnpiano.playmusic.instrument.model.LanguageModel
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentChristmasActivity
import com.lorleza.learnpiano.playmusic.instrument.payment.PaymentNewYearActivity
import app.files.FileNames
import language.LocaleSelectedCallback
import app.premium.PremiumOptionHolder
import app.premium.PremiumOptionViewHolder
import app.premium.SubscriptionSelection
import app.premium.SubscriptionSelectionItem
import app.recordings.RecordingsFragment
import app.mic.DialogDismissListener
import app.mic.MicRecord
import app.mic.RecordListAdapter
import app.mic.RecordViewHolder
import com.oblabex.pianoview.entity.AutoPlayEntity

class ItemClickListener(
    val target: Any?,
    val item: Any?,
    val kind: Int,
    val extra: Any?,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (kind) {
            // Kind 0 runs the locale callback before the selection flags change, so the callback
            // sees the old selection state in items.
            0 -> {
                with(target as ItemAdapter) {
                    (listener as LocaleSelectedCallback).invoke((item as LanguageModel).locale)
                    // layoutPosition is read at click time; if it matches no index, for example -1
                    // while the row is detached, every item ends up unselected.
                    val pos = (extra as HeaderViewHolder).layoutPosition
                    items.forEachIndexed { index, languageModel ->
                        (languageModel as LanguageModel).isSelected = index == pos
                    }
                    // notifyDataSetChanged rebinds every row, so the previously selected row is
                    // redrawn as well as the new one.
                    notifyDataSetChanged()
                }
            }
            // Kind 1 hands the chosen AutoPlayModel to onItemSelected only if one is set, but
            // dismisses the PopupWindow in extra either way.
            1 -> {
                with(target as RecordAdapter) {
                    onItemSelected?.invoke(item as AutoPlayModel)
                    (extra as PopupWindow).dismiss()
                }
            }
            2 -> {
                with(target as RecordListAdapter) {
                    // isPlayFile(true) runs on every click, whether playback is starting or
                    // stopping.
                    isPlayFile(true)
                    // playing toggles: a click while playing stops the auto play,
                    // otherwise the notes in extra are played.
                    if (playing) {
                        pianoView.stopAutoPlay()
                        playing = false
                        (item as RecordViewHolder).playButton.setImageResource(R.drawable.ic_start_music)
                    } else {
                        // extra is cast unchecked to ArrayList<AutoPlayEntity>, so wrong element types only
                        // fail when they are read.
                        pianoView.autoPlay(extra as ArrayList<AutoPlayEntity>)
                        playing = true
                        (item as RecordViewHolder).playButton.setImageResource(R.drawable.ic_stop_music_2)
                    }
                }
            }
            // Kind 3 builds a rename dialog from dialog_rename, prefilled with the record's
            // current name. Saving goes to RenameClickListener with the adapter, record, row
            // holder and dialog. Cancelling goes to DialogDismissListener with kind 0.
            3 -> {
                with(target as RecordListAdapter) {
                    val renameDialog = Dialog(context)
                    renameDialog.setContentView(R.layout.dialog_rename)
                    val title: TextView = renameDialog.findViewById(R.id.tv_title)
                    val txtSongName: EditText = renameDialog.findViewById(R.id.editTextRename)
                    val btnSetRename: TextView = renameDialog.findViewById(R.id.btnOk)
                    val btnCancel: TextView = renameDialog.findViewById(R.id.btnCancel)
                    title.setText(R.string.filedialog_rename)

                    //Show Current Name of Song Name
                    txtSongName.setText((item as AutoPlayModel).name)

                    //Click Event to Rename the song
                    btnSetRename.setOnClickListener(
                        RenameClickListener(txtSongName, this, item, extra as RecordViewHolder, renameDialog)
                    )

                    // Click Event to Cancel the Action of Rename
                    btnCancel.setOnClickListener(DialogDismissListener(renameDialog, 0))
                    //Show Rename Music Dialog
                    renameDialog.show()
                }
            }
            // Kind 4 shows the same rename dialog for a MicRecord in RecordingsFragment, prefilled
            // with FileNames.displayName of its file.
            4 -> {
                with(target as RecordingsFragment) {
                    //Creating dialog box
                    val renameDialog = Dialog(requireContext())
                    renameDialog.setContentView(R.layout.dialog_rename)
                    val title: TextView = renameDialog.findViewById(R.id.tv_title)
                    val etRename: EditText = renameDialog.findViewById(R.id.editTextRename)
                    val btnRenameSave: TextView = renameDialog.findViewById(R.id.btnOk)
                    val btnRenameCancel: TextView =
                        renameDialog.findViewById(R.id.btnCancel)
                    title.setText(R.string.filedialog_rename)
                    etRename.setText(FileNames.displayName((item as MicRecord).file))

                    // Pauses the adapter's player before the dialog opens; the ?. chain skips the
                    // pause when the adapter, its holder or the player is null.
                    adapter?.playerHolder?.player?.pause()

                    // The save and cancel listeners both receive the PopupWindow from extra along
                    // with the dialog.
                    btnRenameSave.setOnClickListener(
                        RenameClickListener(etRename, this, item, extra as PopupWindow, renameDialog)
                    )
                    btnRenameCancel.setOnClickListener(
                        RenameCancelListener(renameDialog, extra)
                    )

                    //Show Rename Music Dialog
                    renameDialog.show()
                }
            }
            // Kind 5 stores the chosen product on PaymentChristmasActivity as lastSku. Only the
            // row at the holder's bindingAdapterPosition then stays selected.
            5 -> {
                with(target as ItemAdapter) {
                    (listener as PaymentChristmasActivity).apply {
                        (item as SubscriptionSelection).item.also {
                            this.lastSku = it
                            // The test is an exact string match: productType "subs" gives
                            // isOneTime false, and any other string, such as "inapp", gives true.
                            this.isOneTime = it.productType != "subs"
                        }
                    }
                    // Kinds 5 and 6 read bindingAdapterPosition, while kind 0 reads
                    // layoutPosition; all of them read the position at click time.
                    val pos = (extra as PremiumOptionViewHolder).bindingAdapterPosition
                    items.forEachIndexed { index, subscriptionSelection ->
                        (subscriptionSelection as SubscriptionSelection).selected = index == pos
                    }
                    notifyDataSetChanged()
                }
            }
            // Kind 6 mirrors kind 5 for PaymentNewYearActivity, using SubscriptionSelectionItem
            // entries and a PremiumOptionHolder.
            6 -> {
                with(target as ItemAdapter) {
                    (listener as PaymentNewYearActivity).apply {
                        (item as SubscriptionSelectionItem).item.also {
                            this.lastSku = it
                            this.isOneTime = it.productType != "subs"
                        }
                    }
                    val pos = (extra as PremiumOptionHolder).bindingAdapterPosition
                    items.forEachIndexed { index, subscriptionSelection ->
                        (subscriptionSelection as SubscriptionSelectionItem).selected = index == pos
                    }
                    notifyDataSetChanged()
                }
            }
            else -> {
                // Any other kind passes target, item as an Activity, extra and the clicked view to
                // t9_2.W.
                t9_2.W(target as t9_2, item as Activity, extra as j_2, v)
            }
        }
    }

}
