/*
 * Handles clicks on the piano screen's buttons, and the action number given at construction
 * chooses the behaviour. Action 0 imports audio. On first use it inflates the audio controller
 * from a stub, checks its views and stores them as musicControlBinding. It then wires those views
 * back to this class with actions 6 to 9 and to PlayerSeekBarListener. Other actions open the
 * key-mode dialog, toggle playback, stop autoplay, open the payment screen, close or pause the
 * background music, show or hide an overlay, and open the recording fragment, all by reading and
 * changing PlayPianoActivity's fields directly.
 */
package app.piano.handlers

import android.app.Dialog
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import app.analytics.AnalyticsLogger
import app.navigation.Navigator
import app.prefs.AppPrefs
import app.ui.binding.MusicControlBinding
import app.utils.ViewUtils
import app.viewbinding.ViewBinder
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.ad.inter.InterAds

/**
 * Values 0 to 8 each have their own branch; 9 and any other value open the record fragment.
 */
class PlayPianoClickListener(
    private val activity: PlayPianoActivity,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                if (AppPrefs.getInstance(activity).variant == 1) {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_IMPORT_FO")
                } else {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_IMPORT")
                }

                // The controller is built only once; later import clicks find musicControlBinding
                // set and go straight to opening the picker.
                if (activity.musicControlBinding == null) {
                    // Inflate the audio controller and bind its views; yields the id of a missing view, if any
                    val root = activity.binding.stubOne.inflate()
                    // The run block returns the id of the first view it cannot find, or null once
                    // everything is bound and wired, so the single check below turns any missing
                    // view into an exception.
                    val missingId: Int? = run {
                        val closeButton = ViewBinder.findChildViewById(R.id.bt_close_menu_audio, root) as AppCompatImageView?
                            ?: return@run R.id.bt_close_menu_audio
                        val playPauseButton = ViewBinder.findChildViewById(R.id.bt_play_pause_audio, root) as ImageButton?
                            ?: return@run R.id.bt_play_pause_audio
                        val volumeGroup = ViewBinder.findChildViewById(R.id.gVolume, root) as Group?
                            ?: return@run R.id.gVolume
                        // imageView3, iv_icon_audio and tv_audio_volume must exist, but they are
                        // not kept in the binding.
                        ViewBinder.findChildViewById(R.id.imageView3, root) as ImageView?
                            ?: return@run R.id.imageView3
                        ViewBinder.findChildViewById(R.id.iv_icon_audio, root) as ImageView?
                            ?: return@run R.id.iv_icon_audio
                        val menuIcon = ViewBinder.findChildViewById(R.id.iv_menu_audio, root) as ImageView?
                            ?: return@run R.id.iv_menu_audio
                        // The inflated root must be a ConstraintLayout or this cast throws; it is
                        // passed to MusicControlBinding twice, in the first and sixth positions.
                        val rootLayout = root as ConstraintLayout
                        val audioSeekBar = ViewBinder.findChildViewById(R.id.sb_audio_player, root) as SeekBar?
                            ?: return@run R.id.sb_audio_player
                        val currentTimeText = ViewBinder.findChildViewById(R.id.tv_audio_current_time, root) as TextView?
                            ?: return@run R.id.tv_audio_current_time
                        val durationText = ViewBinder.findChildViewById(R.id.tv_audio_duration, root) as TextView?
                            ?: return@run R.id.tv_audio_duration
                        val nameText = ViewBinder.findChildViewById(R.id.tv_audio_name, root) as TextView?
                            ?: return@run R.id.tv_audio_name
                        ViewBinder.findChildViewById(R.id.tv_audio_volume, root) as TextView?
                            ?: return@run R.id.tv_audio_volume

                        // musicControlBinding is set only after every lookup has succeeded, so a
                        // missing view leaves it null.
                        activity.musicControlBinding = MusicControlBinding(
                            rootLayout, closeButton, playPauseButton, volumeGroup, menuIcon,
                            rootLayout, audioSeekBar, currentTimeText, durationText, nameText
                        )
                        // Closing the controller maps to action 6, which releases the player and
                        // hides the controller.
                        closeButton.setOnClickListener(PlayPianoClickListener(activity, 6))

                        // A Group is not clickable itself, so the listener goes on every referenced view
                        activity.musicControlBinding?.let { controls ->
                            val group = controls.volumeGroup
                            val listener = PlayPianoClickListener(activity, 7)
                            for (id in group.referencedIds) {
                                group.rootView.findViewById<View>(id).setOnClickListener(listener)
                            }
                        }

                        // Two seek bars share PlayerSeekBarListener: the controller's bar uses
                        // mode 0 and seekBarTwo uses mode 1.
                        activity.musicControlBinding?.audioSeekBar?.setOnSeekBarChangeListener(PlayerSeekBarListener(activity, 0))

                        activity.musicControlBinding?.playPauseButton?.setOnClickListener(PlayPianoClickListener(activity, 8))

                        // Action 9 has no branch of its own and falls to the default, which opens
                        // the record fragment.
                        activity.musicControlBinding?.menuIcon?.setOnClickListener(PlayPianoClickListener(activity, 9))

                        activity.binding.seekBarTwo.setOnSeekBarChangeListener(PlayerSeekBarListener(activity, 1))
                        null
                    }
                    if (missingId != null) {
                        val resourceName = root.resources.getResourceName(missingId)
                        throw NullPointerException("Missing required view with ID: $resourceName")
                    }
                }

                // When isStorageReady() is false the picker opens straight away; when it is true
                // the picker opens from the interstitial callback. In both paths rlPlayControls is
                // pointed at panelMiddle at the same moment the picker opens.
                if (!activity.isStorageReady()) {
                    activity.openAudioPicker()
                    activity.rlPlayControls = activity.binding.panelMiddle
                } else {
                    InterAds.showInter("inter_screen_piano_button_import_audio") {
                        activity.openAudioPicker()
                        activity.rlPlayControls = activity.binding.panelMiddle
                    }
                }

                // togglePlayback is called only while isLearnPlaying is true, so importing toggles
                // a running learn session and never starts a stopped one.
                if (activity.isLearnPlaying) {
                    activity.togglePlayback()
                }
                AnalyticsLogger.logEvent("on_piano_button_import_audio_clicked")
            }
            1 -> {
                if (AppPrefs.getInstance(activity).variant == 1) {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_KEY_MODE_FO")
                } else {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_CLICK_BTN_KEY_MODE")
                }

                // Switching key mode is refused while recording, and a short toast is shown
                // instead of the dialog.
                if (activity.isRecording) {
                    Toast.makeText(activity, activity.getString(R.string.msg_stop_recording_before_use_this_function), Toast.LENGTH_SHORT).show()
                } else {
                    val dialog = Dialog(activity).apply {
                        setContentView(R.layout.dialog_keys_mode)
                        window?.setBackgroundDrawableResource(android.R.color.transparent)
                        window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                        window?.setGravity(Gravity.CENTER)
                        window?.setBackgroundDrawable(null)
                    }
                    // Each dialog option gets its own PianoDialogClickListener that holds the
                    // dialog, so that listener can dismiss it: 0 for double keys, 1 for two
                    // players.
                    dialog.findViewById<View>(R.id.fl_double_keys).setOnClickListener(PianoDialogClickListener(dialog, activity, 0))
                    dialog.findViewById<View>(R.id.fl_two_players).setOnClickListener(PianoDialogClickListener(dialog, activity, 1))
                    dialog.show()
                }
            }
            2 -> {
                activity.togglePlayback()
            }
            3 -> {
                activity.binding.titleText.visibility = View.VISIBLE
                // Reuses whatever click handler sectionTwo has instead of repeating its logic
                // here.
                activity.binding.sectionTwo.performClick()
            }
            4 -> {
                // Clearing selectedAutoPlay and stopping the piano's autoplay together end the
                // auto-play session; the overlay is hidden only when overlayBinding exists.
                activity.selectedAutoPlay = null
                activity.binding.titleText.visibility = View.VISIBLE
                activity.pianoView.stopAutoPlay()
                activity.overlayBinding?.root?.let { ViewUtils.hide(it) }
            }
            5 -> {
                if (AppPrefs.getInstance(activity).variant == 1) {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_MENU_CLICK_BTN_REMOVE_ADS_FO")
                } else {
                    AnalyticsLogger.logEvent("SCREEN_PIANO_MENU_CLICK_BTN_REMOVE_ADS")
                }
                AnalyticsLogger.logTrackedEvent("on_payment_clicked_from_menu_piano")
                Navigator.openPayment(activity, "PLAY PIANO", "piano_menu_remove_ad")
            }
            6 -> {
                // Releases the background player and clears isMusicPlaying, so a later action 8
                // goes to resumeBackgroundMusic.
                activity.releaseMediaPlayer()
                activity.isMusicPlaying = false
                activity.setControllerVisible(false)
            }
            7 -> {
                // Toggles the overlay. Showing it schedules PianoUpdateTask action 7 three seconds
                // later, which hides the overlay unless isFirstLaunch keeps it re-posting. Hiding
                // it removes every pending callback and message on mainHandler, not just that
                // task.
                val wasShowing = activity.isAdShowing
                activity.isAdShowing = !wasShowing
                if (wasShowing) {
                    activity.mainHandler.removeCallbacksAndMessages(null)
                    activity.binding.overlayOne.visibility = View.GONE
                } else {
                    activity.binding.overlayOne.visibility = View.VISIBLE
                    activity.mainHandler.postDelayed(PianoUpdateTask(activity, 7), 3000L)
                }
            }
            8 -> {
                // isMusicPlaying decides between pause and resume. Pausing also swaps the button
                // icon to the play image and clears the flag, while resuming is left entirely to
                // resumeBackgroundMusic.
                if (activity.isMusicPlaying) {
                    activity.backgroundPlayer?.pause()
                    activity.musicControlBinding?.playPauseButton?.setImageResource(R.drawable.ic_play_audio)
                    activity.isMusicPlaying = false
                } else {
                    activity.resumeBackgroundMusic()
                }
            }
            else -> {
                activity.showRecordFragment()
            }
        }
    }
}
