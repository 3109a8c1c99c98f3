/*
 * Handles taps on buttons inside a piano-screen dialog, and the constructor's action number
 * chooses what a tap does. Actions 0 and 1 open DoubleKeyboardActivity with EXTRA_TWO_PLAYER set
 * to false or true. The activity is started from the callback passed to InterAds.showInter, and
 * each of these taps also records a clicked flag and an analytics event. Action 2 starts recording
 * or asks for permissions, and any other value puts the activity into keyboard recording mode.
 * Every branch dismisses the dialog.
 */
package app.piano.handlers

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsLogger
import com.lorleza.learnpiano.playmusic.instrument.playpiano.DoubleKeyboardActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.ad.inter.InterAds

/**
 * The action value is fixed per instance; PlayPianoClickListener builds one instance per dialog
 * button, passing 0 for double keys and 1 for two players.
 */
class PianoDialogClickListener(
    private val dialog: Dialog,
    private val activity: PlayPianoActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                dialog.dismiss()
                val intent = Intent(activity, DoubleKeyboardActivity::class.java).apply {
                    putExtra("EXTRA_TWO_PLAYER", false)
                }
                InterAds.showInter("inter_screen_piano_button_double_keys") {
                    activity.startActivity(intent)
                }
                // The flag is written at tap time rather than inside the ad callback, so it is set
                // even if that callback never starts the activity.
                activity.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_IS_CLICKED_DOUBLE_KEYS", true).apply()
                AnalyticsLogger.logEvent("on_piano_button_double_keys_clicked")
            }
            1 -> {
                dialog.dismiss()
                val intent = Intent(activity, DoubleKeyboardActivity::class.java).apply {
                    putExtra("EXTRA_TWO_PLAYER", true)
                }
                InterAds.showInter("inter_screen_piano_button_two_players") {
                    activity.startActivity(intent)
                }
                activity.getSharedPreferences("apero_ad_pref", Context.MODE_PRIVATE).edit()
                    .putBoolean("KEY_IS_CLICKED_2PLAYER", true).apply()
                AnalyticsLogger.logEvent("on_piano_button_2_player_clicked")
            }
            2 -> {
                AnalyticsLogger.logEvent("DIALOG_CHOOSE_CLICK_BTN_MIC")
                dialog.dismiss()
                // Recording starts only when the microphone permission is granted and
                // isStorageReady() is true; if either fails, both permissions are requested
                // together under request code 101.
                if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED &&
                    activity.isStorageReady()) {
                    activity.startRecording()
                } else {
                    ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE), 101)
                }
            }
            else -> {
                AnalyticsLogger.logEvent("DIALOG_CHOOSE_CLICK_BTN_KEYBOARD")
                dialog.dismiss()
                // Marks recording as active but not yet started, then empties recordedNotes and
                // songList so the new take holds no notes from an earlier one.
                activity.isRecordingStarted = false
                activity.isRecording = true
                activity.updateRecordingUi(true)
                activity.pianoView.recording = true
                activity.pianoView.recordedNotes.clear()
                activity.songList.clear()
            }
        }
    }
}
