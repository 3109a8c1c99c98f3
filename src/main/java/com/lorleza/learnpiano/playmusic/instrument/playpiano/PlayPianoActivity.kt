/*
 * Hosts an on-screen piano keyboard (PianoView) and the controls around it. From here a saved
 * recording or a bundled learn song can be played on the keys, the microphone can be recorded to
 * an .aac file in filesDir, a looping background track plays through MediaPlayer, and settings or
 * audio-import fragments open in settings_container. onCreate must run before anything else,
 * because it fills the lateinit fields (binding, pianoView, handler on a background HandlerThread,
 * runnable, repository) that clicks, results and lifecycle callbacks rely on. Playback state lives
 * in flags (isAutoPlaying, isLearnSongPlaying, isRecordStarted, isRecordingActive, isMusicPlaying)
 * that startAutoPlay, onPlayClicked and onPlayFinished flip while resetting the play seek bar and
 * icon. Results from other screens arrive in onActivityResult under request codes 102, 284 and 285
 * and reload a track, a theme or a sound.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano

import app.analytics.AnalyticsTracker
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.PackageManager
import android.content.res.AssetManager
import android.Manifest
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.SeekBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.prefs.PrefsHolder as AppSharedPrefs
import com.android.billingclient.api.ProductDetails
import com.oblabex.pianoview.entity.Piano
import com.oblabex.pianoview.entity.AutoPlayEntity
import com.oblabex.pianoview.utils.PianoThemeLoader
import com.oblabex.pianoview.utils.SoundPoolHelper
import com.oblabex.pianoview.view.PianoView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import com.lorleza.learnpiano.playmusic.instrument.model.Songs
import com.lorleza.learnpiano.playmusic.instrument.model.remote.HolidaySeason
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseSDK
import com.tencent.mmkv.MMKV
import tracking.AdTimingState
import premium.HolidayUtils
import app.prefs.AppPrefs as PrefsProvider
import prefs.AdsPrefs
import dialogs.Halloween2025Dialog
import dialogs.PermissionDialog
import dialogs.SessionDialog
import events.DecorViewHolder
import events.SessionDialogEvent
import halloween.HalloweenDialogCallback
import helpers.ExceptionHandler
import app.callback.ImageLoader
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import musicbinding.MusicPlayerBinding
import backpress.BackPressHandler
import overlay.LayoutAutoPlayOverlayBinding
import app.piano.handlers.AutoPlayAdapter as AutoPlayListAdapter
import app.piano.handlers.PianoButtonListener
import app.piano.handlers.PianoUpdateTask
import app.importaudio.ImportAudioScreen
import app.ui.binding.MusicControlBinding
import pianoscreen.ButtonClickAction
import pianoscreen.DelayedPlayRunnable
import app.piano.handlers.PianoDialogClickListener as DialogClickListener
import pianoscreen.LazyInitializer
import pianoscreen.PermissionDialogEvent
import pianoscreen.PremiumCallback
import pianoscreen.RecordTimerTask
import pianoscreen.SeekBarListener
import pianoscreen.ViewClickAction
import pianoscreen.WelcomeDialogController
import session.SessionDialogState
import settings.PianoSettingsCallback
import settings.PianoSettingsFragment
import songactions.SongPlayAction
import app.prefs.AppPrefs as PreferenceStore
import trackingparams.EventParamsBuilder
import v4.AutoPlayListener
import com.oblabex.pianoview.listener.LoadAudioListener
import com.oblabex.pianoview.listener.PianoEventListener
import viewbinding.PlayPianoBinding
import app.util.TimeFormatter
import app.utils.ViewUtils
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.util.concurrent.Executors

/**
 * Besides being the screen, the activity serves as the piano's event, auto-play and audio-load
 * listener and as the settings callback; onCreate hands this to pianoView for all three listener
 * slots.
 */
class PlayPianoActivity : Hilt_PlayPianoActivity(), PianoEventListener, AutoPlayListener, LoadAudioListener,
    PianoSettingsCallback {
    companion object {
        /**
         * Kept in the companion, so one value is shared by every instance of the activity;
         * onDestroy does not reset it, so a new instance sees whatever the last one left.
         */
        var isAutoPlaying = false

        @JvmStatic
        var createdCount: Int = 0

        /**
         * The keyboard recording saved last.
         */
        var currentAutoPlay: AutoPlayModel? = null

        @JvmStatic
        fun jsonToAutoList(json: String): ArrayList<AutoPlayEntity> {
            val gson = Gson()
            // The anonymous TypeToken subclass keeps the element type at runtime. Without it Gson
            // would build maps instead of AutoPlayEntity objects.
            val type: Type = object : TypeToken<ArrayList<AutoPlayEntity>>() {}.type
            return gson.fromJson(json, type)
        }
    }

    /**
     * Built in onCreate before loadAutoPlayList runs, since that method reads from it on its very
     * first call.
     */
    lateinit var repository: Repository
    lateinit var rcv: RecyclerView
    lateinit var backgroundDialog: LinearLayout
    private lateinit var txtDuration: TextView
    lateinit var seekBarPlay: SeekBar
    /**
     * The keyboard scroll position; onPianoInitFinish sets it to 50 to match the initial scroll,
     * and seekBarProgress exposes it to the step buttons.
     */
    private var playPosition = 0
    lateinit var binding: PlayPianoBinding
    private lateinit var btnSetting: ImageView
    /**
     * Null until inflateOverlay first inflates the view stub; every use in this class checks for
     * null or uses a safe call.
     */
    var overlayBinding: LayoutAutoPlayOverlayBinding? = null
    var musicPlayerBinding: MusicPlayerBinding? = null
    /**
     * Created in onCreate and posted on handler, whose looper is the background HandlerThread;
     * startAutoPlay posts it one second after a start, and every stop path removes it again.
     */
    lateinit var runnable: DelayedPlayRunnable
    var adapter: AutoPlayListAdapter? = null

    lateinit var seekBar: SeekBar
    lateinit var layoutLoading: FrameLayout
    private lateinit var progressBar: ProgressBar

    /**
     * When non-null, onPlayClicked starts this recording instead of a learn song; startAutoPlay's
     * stop branch and any unhandled activity result set it back to null.
     */
    var selectedAutoPlay: AutoPlayModel? = null

    private var sessionState: SessionDialogState? = null

    /**
     * The name typed for the last recording saved, and the notes of a keyboard recording as it
     * is saved.
     */
    var currentTitle: String? = null
    val songList = ArrayList<AutoPlayEntity>()
    private var callback: DecorViewHolder? = null

    /**
     * Built lazily the first time onCreate reads .value, and then reused for the session and
     * welcome dialogs.
     */
    private val welcomeController: Lazy<WelcomeDialogController> = lazy { WelcomeDialogController(this) }

    /**
     * Read from the BUNDLE_PLAY_FROM_WELCOME extra in onCreate; onSettingsBack uses it to pick
     * which action follows the permission dialog.
     */
    private var flagFromWelcome = false

    /**
     * Created once in onCreate and configured by startRecording; onPause stops it if a recording
     * is running, and onDestroy resets and releases it.
     */
    var recorder: MediaRecorder? = null
    var recordFile: File? = null

    private var isPlayingRecord = true
    /**
     * Holds the fourteen built-in titles first, followed by the saved recordings; the adapter's
     * items are set from this list in onCreate.
     */
    val autoPlayList = ArrayList<AutoPlayModel>()
    private val recordList = ArrayList<Any?>()
    private var autoPlayLoaded = false

    /**
     * The background loop is created here in onCreate; stopMediaPlayer releases it and leaves the
     * field null until something assigns a new player.
     */
    var mediaPlayer: MediaPlayer? = null
    private var isPlayingFromList = false

    /**
     * Bound to handlerThread's looper, so runnable runs off the main thread.
     */
    lateinit var handler: Handler
    private lateinit var handlerLoading: Handler
    /**
     * Started in onCreate before its looper is read, and ended in onDestroy with quitSafely, which
     * discards delayed messages that are not yet due.
     */
    private val handlerThread = HandlerThread("Thread")
    private val speed = 7.05f
    private var currentStyle = ""
    private val pianoCallback: DecorViewHolder = DecorViewHolder(this, 25)
    lateinit var pianoView: PianoView
    private var layoutMain: RelativeLayout? = null

    fun loadAutoPlayList() {
        // Clearing first means repeated calls rebuild the list instead of appending duplicates.
        // The fixed titles are in the same order as playerState cases 0 to 13 in loadLearnPiano,
        // so row 4, "All Of Me", matches case 4, all_of_me.json.
        autoPlayList.clear()

        autoPlayList.add(AutoPlayModel(0, "Happy birthday", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Jingle bell", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Little star", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Last Christmas", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "All Of Me", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Beethoven 5th Symphony", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Let It Go", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Call Me Maybe", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Faded", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Kiss The Rain", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Bad Style", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "We wish you a merry Christmas", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Happy new year", "", 0L, false))
        autoPlayList.add(AutoPlayModel(0, "Flower", "", 0L, false))

        // The cast requires getAll to return an ArrayList; any other List implementation would
        // throw ClassCastException here.
        autoPlayList.addAll(repository.getAll() as ArrayList<AutoPlayModel>)
        // The safe call skips the refresh while no adapter exists; in onCreate the adapter is set
        // before this method's first call.
        adapter?.notifyDataSetChanged()
    }

    private val welcomeLazy = lazy(LazyInitializer(this, 0))
    /**
     * Set by openSettings while the settings fragment is open and cleared by hideOverlay;
     * onSettingsBack reads it to decide whether to just close settings.
     */
    var hasStarted = false

    private var overlayVisible = false

    /**
     * Hiện layoutSoundPack nếu assets có b00.ogg, ngược lại ẩn đi;
     * sau đó cập nhật biểu tượng reverb theo IS_REVERB.
     */
    fun loadBackgroundFlag() {
        // Any IOException while listing the assets falls back to hiding the sound pack layout, the
        // same result as a listing with no match.
        val assets: AssetManager = getAssets()

        // Danh sách file trong thư mục gốc của assets
        try {
            // The loop needs an exact, case-sensitive name match; b00.OGG or a copy in a subfolder
            // would not count.
            val files = assets.list("") // "" để báo hiệu list ở root assets
            if (files == null) {
                binding.layoutSoundPack.visibility = View.GONE
            } else {
                var hasBg = false
                for (name in files) {
                    if ("b00.ogg" == name) {
                        hasBg = true
                        break
                    }
                }

                if (hasBg) {
                    binding.layoutSoundPack.visibility = View.VISIBLE

                } else {
                    binding.layoutSoundPack.visibility = View.GONE

                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
            binding.layoutSoundPack.visibility = View.GONE
        }
        val isReverb: Boolean =
            PreferenceStore.get(this).preferences.getBoolean("IS_REVERB", false)
        if (isReverb) {
            binding.imgReverb.setImageResource(R.drawable.ic_reverb_selected)
            // isPlayingFromList is the backing field of isReverbOn, so this keeps the in-memory
            // reverb state equal to the stored flag each time the method runs.
            isPlayingFromList = true
        } else {
            binding.imgReverb.setImageResource(R.drawable.ic_reverb_unselected)
            isPlayingFromList = false
        }
    }

    /**
     * Sizes one buffer from available(), fills it with a single read and decodes it as UTF-8. Any
     * failure closes the stream and returns null, and the null leaves loadLearnPiano with an empty
     * note list.
     */
    fun readAssetText(name: String): String? {
        var `is`: InputStream? = null
        try {
            `is` = assets.open(name)
            val size = `is`.available()
            val buffer = ByteArray(size)
            `is`.read(buffer)
            `is`.close()
            return String(buffer, Charset.forName("UTF-8"))
        } catch (e: Throwable) {
            try {
                `is`?.close()
            } catch (ignored: Throwable) {
            }
            e.printStackTrace()
            return null
        }
    }

    /**
     * Set together with isRecordingActive once the microphone recorder has actually started;
     * onPause clears it, and while it is true onPlayClicked only shows a toast.
     */
    var isRecordStarted = false

    fun onPlayClicked() {
        // Decision order: during a microphone recording nothing plays. Otherwise a running saved
        // song is stopped first, then a learn song is toggled off, or else the selected recording
        // starts, or else the learn song at playerState starts. With a saved song playing and
        // still selected, the first block stops it and startAutoPlay then finds isAutoPlaying
        // false and starts it again from zero.
        if (isRecordStarted) {
            Toast.makeText(this, getString(R.string.please_play_in_foreground), Toast.LENGTH_SHORT)
                .show()
            return
        }

        if (isAutoPlaying) {
            isAutoPlaying = false
            pianoView.stopAutoPlay()
            handler.removeCallbacks(runnable)
            seekBarPlay.setProgress(0)
        }

        // isLearnSongPlaying is the learn-song playback flag set by loadLearnPiano, not the
        // recording state. Recording is tracked by isRecordStarted and isRecordingActive.
        if (isLearnSongPlaying) {
            pianoView.stopAutoPlay()
            isLearnSongPlaying = false
            if (overlayBinding != null) overlayBinding!!.btnPlay.setImageResource(R.drawable.ic_play_overlay_center)
        } else if (selectedAutoPlay != null) {
            startAutoPlay()
        } else {
            loadLearnPiano()
        }
    }

    fun startAutoPlay() {
        // The overlay is inflated on the first call only; later calls reuse it and just make it
        // visible and retitle it.
        inflateOverlay()
        if (overlayBinding != null) overlayBinding!!.root.visibility = View.VISIBLE
        if (overlayBinding != null) overlayBinding!!.tvTitle.setText(selectedAutoPlay?.name)

        // INVISIBLE rather than GONE keeps the record button's space, so the surrounding layout
        // does not shift while a song plays.
        binding.btnRecord.setVisibility(View.INVISIBLE)

        // This method toggles. A second call while playing stops the song and also clears
        // selectedAutoPlay, so the next onPlayClicked falls through to loadLearnPiano unless a new
        // track is chosen.
        if (isAutoPlaying) {
            isAutoPlaying = false
            pianoView.stopAutoPlay()
            selectedAutoPlay = null
            handler.removeCallbacks(runnable)
            seekBarPlay.setProgress(0)
            if (overlayBinding != null) overlayBinding!!.btnPlay.setImageResource(R.drawable.ic_play_overlay_center)
        } else {
            isAutoPlaying = true
            if (overlayBinding != null) overlayBinding!!.btnPlay.setImageResource(R.drawable.ic_pause_overlay_center)

            val json = selectedAutoPlay?.listAuto
            // A null listAuto still reaches pianoView.autoPlay as null, but the duration, seek bar and
            // timer are then left untouched.
            val autoList = if (json != null) jsonToAutoList(json) else null
            pianoView.autoPlay(autoList)

            if (autoList != null) {
                // Time is shown as total minutes and seconds. 95000 ms shows "01:35" and
                // 3,700,000 ms shows "61:40".
                txtDuration.setText(selectedAutoPlay?.time?.let { TimeFormatter.formatDuration(it) })
                // The bar's max is the track time cut to an Int, the same number txtDuration
                // formats. The double bang throws if the selection or its time is null at this
                // point.
                seekBarPlay.setMax(selectedAutoPlay?.time?.toInt()!!)
                seekBarPlay.setProgress(0)
                binding.tvSongName.setText(selectedAutoPlay?.name)

                // The first tick of runnable runs one second after the start, on the background
                // handler thread.
                handler.postDelayed(runnable, 1000)
            }
        }
    }

    fun openSettings() {
        // The background music is stopped and its player released before settings open, so
        // resumeMusic afterwards has no player to start.
        if (isMusicPlaying) {
            stopMediaPlayer()
            isMusicPlaying = false
            setMusicPlayerVisible(false)
        }
        val fragment = PianoSettingsFragment()
        fragment.onClose = LazyInitializer(this, 6)
        val tag = PianoSettingsFragment::class.java.simpleName
        // replace swaps out whatever fragment is in settings_container, and the back stack entry
        // lets the back button pop it.
        supportFragmentManager.beginTransaction()
            .replace(R.id.settings_container, fragment, tag)
            .addToBackStack(tag)
            .commit()
        hasStarted = true
    }

    fun loadLearnPiano() {
        // playerState picks one of fourteen assets, and the title view is set alongside it. A
        // value outside 0 to 13 matches no case, so the list stays empty and the title is
        // unchanged, yet autoPlay still gets the empty list and isLearnSongPlaying becomes true.
        var list = ArrayList<AutoPlayEntity>()
        when (playerState) {
            0 -> {
                readAssetText("happy_birthday.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_happy_birthday)
            }

            1 -> {
                readAssetText("jingle_bell.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_jingle_bell)
            }

            2 -> {
                readAssetText("little_star.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_little_star)
            }

            3 -> {
                readAssetText("last_christmas.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_last_christmas)
            }

            4 -> {
                readAssetText("all_of_me.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_all_of_me)
            }

            5 -> {
                readAssetText("beethoven_5th_symphony.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_beethoven_5th_symphony)
            }

            6 -> {
                readAssetText("let_it_go.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_let_it_go)
            }

            7 -> {
                readAssetText("call_me_maybe.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_call_me_maybe)
            }

            8 -> {
                readAssetText("faded.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_faded)
            }

            9 -> {
                readAssetText("kiss_the_rain.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_kiss_the_rain)
            }

            10 -> {
                readAssetText("bad_style.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_bad_style)
            }

            11 -> {
                readAssetText("we_wish_you_a_merry_christmas.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_we_wish_you_a_merry_christmas)
            }

            12 -> {
                readAssetText("happy_new_year.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_happy_new_year)
            }

            13 -> {
                readAssetText("flower.json")?.let { list = jsonToAutoList(it) }
                binding.tvLearnSongName.setText(R.string.song_flower)
            }
        }
        pianoView.autoPlay(list)
        isLearnSongPlaying = true
        if (overlayBinding != null) overlayBinding!!.btnPlay.setImageResource(R.drawable.ic_pause_overlay_center)
    }

    fun stopMediaPlayer() {
        // The finally clause always clears the field, even when stop throws IllegalStateException
        // for a player in the wrong state, so a second call does nothing.
        if (mediaPlayer != null) {
            try {
                if (mediaPlayer!!.isPlaying) {
                    mediaPlayer!!.isLooping = false
                }
                mediaPlayer!!.stop()
                mediaPlayer!!.release()
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                mediaPlayer = null
            }
        }
    }

    fun resumeMusic() {
        // With a null mediaPlayer the safe call starts nothing, but the pause icon and
        // isMusicPlaying = true are still set.
        try {
            mediaPlayer?.start()
            musicPlayerBinding?.btnPlayPause?.setImageResource(R.drawable.ic_pause_small_overlay)
            isMusicPlaying = true
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDownloading(progress: Int) {
        // The loader's progress value goes to the bar unchanged, so its range is whatever max the
        // layout gives progress_bar.
        progressBar.progress = progress
    }

    override fun onLoadAudioFail(throwable: Exception) {
        throwable.printStackTrace()
        layoutLoading.visibility = View.GONE
    }

    override fun onLoadAudioFinish() {
        layoutLoading.visibility = View.GONE
    }

    override fun onStartLoadAudio() {
        // The loading layout stays up until onLoadAudioFinish or onLoadAudioFail hides it.
        startTime = System.currentTimeMillis()
        layoutLoading.visibility = View.VISIBLE
    }

    override fun onPianoKeyClick(
        type: Piano.PianoKeyType,
        voice: Piano.PianoVoice,
        group: Int,
        positionOfGroup: Int
    ) {
    }

    override fun onCurrentTimePlay(currentTime: Int) {}

    override fun onSongSelected(song: Songs) {
        // The song is passed to SongPlayAction, which the interstitial call receives as its
        // callback under this placement name.
        InterAds.showInter("inter_screen_import_audio_button_play", callback = SongPlayAction(3, this, song))
    }

    override fun finish() {
        // finish does not destroy the activity at once, so pianoView is still there to stop and
        // release; onDestroy calls stopAutoPlay on it again later.
        super.finish()
        pianoView.stopAutoPlay()
        pianoView.release()
    }

    var isLearnSongPlaying = false

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Dispatch: 102 with 1234 plays the saved track whose id is in YOUR_TRACK; 102 with 123
        // plays the learn song at LEARN_PIANO; 102 with RESULT_OK opens the choose dialog; 284
        // with RESULT_OK applies a style; 285 with RESULT_OK applies a sound; every other result
        // except code 1234 clears the selection.
        super.onActivityResult(requestCode, resultCode, data)
        val fromTabKeysActivity: Boolean? = data?.getBooleanExtra("EXTRA_FROM_TAB_KEYS_RECORD", false)
        if (requestCode == 102 && resultCode == 1234) {
            // Null data or a missing extra gives id 0, which is then looked up like any other id.
            trackId = data?.getIntExtra("YOUR_TRACK", 0) ?: 0
            selectedAutoPlay = repository.getFileWithId(trackId)
            startAutoPlay()
            val idAuto: Int? = data?.getIntExtra("YOUR_TRACK", -1)
        } else if (requestCode == 102 && resultCode == 123) {
            playerState = data?.getIntExtra("LEARN_PIANO", 0) ?: 0
            loadLearnPiano()
        }
        // This chain goes on from the one above, so a 102 result handled there is not stopped by
        // the last branch, which any other result whose resultCode is not 1234 reaches.
        else if (requestCode == 102 && resultCode == Activity.RESULT_OK) {
            showChooseDialog()
        } else if (requestCode == 284 && resultCode == Activity.RESULT_OK) {
            if(data!=null)
            {
                // Read-then-write on the default MMKV store raises the applied-style counter by
                // one per applied style, for example from 4 to 5.
                var count : Int = MMKV.defaultMMKV().getInt("applyStyleCounter",0)
                MMKV.defaultMMKV().encode("applyStyleCounter", ++count)

                AdTimingState.addPoints(this,6)
                val isStyleChanged: Boolean = data.getBooleanExtra("EXTRA_STYLE_CHANGED", false)
                if (isStyleChanged) {
                    try {
                        // Theme loading, background, keys and toast share one try, so a failure
                        // anywhere in it also skips the toast.
                        val ptn = PianoThemeLoader.getPianoTheme(this)
                        ImageLoader.loadImage(binding.imgBg, ExceptionHandler.loadThemeBackground(this, ptn.bg))
                        pianoView.setTheme(ptn)
                        Toast.makeText(
                            this,
                            getString(R.string.style_applied_successfully),
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        } else if (requestCode == 285) {
            if (resultCode == Activity.RESULT_OK) {
                var count : Int = MMKV.defaultMMKV().getInt("applySoundCounter",0)
                MMKV.defaultMMKV().encode("applySoundCounter", ++count)
                AdTimingState.addPoints(this,6)
                // The when maps the chosen sound id to the preference key that holds its file
                // path. Unmatched names, including the default PIANO_SOUND_STANDARD, leave
                // prenameSound empty.
                val soundName: String = PrefsProvider.getInstance(this).preferences.getString("PREF_SOUND", "PIANO_SOUND_STANDARD").toString()
                var prenameSound = ""
                when (soundName) {
                    "PIANO_SOUND_CLASSICAL_MUSIC" -> {
                        prenameSound = "PREF_PATH_CLASSICAL"
                    }

                    "PIANO_SOUND_EARLY_JAZZ" -> {
                        prenameSound = "PREF_PATH_EARLY_JAZZ"
                    }

                    "PIANO_SOUND_CONCERT_GRAND" -> {
                        prenameSound = "PREF_PATH_CONCERT_GRAND"
                    }

                    "PIANO_SOUND_RAGTIME_TAPE" -> {
                        prenameSound = "PREF_PATH_RAGTIME_TAPE"
                    }

                    "PIANO_SOUND_ELECTRIC_JAZZ_FUSION" -> {
                        prenameSound = "PREF_PATH_ELECTRIC_JAZZ_FUSION"
                    }

                    "PIANO_SOUND_SHIMMERING_ARPEGGIOS" -> {
                        prenameSound = "PREF_PATH_SHIMMERING_ARPEGGIOS"
                    }

                    "PIANO_SOUND_BLUES" -> {
                        prenameSound = "PREF_PATH_BLUES"
                    }

                    "PIANO_SOUND_LOFI_BEATS" -> {
                        prenameSound = "PREF_PATH_LOFI_BEATS"
                    }

                    "PIANO_SOUND_HAMMERED_PIANO" -> {
                        prenameSound = "PREF_PATH_HAMMERED_PIANO"
                    }

                    "PIANO_SOUND_SYNTHWAVE" -> {
                        prenameSound = "PREF_PATH_SYNTHWAVE"
                    }

                    "PIANO_SOUND_SOFT_CINEMATIC" -> {
                        prenameSound = "PREF_PATH_SOFT_CINEMATIC"
                    }

                    "PIANO_SOUND_GLAM_ROCK" -> {
                        prenameSound = "PREF_PATH_GLAM_ROCK"
                    }

                    "PIANO_SOUND_CLASSIC_ELECTRIC" -> {
                        prenameSound = "PREF_PATH_CLASSIC_ELECTRIC"
                    }

                    "PIANO_SOUND_BOESENDOFER_GRAND_PIANO" -> {
                        prenameSound = "PREF_PATH_BOESENDOFER_GRAND_PIANO"
                    }

                    "PIANO_SOUND_STEINWAY_GRAND_PIANO" -> {
                        prenameSound = "PREF_PATH_STEINWAY_GRAND_PIANO"
                    }
                }
                binding.tvSoundName.text = getString(R.string.standard)
                try {
                    val name: String = PrefsProvider.getInstance(this).preferences.getString("PREF_SOUND", "PIANO_SOUND_STANDARD").toString()
                    val path: String = PrefsProvider.getInstance(this).preferences.getString(prenameSound, "").toString()
                    // The chosen name and path are copied into the SHARE_PREFERENCES file under
                    // PREF_NAME_SOUND and PREF_PATH_SOUND, using two separate edits that are each
                    // applied asynchronously.
                    applicationContext.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).edit().putString("PREF_NAME_SOUND", name).apply()
                    applicationContext.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).edit().putString("PREF_PATH_SOUND", path).apply()
                    // The sound pool is released and the keys built again, so the new sound loads.
                    pianoView.release()
                    pianoView.piano = null
                    pianoView.initPiano()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        } else if (resultCode != 1234) {
            selectedAutoPlay = null
            pianoView.stopAutoPlay()
            overlayBinding?.root?.let { ViewUtils.gone(it) }
        }
    }

    val mainHandler = Handler(Looper.getMainLooper())

    /**
     * Index 0 to 13 into the learn songs, in the order of loadLearnPiano's cases; it is set from
     * the LEARN_PIANO result extra.
     */
    var playerState = 0
    private var trackId = 0
    var isMusicPlaying = false

    override fun onResume() {
        super.onResume()
        // Landscape is forced again on every resume, not only at creation.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // post queues the kind-0 runnable on the main thread through pianoView's message queue
        // instead of running it inside onResume.
        pianoView.post(
            DelayedPlayRunnable(
                this, 0
            )
        )
        val p = SoundPoolHelper.mInstance
        // Resumes the streams that onPause auto-paused, if the shared sound pool helper exists.
        if (p != null) {
            p.pool?.autoResume()
        }

        BannerNativeAds.load("space_screen_style_piano")
        BannerNativeAds.load("space_dialog_quit_lesson_native")
    }

    override fun onDestroy() {
        // Teardown order: log the event, stop the keys and the background ticks, quit the worker
        // thread, cancel the record timer, release the player, then reset and release the
        // recorder.
        super.onDestroy()
        Tracking.logEvent("piano_total_time", EventParamsBuilder(this, 10))

        pianoView.stopAutoPlay()
        handler.removeCallbacks(runnable)
        handlerThread.quitSafely()

        recordingJob?.cancel(null)
        recordingJob = null

        stopMediaPlayer()

        try {
            // reset is called before release, and any exception from either is ignored; the field
            // is nulled only if both calls return normally.
            if (recorder != null) {
                recorder!!.reset()
                recorder!!.release()
            }
            recorder = null
        } catch (ignored: Exception) {
        }
    }

    var recordStartTime: Long = 0

    private var hasChangedRotation = false

    override fun onSettingsBack() {
        // Three cases: a plain entry that never opened settings shows the permission dialog and
        // then runs kind 13; a plain entry with settings open only closes them; an entry from the
        // welcome screen or a notification shows the permission dialog and then runs kind 12.
        val isFromNotify = intent.getBooleanExtra("EXTRA_NOTIFY", false)
        if (!flagFromWelcome && !isFromNotify) {
            if (!hasStarted) {
                showPermissionDialog(LazyInitializer(this, 13))
            } else {
                hideOverlay()
            }
        } else {
            showPermissionDialog(LazyInitializer(this, 12))
        }
    }

    private var isRecordingPaused = false
    /**
     * Set only after recorder.start succeeds; onPause checks it together with recordFile to decide
     * whether to stop the recorder and delete the file.
     */
    var isRecordingActive = false

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // A cancelled request can deliver an empty grantResults; indexing it then throws, and the
        // catch swallows the exception, so recording simply does not start.
        try {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == 101) {
                startRecording()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var recordingJob: Job? = null

    /**
     * On true the button shows 00:00 and a timer coroutine is launched in lifecycleScope, which
     * the lifecycle cancels on destroy; on false the job is cancelled explicitly and the field
     * cleared.
     */
    fun setRecordingUi(isRecording: Boolean) {
        if (isRecording) {
            binding.btnRecord.setBackgroundResource(R.drawable.bg_time_record)
            binding.btnRecord.setText("00:00")

            recordingJob = lifecycleScope.launch(block = RecordTimerTask(this, null))
        } else {
            binding.btnRecord.setBackgroundResource(R.drawable.bg_recording)
            binding.btnRecord.setText("")

            recordingJob?.cancel(null)
            recordingJob = null
        }
    }

    /**
     * Swaps the toolbar and the player bar; if musicPlayerBinding is null, only the toolbar's
     * visibility changes.
     */
    fun setMusicPlayerVisible(show: Boolean) {
        if (show) {
            binding.layoutToolbar.visibility = View.GONE
            musicPlayerBinding?.layoutPlayer?.visibility = View.VISIBLE
        } else {
            binding.layoutToolbar.visibility = View.VISIBLE
            musicPlayerBinding?.layoutPlayer?.visibility = View.GONE
        }
    }

    override fun onPianoScrolled(progress : Int) {
        // Mirrors the keyboard's own scroll into the scroll seek bar so the two stay in step.
        seekBar.setProgress(progress)
    }

    /**
     * The music stream's maximum volume read in onCreate; it is the divisor that turns the current
     * volume into a percentage.
     */
    private var audioMax = 0
    private var lastAudioVolume = 0

    override fun onPianoInitFinish() {
        // Starts the keyboard in the middle of its 0 to 100 range and records the same value, so
        // the step buttons move from 50.
        pianoView.scroll(50)
        playPosition = 50
    }

    override fun onPlayNextSong() {
        // Runs the kind-3 runnable on the main thread half a second after the piano reports the
        // next song.
        Handler(Looper.getMainLooper()).postDelayed(DelayedPlayRunnable(this, 3), 500)
    }

    override fun onPlayFinished() {
        // Clears both play flags so the next onPlayClicked starts playback instead of stopping it;
        // the icon update is guarded because the overlay may not exist.
        isAutoPlaying = false
        isLearnSongPlaying = false
        try {
            if (overlayBinding != null) overlayBinding!!.btnPlay.setImageResource(R.drawable.ic_play_overlay_center)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        handler.removeCallbacks(runnable)
        seekBarPlay.progress = 0
        pianoView.invalidate()
    }

    fun showPermissionDialog(function: () -> Any?) {
        // When PermissionDialog.shouldShow is false, the action runs at once; otherwise it is
        // handed to the dialog through PermissionDialogEvent.
        val fragmentManager = supportFragmentManager
        val event = PermissionDialogEvent(this, function)
        if (PermissionDialog.shouldShow) {
            val dialog = PermissionDialog()
            dialog.event = event
            dialog.show(fragmentManager, PermissionDialog.TAG)
        } else {
            function()
        }
    }

    fun showChooseDialog() {
        // A plain Dialog sized to its content and centred; a null window background leaves only
        // the layout's own drawable.
        val builder: Dialog = Dialog(this)
        builder.setContentView(R.layout.dialog_choose_reset_settings)

        AnalyticsTracker.logEvent("DIALOG_CHOOSE")

        val window = builder.window
        if (window != null) {
            window.setLayout(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            window.setBackgroundDrawable(null)
        }

        // Both buttons get the dialog itself, so the listener kinds 2 and 3 can act on it.
        builder.findViewById<View>(R.id.btnRestore).setOnClickListener(
            DialogClickListener(
                builder, this, 2
            )
        )
        builder.findViewById<View>(R.id.btnClose).setOnClickListener(
            DialogClickListener(
                builder, this, 3
            )
        )

        builder.show()
    }

    /**
     * Needs a non-null recorder in its initial state. MediaRecorder requires source, format and
     * encoder to be set before the output file, prepare and start, or it throws
     * IllegalStateException. Any exception is only printed, and then the flags and the UI stay
     * unchanged.
     */
    @SuppressLint("WrongConstant")
    fun startRecording() {
        try {
            val recorder = recorder
            if (recorder != null) {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC)
                recorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)

                recorder.setAudioChannels(1)
                // Mono AAC at 128 kbit/s and 48 kHz in an ADTS stream.
                recorder.setAudioEncodingBitRate(128000)
                recorder.setAudioSamplingRate(48000)

                recordFile = null
                // The name is the current epoch milliseconds plus .aac, inside the app's private
                // filesDir, so each start writes a new file.
                recordFile = File(filesDir, "/" + System.currentTimeMillis() + ".aac")
                if (!recordFile!!.exists()) {
                    recordFile?.createNewFile()
                }
                if (recordFile == null) {
                    recordFile = null
                    return
                }
                recorder.setOutputFile(recordFile!!.path)
                recorder.prepare()
                recorder.start()
                // Both flags and the timer UI change only after start returns, so a failed prepare
                // or start leaves the screen showing no recording.
                isRecordingActive = true
                isRecordStarted = true
                setRecordingUi(true)

            }
        } catch (e: IllegalStateException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun hideDialog() {
        backgroundDialog.setVisibility(View.GONE)
        binding.layoutDialog.setVisibility(View.GONE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must come before any content is set, which is why it runs before
        // super.onCreate and setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // recordStartTime holds the time this instance was created.
        createdCount++
        recordStartTime = System.currentTimeMillis()

        // Set window styles for fullscreen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // From Android 11 on, the insets controller hides the system bars and lets a swipe
            // show them for a moment; older versions use the fullscreen window flag.
            WindowCompat.setDecorFitsSystemWindows(window, false)
            val windowInsetsControllerCompat: WindowInsetsControllerCompat = WindowInsetsControllerCompat(
                window,
                window.decorView
            )
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.systemBars())
            windowInsetsControllerCompat.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }

        val binding = PlayPianoBinding.inflate(layoutInflater)
        // The field is set before any other method can touch it, because onActivityResult, the
        // listeners and loadBackgroundFlag all read binding.
        this.binding = binding
        setContentView(binding.root)
        callback = pianoCallback

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 3))

        // A per-install count of opens of this screen; it also chooses the support icon and the
        // hot tag below. For example, the 12th open is divisible by both 4 and 3, so both change.
        val count = AppSharedPrefs.sharedPref.getInt("PlayPianoActivity", 0) + 1
        AppSharedPrefs.sharedPref.edit().putInt("PlayPianoActivity", count).apply()

        val controller: WelcomeDialogController = this.welcomeController.value
        val fm = supportFragmentManager

        // The Halloween promo dialog takes precedence; only without it are the session dialog and
        // then the welcome or ad path considered.
        if (ImageLoader.isHalloweenPromoActive(this)) {
            val dialog = Halloween2025Dialog()
            dialog.callback = HalloweenDialogCallback(this, 23)
            dialog.show(fm, "Halloween2025Dialog")
        } else {
            val event = SessionDialogEvent(this, 25)
            val holder = controller.sessionState
            var shownSession = false
            if (!holder.isShown) {
                val sessionCount = AppSharedPrefs.sharedPref.getInt("SESSION_COUNT", 0)
                // A stored value of -1 disables the session dialog. Otherwise it shows once
                // SESSION_COUNT reaches the stored session number (for example a count of 5
                // against 3 stored), and only when an offer id exists with more than 0 days.
                if (MMKV.defaultMMKV().getInt("key_show_from_session_number", -1) != -1 &&
                    MMKV.defaultMMKV().getInt("key_show_from_session_number", -1) <= sessionCount
                ) {
                    val sessionDialog = SessionDialog()
                    sessionDialog.event = event
                    val offerId = AdsPrefs.getInstance().getOfferId()
                    val offerDays = AdsPrefs.getInstance().getOfferDays()
                    if (offerId != null && offerDays > 0) {
                        sessionDialog.show(fm, SessionDialog.TAG)
                        shownSession = true
                    }

                    // Once the dialog has been shown, both the in-memory holder and the stored
                    // number are set to -1, so the check above stays false on later opens.
                    if (shownSession) {
                        holder.isShown = true
                        if (holder.sessionNumber != -1) {
                            holder.sessionNumber = -1
                            MMKV.defaultMMKV()
                                .putInt("key_show_from_session_number", -1)
                        }
                    }
                }
            }

            // Welcome logic: with ads ready and the second stop reached for a non-premium user,
            // the dialog shows directly if the controller is already initialized, or else an ad
            // request with kind 0 is made and the controller is marked initialized. Ads ready
            // alone requests with kind 1; the stop condition alone shows the dialog.
            if (!shownSession) {
                AppSharedPrefs.sharedPref.getInt("PlayPianoActivity", 0)

                val canShow: Boolean = AdTimingState.isReady(this@PlayPianoActivity)
                val shouldShow: Boolean = MyApplication.stopCount == 2 && !AdsSDK.isPremium()

                if (canShow && shouldShow) {
                    if (WelcomeDialogController.isInitialized) {
                        controller.showDialog()
                    } else {
                        AdTimingState.request(this@PlayPianoActivity, PremiumCallback(controller, 0))
                        WelcomeDialogController.isInitialized = true
                    }
                } else if (canShow) {
                    AdTimingState.request(this@PlayPianoActivity, PremiumCallback(controller, 1))
                } else if (shouldShow) {
                    controller.showDialog()
                }
            }
        }

        if (count % 4 == 0) {
            binding.imgSupport.setImageResource(R.drawable.phone_activating_audio)
        } else {
            binding.imgSupport.setImageResource(R.drawable.ic_call_center_agent)
        }

        if (count % 3 == 0) {
            binding.ivTagHotOfBtnLearnPiano.setVisibility(View.VISIBLE)
        } else {
            binding.ivTagHotOfBtnLearnPiano.setVisibility(View.GONE)
        }

        HolidayUtils.refresh(this)
        // MediaPlayer.create returns null when it fails, which is why the next two calls use safe
        // calls.
        mediaPlayer = MediaPlayer.create(this, R.raw.bg)
        mediaPlayer?.isLooping = true
        mediaPlayer?.start()

        handlerLoading = Handler(Looper.getMainLooper())

        // The Context constructor exists from Android 12; older versions use the no-argument one.
        recorder =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(this) else MediaRecorder()

        // The flag defaults to true and is written false on the first visit, so the first-time
        // event is logged once while the stored preferences last.
        val isFirstOpenPiano: Boolean = PreferenceStore.get(this).preferences
            .getBoolean("IS_FIRST_GO_TO_PIANO", true)
        if (isFirstOpenPiano) {
            val editor = PreferenceStore.get(this).editor
            editor.putBoolean("IS_FIRST_GO_TO_PIANO", false)
            editor.apply()
            AnalyticsTracker.logEvent("screen_piano_first_time")
        } else {
            AnalyticsTracker.logScreen("screen_piano")
        }

        flagFromWelcome = intent?.getBooleanExtra(
            "BUNDLE_PLAY_FROM_WELCOME", false
        ) ?: false

        binding.btnRemoveAds.visibility = if (AdsSDK.isPremium()) View.GONE else View.VISIBLE
        binding.btnRemoveAds.setOnClickListener(
            ButtonClickAction(this, 4)
        )

        when (HolidayUtils.getCurrentSeason()) {
            // Only the Halloween season changes the learn icon and its size; NONE keeps the
            // layout's defaults.
            HolidaySeason.NONE -> {
            }

            HolidaySeason.HALLOWEEN_2025 -> {
                binding.imgLearnIcon.setImageResource(R.drawable.ic_season_final)
                val iconSize =
                    resources.getDimensionPixelSize(R.dimen.size_icon_theme_piano_seasonal)
                val layoutParams = binding.imgLearnIcon.getLayoutParams()
                layoutParams.width = iconSize
                layoutParams.height = iconSize
                binding.imgLearnIcon.requestLayout()
                binding.ivHalloweenForBtnStyle.visibility = View.VISIBLE
            }
        }

        // btnPremium hides as soon as any store in-app product is purchased; an empty list leaves
        // it visible.
        val listSkuInApp: List<ProductDetails> = PurchaseSDK.skuListINAPFromStore

        for (productDetails in listSkuInApp) {
            if (PurchaseSDK.isPurchased(productDetails)) {
                binding.btnPremium.setVisibility(View.GONE)
                break
            }
        }

        binding.btnPremium.setOnClickListener(ButtonClickAction(this, 3))
        binding.btnBack.setOnClickListener(ViewClickAction(this, 7))
        binding.tvRecords.setOnClickListener(ViewClickAction(this, 18))
        binding.tvSongs.setOnClickListener(ViewClickAction(this, 23))
        binding.btnEventTheme.setOnClickListener(ViewClickAction(this, 24))
        binding.btnChristmas.setOnClickListener(ViewClickAction(this, 25))
        binding.btnNewYear.setOnClickListener(ViewClickAction(this, 26))
        binding.btnRamadan.setOnClickListener(ViewClickAction(this, 27))
        binding.btnStyle.setOnClickListener(ViewClickAction(this, 28))
        binding.btnSound.setOnClickListener(ViewClickAction(this, 29))
        layoutLoading = findViewById(R.id.layoutLoading)
        progressBar = findViewById(R.id.progress_bar)
        btnSetting = findViewById(R.id.btnSetting)
        backgroundDialog = findViewById(R.id.id_play_piano_activity_layout_content)
        pianoView = findViewById(R.id.piano)
        // Allows up to 20 simultaneous sound streams, so chords and fast runs can overlap.
        pianoView.setSoundPollMaxStream(20)
        pianoView.twoKeyboards = false
        pianoView.autoPlayListener = this
        seekBar = findViewById(R.id.piano_seek_bar)
        rcv = findViewById(R.id.recyclerview)
        txtDuration = findViewById(R.id.txt_duration)
        seekBarPlay = findViewById(R.id.piano_seek_bar_play)
        // Disabled so that only the code moves the play bar; touches cannot drag it.
        seekBarPlay.setEnabled(false)

        pianoView.setPianoListener(this)
        pianoView.setAutoPlayListener(this)
        pianoView.setLoadAudioListener(this)

        val theme = PianoThemeLoader.getPianoTheme(this)
        ImageLoader.loadImage(binding.imgBg, ExceptionHandler.loadThemeBackground(this, theme.bg))
        pianoView.setTheme(theme)

        seekBarPlay.setOnSeekBarChangeListener(

            SeekBarListener(
                this, 2
            )
        )

        // The thread must be started before getLooper, which blocks until the looper exists and
        // returns null for a thread that was never started.
        handlerThread.start()
        val looper = handlerThread.getLooper()
        handler = Handler(looper)

        runnable = DelayedPlayRunnable(this, 7)

        repository = Repository(this)

        // The adapter exists before loadAutoPlayList, so that call's notifyDataSetChanged reaches
        // it.
        val listAdapter = AutoPlayListAdapter()
        listAdapter.items = autoPlayList
        listAdapter.inflater = LayoutInflater.from(this)
        adapter = listAdapter

        loadAutoPlayList()
        seekBar.setOnSeekBarChangeListener(SeekBarListener(this, 3))

        rcv.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.btnNext.setOnClickListener(ButtonClickAction(this, 9))
        binding.btnPrevious.setOnClickListener(ButtonClickAction(this, 10))
        binding.btnSongList.setOnClickListener(ViewClickAction(this, 0))
        binding.imgSpeed.setOnClickListener(ViewClickAction(this, 1))
        binding.imgVolume.setOnClickListener(ViewClickAction(this, 2))
        binding.imgTheme.setOnClickListener(ViewClickAction(this, 3))
        binding.imgKeyCount.setOnClickListener(ViewClickAction(this, 4))
        loadBackgroundFlag()

        binding.imgSustain.setOnClickListener(ViewClickAction(this, 5))
        binding.btnSoundList.setOnClickListener(ViewClickAction(this, 6))
        binding.imgReverb.setOnClickListener(ViewClickAction(this, 8))
        binding.btnRecord.setOnClickListener(ViewClickAction(this, 9))
        binding.btnRecordList.setOnClickListener(ViewClickAction(this, 10))
        binding.btnDualKeyboard.setOnClickListener(ViewClickAction(this, 11))
        binding.btnMetronome.setOnClickListener(ViewClickAction(this, 12))
        btnSetting.setOnClickListener(
            ViewClickAction(
                this, 13
            )
        )
        backgroundDialog.setOnClickListener(
            ViewClickAction(
                this, 14
            )
        )

        binding.btnNoteLabel.setOnClickListener(ViewClickAction(this, 15))
        binding.btnFullScreen.setOnClickListener(PianoButtonListener(this, 7))
        binding.imageFour.setOnClickListener(PianoButtonListener(this, 9))
        binding.btnZoomOut.setOnClickListener(ViewClickAction(this, 16))
        binding.btnZoomIn.setOnClickListener(ViewClickAction(this, 17))

        binding.btnMusicPlayer.setOnClickListener(ViewClickAction(this, 19))
        // The key-width bar starts at 50, its midpoint.
        binding.seekBarKeyWidth.setProgress(50)
        var show: Boolean
        // If Remote Config throws, the guitar button is shown.
        try {
            show = FirebaseRemoteConfig.getInstance()
                .getBoolean("is_show_guitar_on_piano_screen")
        } catch (e: Exception) {
            e.printStackTrace()
            show = true
        }

        if (show) {
            binding.btnGuitar.visibility = View.VISIBLE
            binding.btnGuitar.setOnClickListener(ViewClickAction(this, 20))
        } else {
            binding.btnGuitar.visibility = View.GONE
        }

        binding.btnLearnPiano.setOnClickListener(ViewClickAction(this, 21))

        binding.btnAutoPlayList.setOnClickListener(ViewClickAction(this, 22))

        var valueEvent: String
        try {
            valueEvent =
                FirebaseRemoteConfig.getInstance().getString("button_event_theme_piano_124")
        } catch (e: Exception) {
            e.printStackTrace()
            valueEvent = "christmas"
        }
        // The remote value picks the event button; an exception falls back to christmas. For
        // example, "ramadan" shows btnRamadan, hides btnChristmas and leaves btnNewYear as the
        // layout has it, and an unknown value hides all three.
        when (valueEvent) {
            "newyear" -> {
                binding.btnNewYear.visibility = View.VISIBLE
                binding.btnChristmas.visibility = View.GONE
            }

            "ramadan" -> {
                binding.btnRamadan.visibility = View.VISIBLE
                binding.btnChristmas.visibility = View.GONE
            }

            "christmas" -> {
                binding.btnChristmas.visibility = View.VISIBLE
                binding.btnNewYear.visibility = View.GONE
            }

            else -> {
                binding.btnChristmas.visibility = View.GONE
                binding.btnNewYear.visibility = View.GONE
                binding.btnRamadan.visibility = View.GONE
            }
        }

        val audioManager = getSystemService(AUDIO_SERVICE) as AudioManager

        audioMax = audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC)

        // The volume is scaled to a percentage, for example 9 out of a maximum of 15 is 0.6, which
        // gives 60 on the bar.
        val currentVolume: Float = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            .toFloat() / audioMax
        binding.seekBarVolume.setProgress((currentVolume * 100).toInt())
    }

    override fun onPause() {
        try {
            // Pending messages on the loading handler are dropped first, so nothing from it fires
            // while the screen is paused.
            handlerLoading.removeCallbacksAndMessages(null)
            pianoView.stopAutoPlay()
            pianoView.stopAutoPlay()

            val p = SoundPoolHelper.mInstance
            // Auto-pauses every sound pool stream; onResume resumes them.
            if (p != null) {
                p.pool?.autoPause()
            }
            try {
                if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                    mediaPlayer?.pause()
                    if (musicPlayerBinding != null) musicPlayerBinding!!.btnPlayPause.setImageResource(R.drawable.ic_play_small_overlay)
                    isMusicPlaying = false
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            isRecordStarted = false
            // A microphone recording interrupted by leaving the screen is not kept. The recorder
            // is stopped and the file deleted, first through its canonical path and then by name
            // with deleteFile, which works in filesDir, where startRecording writes.
            if (isRecordingActive && recordFile != null) {
                try {
                    recorder?.stop()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                val file = recordFile
                if (file != null && file.exists()) {
                    file.getCanonicalFile().delete()
                    if (file.exists()) {
                        applicationContext.deleteFile(file.getName())
                    }
                }
            }
            // The kind-1 runnable is posted on the record button's queue instead of running inside
            // onPause.
            binding.btnRecord.post(
                DelayedPlayRunnable(this, 1)
            )
            pianoView.autoPlaying = false
        } catch (th: Throwable) {
            th.printStackTrace()
        }
        // A second pause attempt outside the try, so the player is still paused if something above
        // threw before reaching it.
        runCatching {
            if (mediaPlayer != null && mediaPlayer!!.isPlaying) {
                mediaPlayer?.pause()
            }
        }
        super.onPause()
    }

    override fun onStop() {
        super.onStop()
        // onCreate's welcome check compares this app-wide count with 2.
        MyApplication.stopCount++
    }

    /**
     * The thumb width is speed (7.05 dp) times the number of keys that fit on screen, minus two.
     * With density 3, a 2400 px wide screen and pianoView.keyWidthOffset at 0: a key is 183 px, 2400 / 183 =
     * 13, 13 − 2 = 11 keys, and 21 px × 11 = 231 px. The dp value is truncated before the
     * multiply.
     */
    fun updateSeekBarThumb() {
        // Kích thước key (dp -> px)
        val keyWidth = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            61f,
            resources.displayMetrics
        ).toInt()

        // A wider key means fewer keys on screen and a narrower thumb. A screen too narrow for
        // three keys gives zero or fewer, and toBitmap then throws, because a bitmap needs a
        // positive width.
        val totalKeyWidth = keyWidth + pianoView.keyWidthOffset

        // Tính số key có thể hiển thị trên màn hình
        val maxKeysOnScreen = (resources.displayMetrics.widthPixels / totalKeyWidth) - 2

        // Kích thước seekbar (dp -> px)
        val width = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            speed,
            resources.displayMetrics
        ).toInt() * maxKeysOnScreen

        val height = resources.getDimensionPixelSize(R.dimen.height_thumb)

        // Lấy drawable từ resources
        val drawable = androidx.core.content.ContextCompat.getDrawable(this, R.drawable.img_processbar)

        val bitmap = drawable?.toBitmap(width, height)

        val seekDrawable = BitmapDrawable(
            resources,
            bitmap?.let { Bitmap.createScaledBitmap(it, width, height, true) }
        ).apply {
            setBounds(0, 0, width, height)
        }

        // Áp dụng drawable vào seekBar
        seekBar.thumb = seekDrawable
        seekBar.thumbOffset = 0
    }

    fun hideOverlay() {
        // The fragment is removed by its tag directly; when none is found, only the flag is
        // cleared.
        hasStarted = false

        val fragment =
            supportFragmentManager.findFragmentByTag(PianoSettingsFragment::class.java.simpleName)
        if (fragment != null) {
            supportFragmentManager.beginTransaction().remove(fragment).commit()
        }
    }

    // Tạo lớp phủ auto play từ ViewStub ở lần gọi đầu tiên.
    fun inflateOverlay() {
        // ViewStub.inflate works only once, because the stub removes itself from its parent; the
        // null check guards that and also makes the three click listeners attach only once.
        if (overlayBinding == null) {
            val view = binding.stubAutoPlayOverlay.inflate()
            val overlay = LayoutAutoPlayOverlayBinding.bind(view)
            overlayBinding = overlay
            overlay.btnPlay.setOnClickListener(ButtonClickAction(this, 0))
            overlayBinding?.btnClose?.setOnClickListener(ButtonClickAction(this, 1))
            overlayBinding?.btnList?.setOnClickListener(ButtonClickAction(this, 2))
        }
    }

    // The names the piano handlers (app.piano.handlers) and dispatchers read.

    /** Full screen: true while frameSix is hidden and the keys take its room. */
    var isPendingPlay = false

    /** Note names on the keys (on: PianoView mode 1, off: mode 3). */
    var isActiveScreen = false

    /** Echo on the keys. */
    var isMuted = false

    /** The music volume overlay (overlayOne) is showing. */
    var isAdShowing = false

    /** True while the music volume bar is dragged; the volume overlay stays up meanwhile. */
    var isFirstLaunch = false

    /** Key width offset in px, -40 to 40, stepped by 10 with the key size buttons. */
    var keySizeLevel = 0

    /** The panel that holds the play controls once audio is imported. */
    var rlPlayControls: View? = null

    /** The imported-audio controller, bound once its view stub is inflated. */
    var musicControlBinding: MusicControlBinding? = null

    /** Posts the keyboard recording's one-second ticks (TaskRunnable's timer kind); null stops them. */
    var recordTimerHandler: Handler? = null

    /** Polls the imported song's position once a second, off the main thread. */
    val lazyRemoteConfig: Lazy<PianoUpdateTask> = lazy { PianoUpdateTask(this, 2) }

    /** When the piano's sounds began to load; piano_total_time counts from it. */
    var startTime: Long = 0

    /** The player of the background music or of the imported song. */
    var backgroundPlayer: MediaPlayer?
        get() = mediaPlayer
        set(value) { mediaPlayer = value }

    /** Reverb, stored under IS_REVERB. */
    var isReverbOn: Boolean
        get() = isPlayingFromList
        set(value) { isPlayingFromList = value }

    /** A recording (of the keys or the microphone) is running. */
    var isRecording: Boolean
        get() = isRecordingActive
        set(value) { isRecordingActive = value }

    /** The microphone recorder was started (the running recording is the microphone's). */
    var isRecordingStarted: Boolean
        get() = isRecordStarted
        set(value) { isRecordStarted = value }

    /**
     * A read-only view of recorder for other classes.
     */
    val mediaRecorder: MediaRecorder? get() = recorder

    /** The keyboard scroll position, 0 to 100, that the step buttons move by 5. */
    var seekBarProgress: Int
        get() = playPosition
        set(value) { playPosition = value }

    /** A song is playing on the keys (a saved one or a learn song). */
    val isLearnPlaying: Boolean get() = isAutoPlaying || isLearnSongPlaying

    /** Stops the song on the keys, or starts the chosen one when none plays. */
    fun togglePlayback() {
        // With isAutoPlaying true, startAutoPlay takes its stop branch and clears the selection;
        // with only a selection, it starts that recording; with neither, onPlayClicked stops or
        // starts the learn song.
        if (isAutoPlaying || selectedAutoPlay != null) startAutoPlay() else onPlayClicked()
    }

    /**
     * This and the next few one-line members only forward to the methods above, under the names
     * other classes call.
     */
    fun hideBackgroundDialog() = hideDialog()

    fun showRecordChooser() = showChooseDialog()

    fun updateRecordingUi(isRecording: Boolean) = setRecordingUi(isRecording)

    fun setupSeekBarThumb() = updateSeekBarThumb()

    fun releaseMediaPlayer() = stopMediaPlayer()

    // The imported song's player as the media listeners (app.dispatch3, kind 1) name it.
    var isAudioPlaying: Boolean
        get() = isMusicPlaying
        set(value) { isMusicPlaying = value }

    val audioBinding: MusicControlBinding? get() = musicControlBinding

    fun stopAudio() = stopMediaPlayer()

    /**
     * Playing shows the imported-audio controller, and not playing hides it.
     */
    fun setPlayingState(playing: Boolean) = setControllerVisible(playing)

    fun setControllerVisible(show: Boolean) {
        // While the controller's stub is not yet inflated, the binding is null and this does
        // nothing.
        musicControlBinding?.root?.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun resumeBackgroundMusic() {
        // resumeMusic updates the overlay player's button, and this also switches the
        // imported-audio controller's button to pause.
        resumeMusic()
        musicControlBinding?.playPauseButton?.setImageResource(R.drawable.ic_pause_audio)
    }

    /** Below Android 10 files need the storage permission; from 10 on the app's own files do not. */
    fun isStorageReady(): Boolean = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
        ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED

    fun openAudioPicker() = showRecordFragment()

    /** The auto play bar, inflated from its view stub the first time and shown again after a close. */
    fun inflatePlayRecordController() {
        // Reuses inflateOverlay's one-time inflation, then shows the bar again after a close has
        // hidden it.
        inflateOverlay()
        overlayBinding?.root?.visibility = View.VISIBLE
    }

    /** Home: leaves the piano screen as the back button does. */
    fun onScreenReady() = onBackPressedDispatcher.onBackPressed()

    /** Shows the device's songs (ImportAudioScreen) over the keys; a picked one comes back as onSongSelected. */
    fun showRecordFragment() {
        val tag = ImportAudioScreen::class.java.simpleName
        // The tag check stops a second copy being added. add, rather than replace, keeps any
        // settings fragment beneath, and no back stack entry is made, so only hideRecordFragment
        // removes it.
        if (supportFragmentManager.findFragmentByTag(tag) != null) return
        supportFragmentManager.beginTransaction().add(R.id.settings_container, ImportAudioScreen(), tag).commit()
    }

    fun hideRecordFragment() {
        // Does nothing when the import screen is not showing.
        val fragment = supportFragmentManager.findFragmentByTag(ImportAudioScreen::class.java.simpleName) ?: return
        supportFragmentManager.beginTransaction().remove(fragment).commit()
    }
}
