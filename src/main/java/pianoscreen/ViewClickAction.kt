package pianoscreen

import android.content.Intent
import android.view.View
import android.widget.Toast
import app.analytics.AnalyticsTracker
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity
import com.lorleza.learnpiano.playmusic.instrument.theme.ThemeActivity
import com.tech.libAds.ad.inter.InterAds
import app.piano.handlers.PianoButtonListener
import app.piano.handlers.PlayPianoClickListener
import androidx.appcompat.app.AlertDialog

/**
 * The piano screen's buttons, one mode a button (see PlayPianoActivity.onCreate). The screens
 * that send a result back use the request codes onActivityResult reads: 102 the song list, 284 the
 * styles, 285 the sounds.
 */
class ViewClickAction(private val activity: PlayPianoActivity, private val mode: Int) : View.OnClickListener {

    override fun onClick(view: View?) {
        when (mode) {
            // the auto play list (also the songs tab)
            0, 23 -> {
                val adapter = activity.adapter ?: return
                activity.loadAutoPlayList()
                AlertDialog.Builder(activity)
                    .setAdapter(adapter) { dialog, which ->
                        dialog.dismiss()
                        playFromList(activity.autoPlayList[which], which)
                    }
                    .show()
            }
            // the settings shortcuts open the settings panel
            1, 2, 3, 4, 5, 12, 13 -> activity.openSettings()
            // the piano's own button actions: note names, record, smaller and larger keys
            15 -> PianoButtonListener(activity, 8).onClick(view!!)
            9 -> PianoButtonListener(activity, 11).onClick(view!!)
            16 -> PianoButtonListener(activity, 0).onClick(view!!)
            17 -> PianoButtonListener(activity, 1).onClick(view!!)
            // sounds
            6, 29 -> {
                if (refusedWhileRecording()) return
                InterAds.showInter("inter_screen_piano_button_sounds") {
                    activity.startActivityForResult(Intent(activity, JalveNorActivity::class.java), 285)
                }
            }
            7 -> activity.onBackPressedDispatcher.onBackPressed()
            // reverb: the piano's own branch
            8 -> PianoButtonListener(activity, 10).onClick(view!!)
            // the recordings
            10, 18 -> {
                activity.hideDialog()
                activity.startActivity(Intent(activity, ManagerFilesActivity::class.java))
                AnalyticsTracker.logEvent("on_piano_button_record_list_clicked")
            }
            // the key modes: double keys or two players, the piano's own branch
            11 -> PlayPianoClickListener(activity, 1).onClick(view)
            14 -> activity.hideDialog()
            // background music on or off
            19 -> {
                val player = activity.mediaPlayer ?: return
                if (activity.isMusicPlaying) {
                    player.pause()
                    activity.isMusicPlaying = false
                } else {
                    activity.resumeMusic()
                }
            }
            20 -> {
                if (refusedWhileRecording()) return
                InterAds.showInter("inter_screen_piano_button_guitar") {
                    activity.startActivity(Intent(activity, GuitarScreenActivity::class.java))
                }
            }
            // the learn songs and the saved auto play files, the piano's own branch: the play bar
            // first, then the list, whose choice comes back under 102
            21, 22 -> PianoButtonListener(activity, 21).onClick(view!!)
            24 -> activity.startActivity(Intent(activity, ThemeActivity::class.java))
            25 -> openStyles("inter_screen_piano_button_christmas", ChristmasGiftActivity::class.java)
            26 -> openStyles("inter_screen_piano_button_new_year", NewYearEventActivity::class.java)
            27 -> openStyles("inter_screen_piano_button_ramadan", RamadanEventActivity::class.java)
            else -> openStyles("inter_screen_piano_button_styles", PrireNixActivity::class.java)
        }
    }

    private fun refusedWhileRecording(): Boolean {
        if (!activity.isRecordingActive && !activity.pianoView.recording) return false
        Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
        return true
    }

    private fun openStyles(placement: String, screen: Class<*>) {
        if (refusedWhileRecording()) return
        InterAds.showInter(placement) { activity.startActivityForResult(Intent(activity, screen), 284) }
    }

    /**
     * The first fourteen rows are the built-in learn songs, played by their number; the others are
     * saved recordings, played from their notes.
     */
    private fun playFromList(song: com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel, position: Int) {
        activity.hideDialog()
        if (position < 14) {
            activity.selectedAutoPlay = null
            activity.playerState = position
            activity.inflatePlayRecordController()
            activity.overlayBinding?.tvTitle?.text = song.name
            activity.loadLearnPiano()
        } else {
            activity.selectedAutoPlay = song
            PlayPianoActivity.isAutoPlaying = false
            activity.startAutoPlay()
        }
    }
}
