package pianoscreen

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.analytics.AnalyticsTracker
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * The record choice dialog: mode 2 records the microphone (asking for it first, request code 101),
 * mode 3 records the keys.
 */
class DialogClickListener(private val dialog: Dialog, private val activity: PlayPianoActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
        if (mode == 2) {
            AnalyticsTracker.logEvent("DIALOG_CHOOSE_CLICK_BTN_MIC")
            if (ContextCompat.checkSelfPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                activity.startRecording()
            } else {
                ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.RECORD_AUDIO), 101)
            }
        } else {
            AnalyticsTracker.logEvent("DIALOG_CHOOSE_CLICK_BTN_KEYBOARD")
            activity.pianoView.recordedNotes.clear()
            activity.songList.clear()
            activity.pianoView.recording = true
            activity.setRecordingUi(true)
        }
    }
}
