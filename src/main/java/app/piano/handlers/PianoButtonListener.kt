/*
 * Handles every click on the piano screen, choosing what to do from an integer action code fixed
 * when the listener is built. Each branch reads or flips state held on PlayPianoActivity, such as
 * isRecording, isPendingPlay, isMuted, isReverbOn, keySizeLevel and seekBarProgress, and updates
 * the matching views. Most branches also log an analytics event. Several screen changes are
 * refused with a toast while recording. Others are handed to InterAds.showInter, whose callback
 * runs PlayPianoLauncher with a further code. Stopping a recording opens a rename dialog whose
 * save button is wired to SaveRecordingListener.
 */
package app.piano.handlers

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import app.action.AdCallbackDispatcher
import app.analytics.AnalyticsLogger
import app.mic.DialogDismissListener
import app.image.loadFromResource
import app.prefs.AppPrefs
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking

/**
 * One instance is attached per button; the activity is the shared state every branch reads and
 * writes, and action picks the branch.
 */
class PianoButtonListener(
    private val activity: PlayPianoActivity,
    private val action: Int
) : View.OnClickListener {

    /**
     * The clicked view is ignored, so the result depends only on action and the activity's current
     * flags.
     */
    override fun onClick(view: View) {
        // Any code not matched below, including an unknown one, falls through to the else branch
        // at the end.
        when (action) {
            // close the background dialog
            13 -> activity.hideBackgroundDialog()

            // open the record list screen
            2 -> {
                // The background dialog is hidden before leaving; this is the only branch here
                // that adds FLAG_ACTIVITY_NEW_TASK to the intent.
                activity.hideBackgroundDialog()
                activity.startActivity(Intent(activity, ManagerFilesActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_NEW_TASK })
                AnalyticsLogger.logEvent("on_piano_button_record_list_clicked")
            }

            // open the theme screen
            18 -> {
                activity.startActivity(Intent(activity, ThemeActivity::class.java))
                AnalyticsLogger.logEvent("on_piano_button_theme_clicked")
            }

            // open the language screen
            25 -> {
                activity.startActivity(Intent(activity, LanguageActivity::class.java))
                AnalyticsLogger.logEvent("on_piano_button_language_clicked")
            }

            // open guitar
            22 -> {
                // When AppPrefs mode() is 1 the "_FO" variant of the event name is logged; the
                // same choice repeats in the other branches that check mode().
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_GUITAR_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_GUITAR")
                // While recording, the click only shows a toast, so nothing is launched and no
                // click event is logged.
                if (activity.isRecording) Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                else {
                    // The launch is not run directly but passed as the callback to
                    // InterAds.showInter under this placement name.
                    InterAds.showInter("inter_screen_piano_button_guitar") { PlayPianoLauncher(activity, 7).invoke() }
                    AnalyticsLogger.logEvent("on_piano_button_guitar_clicked")
                }
            }

            // open the christmas style
            27 -> {
                if (activity.isRecording) Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                else {
                    AnalyticsLogger.logEvent("Screen_Piano_Click_Xmas_Button")
                    // The number given to AdCallbackDispatcher is not the action code: Christmas
                    // passes 27, New Year passes 26 and Ramadan passes 28.
                    Tracking.logEvent("button_custom_styles_click", AdCallbackDispatcher(27))
                    InterAds.showInter("inter_screen_piano_button_christmas") { PlayPianoLauncher(activity, 6).invoke() }
                }
            }

            // open the new year style
            28 -> {
                if (activity.isRecording) Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                else {
                    AnalyticsLogger.logEvent("Screen_Piano_Click_NY_Button")
                    Tracking.logEvent("button_custom_styles_click", AdCallbackDispatcher(26))
                    InterAds.showInter("inter_screen_piano_button_new_year") { PlayPianoLauncher(activity, 2).invoke() }
                }
            }

            // open lessons
            23 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_LESSON_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_LESSON_")
                // Any exception from the recording check or from showInter is caught and dropped,
                // so a failure leaves the click with no visible effect.
                try {
                    if (activity.isRecording) Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                    else InterAds.showInter("inter_screen_piano_button_lesson") { PlayPianoLauncher(activity, 3).invoke() }
                } catch (e: Exception) {
                }
            }

            // open sounds
            24 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_SOUNDS_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_SOUNDS")
                InterAds.showInter("inter_screen_piano_button_sounds") { PlayPianoLauncher(activity, 1).invoke() }
            }

            // open styles
            26 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_STYLES_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_STYLES")
                if (activity.isRecording) Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                else {
                    InterAds.showInter("inter_screen_piano_button_styles") { PlayPianoLauncher(activity, 4).invoke() }
                    AnalyticsLogger.logEvent("on_piano_button_style_clicked")
                }
            }

            // toggle full screen
            7 -> {
                AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_ZOOM")
                // The flag is flipped first and the views follow its new value: true hides
                // frameSix and shows the inactive full-screen icon, false restores both.
                activity.isPendingPlay = !activity.isPendingPlay
                if (activity.isPendingPlay) {
                    activity.binding.frameSix.visibility = View.GONE
                    activity.binding.btnFullScreen.loadFromResource(R.drawable.ic_inactive_full_screen)
                } else {
                    activity.binding.frameSix.visibility = View.VISIBLE
                    activity.binding.btnFullScreen.loadFromResource(R.drawable.ic_active_full_screen)
                }
                // The update task is posted to pianoView's queue, so it runs after this handler
                // returns rather than inline.
                activity.pianoView.post(PianoUpdateTask(activity, 5))
                AnalyticsLogger.logEvent("on_piano_button_full_screen_clicked")
            }

            // toggle note names
            8 -> {
                // isActiveScreen records whether note names are on. Turning them off passes 3 to
                // setShowNoteName and turning them on passes 1. Codes 17, 19 and 20 set 1, 2 or 3
                // directly without touching this flag or its icon.
                if (activity.isActiveScreen) {
                    activity.isActiveScreen = false
                    activity.binding.btnNoteLabel.setImageResource(R.drawable.ic_show_note_off)
                    activity.pianoView.setShowNoteName(3)
                } else {
                    activity.isActiveScreen = true
                    activity.binding.btnNoteLabel.setImageResource(R.drawable.ic_show_note_onl)
                    activity.pianoView.setShowNoteName(1)
                }
                AnalyticsLogger.logEvent("on_piano_button_show_note_clicked")
            }

            // toggle pitch (echo)
            9 -> {
                // isMuted holds the echo state here: true means echo is on. Only the switch-on
                // path logs the PITCH_ON event.
                if (activity.isMuted) {
                    activity.isMuted = false
                    activity.binding.imageFour.setImageResource(R.drawable.ic_show_note_off)
                    activity.pianoView.setIsEcho(false)
                } else {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_MENU_CLICK_BTN_PITCH_ON")
                    activity.isMuted = true
                    activity.binding.imageFour.setImageResource(R.drawable.ic_show_note_onl)
                    activity.pianoView.setIsEcho(true)
                }
                AnalyticsLogger.logEvent("on_piano_button_pitch_clicked")
            }

            // toggle reverb
            10 -> {
                // Reverb cannot change while isLearnPlaying is set; the click event is still
                // logged in both cases.
                if (activity.isLearnPlaying) Toast.makeText(activity, activity.getString(R.string.not_change_reverb), Toast.LENGTH_SHORT).show()
                else {
                    if (activity.isReverbOn) {
                        activity.binding.imgReverb.setImageResource(R.drawable.ic_show_note_off)
                        activity.isReverbOn = false
                    } else {
                        activity.binding.imgReverb.setImageResource(R.drawable.ic_show_note_onl)
                        activity.isReverbOn = true
                    }
                    // The new state is saved under "IS_REVERB". apply() writes it asynchronously,
                    // so the in-memory flag is the value used right away.
                    val editor = AppPrefs.get(activity).editor
                    editor.putBoolean("IS_REVERB", activity.isReverbOn)
                    editor.apply()
                }
                AnalyticsLogger.logEvent("on_piano_button_reverb_clicked")
            }

            // open the menu
            15 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_MENU_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_MENU")
                // Opening the menu shows the background dialog and the scroll container and hides
                // rowFour. Code 13 closes it through hideBackgroundDialog, while 16 hides
                // backgroundDialog together with columnTwo.
                activity.backgroundDialog.visibility = View.VISIBLE
                activity.binding.scrollContainer.visibility = View.VISIBLE
                activity.binding.rowFour.visibility = View.GONE
            }

            14 -> activity.binding.rowFour.visibility = View.GONE

            16 -> {
                activity.backgroundDialog.visibility = View.GONE
                activity.binding.columnTwo.visibility = View.GONE
            }

            17 -> {
                activity.pianoView.setShowNoteName(1)
                activity.backgroundDialog.visibility = View.GONE
            }

            19 -> {
                activity.pianoView.setShowNoteName(2)
                activity.backgroundDialog.visibility = View.GONE
            }

            20 -> {
                activity.pianoView.setShowNoteName(3)
                activity.backgroundDialog.visibility = View.GONE
            }

            // open the record list behind an interstitial
            21 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_RECORD_LIST_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_RECORD_LIST")
                InterAds.showInter("inter_screen_piano_button_record_list") { PlayPianoLauncher(activity, 10).invoke() }
            }

            // home; stops recording first when it is running
            12 -> {
                AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_HOME")
                // While recording, home does not navigate. It runs the click handler attached to
                // titleText instead, so stopping follows that handler's path.
                if (activity.isRecording) activity.binding.titleText.performClick()
                else InterAds.showInter("inter_screen_piano_button_home") { PlayPianoLauncher(activity, 12).invoke() }
            }

            // start or stop recording
            11 -> {
                AnalyticsLogger.logEvent("on_piano_button_record_clicked")
                // Auto play is stopped before both starting and stopping a recording.
                activity.pianoView.stopAutoPlay()
                if (!activity.isRecording) activity.showRecordChooser()
                else {
                    // isRecording is cleared before the save flow. isRecordingStarted then picks
                    // between the path that uses mediaRecorder and the path that uses the notes
                    // captured by pianoView.
                    activity.isRecording = false
                    if (activity.isRecordingStarted) {
                        activity.updateRecordingUi(false)
                        try {
                            // MediaRecorder.stop() throws a RuntimeException when it has no valid
                            // data to finalize. The exception is caught and printed here, so the
                            // rename dialog can still open.
                            activity.mediaRecorder?.stop()
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        val file = activity.recordFile
                        // The rename dialog appears only if recordFile is set; otherwise stopping
                        // ends here with the UI already reset.
                        if (file != null) {
                            val dialogRename = Dialog(activity)
                            dialogRename.setContentView(R.layout.dialog_rename)
                            AnalyticsLogger.logEvent("DIALOG_SAVE")
                            val etRename = dialogRename.findViewById<EditText>(R.id.editTextRename)
                            val btnRenameSave = dialogRename.findViewById<TextView>(R.id.btnOk)
                            val btnRenameCancel = dialogRename.findViewById<TextView>(R.id.btnCancel)
                            // The default name is "Record_" followed by the current epoch
                            // milliseconds, so two saves made in different milliseconds get
                            // different names.
                            etRename.setText("Record_" + System.currentTimeMillis())
                            // Saving passes the file to SaveRecordingListener. Cancel uses
                            // DialogDismissListener with code 1, while the note path below uses
                            // code 2.
                            btnRenameSave.setOnClickListener(SaveRecordingListener(etRename, activity, file, dialogRename))
                            btnRenameCancel.setOnClickListener(DialogDismissListener(dialogRename, 1))
                            dialogRename.show()
                        }
                    } else {
                        activity.updateRecordingUi(false)
                        // Note capture is switched off before recordedNotes is read, so the list
                        // holds no notes played after the stop.
                        activity.pianoView.recording = false
                        val recordedNotes = activity.pianoView.recordedNotes
                        // With no notes captured, no dialog opens and songList is left unchanged.
                        if (recordedNotes.isNotEmpty()) {
                            val dialogRename = Dialog(activity)
                            dialogRename.setContentView(R.layout.dialog_rename)
                            AnalyticsLogger.logEvent("DIALOG_SAVE")
                            val etRename = dialogRename.findViewById<EditText>(R.id.editTextRename)
                            val btnRenameSave = dialogRename.findViewById<TextView>(R.id.btnOk)
                            val btnRenameCancel = dialogRename.findViewById<TextView>(R.id.btnCancel)
                            etRename.setText("Record_" + System.currentTimeMillis())
                            btnRenameSave.setOnClickListener(SaveRecordingListener(recordedNotes, dialogRename, etRename, activity))
                            btnRenameCancel.setOnClickListener(DialogDismissListener(dialogRename, 2))
                            dialogRename.show()
                            // songList is cleared only after the dialog is shown. The save
                            // listener keeps its own reference to recordedNotes.
                            activity.songList.clear()
                        }
                    }
                }
            }

            // larger keys
            1 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_SIZE_KEY_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_SIZE_KEY")
                // Each click adds 10 up to a cap of 40; starting from a multiple of 10 the level
                // stays between -40 and 40. For example, 30 becomes 40, and the next click does
                // nothing.
                if (activity.keySizeLevel < 40) {
                    activity.keySizeLevel += 10
                    // keyWidthOffset takes the new level, and invalidate() makes the view redraw
                    // with it.
                    activity.pianoView.apply { keyWidthOffset = activity.keySizeLevel; invalidate() }
                    // If setupSeekBarThumb throws IllegalArgumentException, the error is printed
                    // and the new key size is kept.
                    try {
                        activity.setupSeekBarThumb()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }

            // smaller keys
            0 -> {
                if (AppPrefs.get(activity).mode() == 1) AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_SIZE_KEY_FO") else AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_SIZE_KEY")
                // This mirrors the larger-keys branch: each click subtracts 10, down to a floor of
                // -40.
                if (activity.keySizeLevel > -40) {
                    activity.keySizeLevel -= 10
                    activity.pianoView.apply { keyWidthOffset = activity.keySizeLevel; invalidate() }
                    try {
                        activity.setupSeekBarThumb()
                    } catch (e: IllegalArgumentException) {
                        e.printStackTrace()
                    }
                }
            }

            // Code 4 jumps the seek bar straight to 100, and code 6 jumps it to 0.
            4 -> activity.seekBar.progress = 100

            3 -> {
                // The step is 5, clamped at 100: 98 becomes 103, which is clamped to 100, before
                // the value is pushed to seekBar.
                activity.seekBarProgress += 5
                if (activity.seekBarProgress > 100) activity.seekBarProgress = 100
                activity.seekBar.progress = activity.seekBarProgress
            }

            6 -> activity.seekBar.progress = 0

            5 -> {
                // The step is 5, clamped at 0: 3 becomes -2, which is clamped to 0.
                activity.seekBarProgress -= 5
                if (activity.seekBarProgress < 0) activity.seekBarProgress = 0
                activity.seekBar.progress = activity.seekBarProgress
            }

            // open the ramadan style
            else -> {
                // The Ramadan style uses the same recording guard, then logs its events and
                // launches with code 11 behind the "inter_screen_piano_button_ramadan"
                // interstitial.
                if (activity.isRecording) Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                else {
                    AnalyticsLogger.logEvent("Screen_Piano_Click_Ramadan_Button")
                    Tracking.logEvent("button_custom_styles_click", AdCallbackDispatcher(28))
                    InterAds.showInter("inter_screen_piano_button_ramadan") { PlayPianoLauncher(activity, 11).invoke() }
                }
            }
        }
    }
}
