/*
 * Handles the save button of the recording dialog for two kinds of recording, chosen by which
 * constructor built the listener. For audio it renames the recorded file into the app files
 * directory under the entered name. For auto-play it rebases note timings, serializes them with
 * Gson, inserts an AutoPlayModel through the activity's repository and reloads the activity's
 * list. Successful saves request an interstitial ad with a follow-up callback and then dismiss the
 * dialog. A blank name keeps the dialog open and shows a toast.
 */
package app.piano.handlers

import android.app.Dialog
import android.text.TextUtils
import android.view.View
import android.widget.EditText
import android.widget.Toast
import app.action.DispatchAction
import app.analytics.AnalyticsLogger
import com.oblabex.pianoview.entity.AutoPlayEntity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.ad.inter.InterAds
import java.io.File
import java.io.Serializable
import java.lang.reflect.Type
import java.util.ArrayList

// Mode 0 saves a recorded audio file under the entered name, mode 1 saves a recorded auto-play list.
class SaveRecordingListener : View.OnClickListener {
    /**
     * Set only by the constructors: 0 for the File overload, 1 for the list overload. onClick
     * treats any value other than 0 like 1.
     */
    val mode: Int
    val nameInput: EditText
    val activity: PlayPianoActivity
    /**
     * A File in mode 0 and an ArrayList of AutoPlayEntity in mode 1; onClick casts it without
     * checking.
     */
    val payload: Serializable
    val dialog: Dialog

    constructor(nameInput: EditText, activity: PlayPianoActivity, payload: File, dialog: Dialog) {
        mode = 0
        this.nameInput = nameInput
        this.activity = activity
        this.payload = payload
        this.dialog = dialog
    }

    constructor(payload: ArrayList<*>, dialog: Dialog, nameInput: EditText, activity: PlayPianoActivity) {
        mode = 1
        this.payload = payload
        this.dialog = dialog
        this.nameInput = nameInput
        this.activity = activity
    }

    override fun onClick(view: View) {
        var i = 0
        when (mode) {
            0 -> {
                if (TextUtils.isEmpty(nameInput.text.toString().trim())) {
                    Toast.makeText(activity, activity.getString(R.string.name_can_not_blank), Toast.LENGTH_SHORT).show()
                } else {
                    // The title and file name use the untrimmed text, so " song " becomes "/ song
                    // .aac" even though the blank check trims.
                    activity.currentTitle = nameInput.text.toString()
                    val binding = activity.binding
                    binding.progressBar.visibility = View.VISIBLE
                    val filesDir = activity.filesDir
                    val fileName = "/" + nameInput.text + ".aac"
                    val file = File(filesDir, fileName)
                    // If renameTo returns false, the progress bar is hidden, no ad is shown, a
                    // toast is shown and the dialog stays open for another try.
                    if ((payload as File).renameTo(file)) {
                        val finishedBinding = activity.binding
                        finishedBinding.progressBar.visibility = View.GONE
                        InterAds.showInter("inter_screen_record_dialog_button_save", callback = { DispatchAction(14, activity, nameInput).invoke() })
                    } else {
                        activity.binding.progressBar.visibility = View.GONE
                        Toast.makeText(activity, activity.getString(R.string.rename_file_failed_try_again), Toast.LENGTH_SHORT).show()
                        AnalyticsLogger.logEvent("DIALOG_SAVE_CLICK_BTN_SAVE")
                        return
                    }
                    // Reached only after a successful rename; the ad is requested before the
                    // dialog is dismissed.
                    AnalyticsLogger.logEvent("DIALOG_SAVE_CLICK_BTN_SAVE")
                    dialog.dismiss()
                }
                return
            }
            else -> {
                val list = payload as ArrayList<AutoPlayEntity>
                // An empty recording closes the dialog without saving, whatever the name field
                // holds.
                if (list.isEmpty()) {
                    dialog.dismiss()
                } else {
                    if (nameInput.text.toString().trim().length != 0) {
                        activity.currentTitle = nameInput.text.toString()
                        val binding = activity.binding
                        binding.progressBar.visibility = View.VISIBLE
                        // Break times are stored relative to the first note, shifted by 500 ms
                        val offset = list[0].currentBreakTime - 500
                        val size = list.size
                        var songList: ArrayList<AutoPlayEntity>
                        while (true) {
                            // Entries are appended to the activity's shared songList, so anything
                            // already in it is serialized as well. The list is cleared after the
                            // insert so the next save starts empty.
                            songList = activity.songList
                            if (i >= size) {
                                break
                            }
                            // With break times 1200, 1800 and 2500 the offset is 700, which gives
                            // 500, 1100 and 1800.
                            val breakTime = list[i].currentBreakTime - offset
                            val type = list[i].type
                            val group = list[i].group
                            val position = list[i].position
                            songList.add(AutoPlayEntity(type, group, position, breakTime))
                            i++
                        }
                        val name = nameInput.text.toString()
                        // The TypeToken keeps the generic element type for Gson, which would
                        // otherwise see only a raw ArrayList.
                        val type: Type = object : TypeToken<ArrayList<AutoPlayEntity>>() {}.type
                        val json = Gson().toJson(songList, type)
                        // Duration is the last rebased break time, 1800 in the example above.
                        // songList cannot be empty here because list was not.
                        val duration: Long = songList.last().currentBreakTime
                        val now: Long = System.currentTimeMillis()
                        // The model goes into the activity's static currentAutoPlay before
                        // insertion, with a null id and the current time as its creation time.
                        PlayPianoActivity.currentAutoPlay = AutoPlayModel(null, name, json, duration, timeCreate = now)
                        val repository: Repository = activity.repository
                        repository.insert(PlayPianoActivity.currentAutoPlay)
                        songList.clear()
                        // Reloads the activity's auto-play list after the insert and the clear.
                        activity.loadAutoPlayList()
                        val finishedBinding = activity.binding
                        finishedBinding.progressBar.visibility = View.GONE
                        InterAds.showInter("inter_screen_record_dialog_button_save", callback = PlayPianoLauncher(activity, 15) as () -> Unit)
                        AnalyticsLogger.logEvent("DIALOG_SAVE_CLICK_BTN_SAVE")
                        dialog.dismiss()
                        return
                    }
                    // A blank name leaves the dialog open, and this path logs no analytics event,
                    // unlike the rename failure in mode 0.
                    Toast.makeText(activity, activity.getString(R.string.name_can_not_blank), Toast.LENGTH_SHORT).show()
                }
                return
            }
        }
    }
}
