/*
 * Runs one piano lesson screen. onCreate reads the Lesson and PlayMode from the launching intent,
 * hands them to the LessonPlayer in controller, wires every button and switch to
 * PlaybackClickListener or LessonCheckListener instances that each carry an integer code, and then
 * calls initLesson. The controller holds the shared state (mode, part count, current part, play
 * state, event queue), and applyPlayState, updatePartButtons and scrollPianoTo read it to show,
 * hide or enable views. The mode must be set on the controller before initLesson runs, and the
 * binding must exist before any view is touched. onStop turns demo and hint modes off, and
 * onDestroy releases the player.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolession

import helpers.ActivityHelper
import app.analytics.AnalyticsLogger
import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.view.View
import android.view.ViewStub
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.edit
import backpress.BackPressHandler
import callbacks.ActivityCallback
import com.oblabex.pianoview.view.PianoView
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.view.PartView
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tencent.mmkv.MMKV
import contract.ResultContract
import databinding.ActivityPianoLessonBinding
import databinding.PianoSeekbarBinding
import dialog.DialogState
import dialog.FavoriteQuitLessonDialog
import app.popup.QuitLessonDialog
import app.view.tree.InsetsController
import app.support.IntentUtils
import java.io.IOException
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import midi.event.TimedEvent
import piano.lesson.LessonKeyQueues
import piano.lesson.LessonPlayer
import piano.lesson.LessonUiUpdateTask
import piano.lesson.PianoLessonListener
import piano.lesson.PlayMode
import piano.lesson.PlayerState as PlayState
import piano.lesson.PlaybackClickListener
import piano.lesson.LessonCheckListener
import piano.lesson.LessonSeekbarInflater
import piano.lesson.playbackStartCoroutine
import app.navigation.Navigator
import app.selvafen.dialog.EntryPoint
import pianodata.PianoData
import piano.lessondata.Lesson
import app.prefs.AppPrefs
import app.core.RateAppHelper
import result.ResultHandler
import listener.OnValueChangeListener
import session.SessionSettings
import app.prefs.PrefsHolder
import app.layout.ViewLookup
import app.utils.ViewUtils
import androidx.core.view.WindowCompat

class PianoLessonActivity : BaseActivity2<ActivityPianoLessonBinding>() {

    /**
     * Filled in onCreate from the intent. A null value makes onCreate finish early, and initLesson
     * dereferences it with !!, so it must be set before that call.
     */
    var lesson: Lesson? = null
    /**
     * Preference key for how many times this screen has been created. onCreate increments it and
     * onDestroy reads it to choose the 3rd, 6th and 9th exits.
     */
    val tagKey = "PianoLessonActivity"

    companion object {
        /**
         * Lives in the companion, so it is shared by every instance. onCreate overwrites it from
         * the intent and copies it into controller.mode. initLesson may later switch
         * controller.mode to ONE_PLAY without touching this value, so the analytics events keep
         * logging the requested mode.
         */
        var playMode: PlayMode = PlayMode.PART_BY_PART
    }

    /**
     * The first read of value runs the LessonSeekbarInflater initializer. Callers cast the result
     * to PianoSeekbarBinding? and skip their work when it is null.
     */
    val guideBinding: Lazy<Any?> = lazy(LessonSeekbarInflater(this, 0))
    @JvmField val controller = LessonPlayer(this, this)
    val cache = HashMap<Any, Any>()

    /**
     * Activity result registration has to happen before the activity reaches STARTED, so it is
     * done at construction time.
     */
    init {
        registerForActivityResult(ResultContract(1), ResultHandler(this, 19))
    }

    /**
     * Precondition: lesson is non-null. A lesson with exactly one part data file is forced into
     * ONE_PLAY, and ONE_PLAY always counts as a single part. The current part is reset to 1 before
     * the indicator is drawn. Example: a one-file lesson gives partCount 1, and scrollPianoTo(1,
     * 1) shows 1 of 1.
     */
    fun initLesson() {
        val size = lesson!!.partDataFileName.size
        if (size == 1) controller.mode = PlayMode.ONE_PLAY
        val current = lesson!!
        val numberOfPart = if (controller.mode == PlayMode.PART_BY_PART) current.numberOfPart() else 1
        controller.partCount = numberOfPart
        controller.currentPart = 1
        controller.lesson = current
        controller.activity.scrollPianoTo(1, numberOfPart)
    }

    /**
     * Stores the state first and then branches on its declaration position. An ordinal above 4
     * throws NoWhenBranchMatchedException. In the first two branches, a mode ordinal other than 0
     * or 1 also throws.
     */
    fun applyPlayState(state: PlayState) {
        controller.state = state
        when (state.ordinal) {
            // Only the mode ordinal is checked here. Both valid modes hide the part indicator and
            // the previous-part button.
            0 -> {
                val modeOrdinal = controller.mode.ordinal
                if (modeOrdinal != 0 && modeOrdinal != 1) throw NoWhenBranchMatchedException()
                ViewUtils.hide(binding.partView)
                ViewUtils.hide(binding.btnPrevPart)
            }
            1 -> {
                when (controller.mode.ordinal) {
                    0 -> ViewUtils.show(binding.partView)
                    1 -> ViewUtils.hide(binding.partView)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Recomputes prev/next enablement from currentPart and partCount.
            2 -> updatePartButtons()
            // These states only record the new state; no view changes.
            3, 4 -> {}
            else -> throw NoWhenBranchMatchedException()
        }
    }

    /**
     * Redraws the part indicator and moves the keyboard to the lowest pitch queued for the part.
     * The shared pressed/released key queues are cleared so that input from the previous part is
     * not matched against the new one.
     */
    fun scrollPianoTo(filledCount: Int, partCount: Int) {
        val state = controller.state
        if (state == PlayState.PLAY || state == PlayState.WATCH_PART) {
            updatePartButtons()
        }
        LessonKeyQueues.releasedKeys.clear()
        LessonKeyQueues.pressedKeys.clear()
        binding.partView.let {
            it.filledCount = filledCount
            it.partCount = partCount
            it.invalidate()
        }

        var minPitch = -1
        var maxPitch = -1
        // Iterates a copy of the event queue and reads each event's data1 as a pitch. Example:
        // pitches 64, 60 and 67 give minPitch 60, and the keyboard moves to the group holding note
        // 60. With an empty queue, minPitch stays -1.
        for (event in controller.eventQueue.toList()) {
            val pitch = (event as TimedEvent).data1
            if (minPitch == -1 || pitch < minPitch) minPitch = pitch
            if (maxPitch == -1 || pitch > maxPitch) maxPitch = pitch
        }

        val data = PianoData.dataForNote(minPitch)
        // When the lookup yields null, the keyboard is left where it is.
        data?.let {
            binding.pianoView.moveToGroup(it.group)
        }

    }


    /**
     * Returns early when the piano reports no current position. Both PianoData lookups use !!, so
     * a null entry throws. Example: with a lowest visible pitch of 48, a new pitch of 70 (above
     * 65) or 49 (below 50) moves the keyboard, and 60 leaves it in place.
     */
    fun checkPianoScroll(group: Int, position: Int, volume: Boolean) {
        val groupPosition = binding.pianoView.getCurrentGroupPosition() ?: return
        // Pitch of the key at the current group position, read with the flag false, used as the
        // lowest visible pitch.
        val minKeyPitch = PianoData.dataAt(groupPosition.first, groupPosition.second, false)!!.pitch
        val newPitch = PianoData.dataAt(group, position, volume)!!.pitch

        // Scroll to the group when the new pitch leaves the range [current + 2, current + 17]
        if (newPitch > minKeyPitch + 17 || minKeyPitch + 2 > newPitch) binding.pianoView.moveToGroup(group)
    }

    /**
     * Turning demo on disables the speed control and gives its arrow the darker tint. Turning it
     * off re-enables the control and restores the light tint.
     */
    fun setDemoMode(on: Boolean) {
        with(binding) {
            layoutShowSpeed.isEnabled = !on
            if (!on) imgArrowDownSpeed.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
            else imgArrowDownSpeed.setColorFilter(Color.parseColor("#616161"), PorterDuff.Mode.SRC_IN)
        }
        if (on) {
            // Guards against reloading the part when demo is already showing it.
            if (controller.state != PlayState.WATCH_PART) {
                binding.pianoView.clearHints()
                applyPlayState(PlayState.WATCH_PART)
                // The part is reloaded only for an index in 1..partCount, after playback stops. An
                // IOException is printed and swallowed, which leaves the screen in WATCH_PART with
                // no part loaded.
                if (controller.currentPart in 1..controller.partCount) {
                    try {
                        controller.stopPlayback()
                        controller.loadPart(controller.currentPart)
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                binding.tvSpeedValue.isEnabled = false
            }
        } else {
            // The state is set directly, not through applyPlayState, so no views are shown or
            // hidden. It must be PLAY before scheduleHint below, which returns early in any other
            // state.
            controller.state = PlayState.PLAY
            controller.stopPlayback()
            binding.tvSpeedValue.isEnabled = true
            if (binding.switchLearn.isChecked) scheduleHint()
        }
    }

    /**
     * Despite the name, toggles the hint controls (hint layout, delay text and arrow tint), not
     * the part buttons.
     */
    fun setPartButtonsEnabled(enabled: Boolean) {
        with(binding) {
            layoutShowHint.isEnabled = enabled
            tvHintTime.isEnabled = enabled
            if (enabled) imgArrowDown.setColorFilter(Color.parseColor("#FFFFFF"), PorterDuff.Mode.SRC_IN)
            else imgArrowDown.setColorFilter(Color.parseColor("#616161"), PorterDuff.Mode.SRC_IN)
        }
    }

    @SuppressLint("SetTextI18n")
    fun setHintDelay(seconds: Float) {
        // scheduleHint reads this value and does nothing while it is zero or negative.
        hintDelay = seconds
        if (seconds > 0f) {
            // The number uses Float.toString, so 0.5f appears as "0.5".
            binding.tvHintTime.text = getString(R.string.hint) + " " + getString(R.string.after_s, seconds.toString())
        } else {
            binding.tvHintTime.text = getString(R.string.off)
            binding.pianoView.clearHints()
        }
    }

    /**
     * Turning hints off also cancels any pending hint coroutine, so no hint appears after the
     * switch is off.
     */
    fun setHintEnabled(on: Boolean) {
        if (on) {
            setPartButtonsEnabled(true)
            scheduleHint()
        } else {
            setPartButtonsEnabled(false)
            binding.pianoView.clearHints()
            hintJob?.cancel(null)
        }
    }

    /**
     * Pushes the value to the seekbar only if it has been inflated. It always scrolls the piano,
     * rounding half up. Example: 12.5f becomes 13 and 12.4f becomes 12.
     */
    fun updateSpeedProgress(progress: Float) {
        val value = guideBinding.value as PianoSeekbarBinding?
        if (value != null) {
            value.seekbar.setProgress(progress)
        }
        binding.pianoView.scroll(Math.round(progress))
    }

    /**
     * Displayed by updateSpeedText as the speed label followed by ": 1.0x", because Float
     * formatting keeps one decimal.
     */
    @JvmField var playbackSpeed = 1f
    /**
     * Hint delay in seconds. onCreate applies this default to the label through setHintDelay.
     */
    @JvmField var hintDelay = 0.5f
    /**
     * Holds the single pending hint coroutine. It is cancelled and replaced on each schedule.
     */
    var hintJob: Job? = null
    /**
     * Set when the first-run guide is shown in onCreate.
     */
    var guideVisible = false
    /**
     * True between onResume and onPause.
     */
    @JvmField var isResumed = false

    /**
     * Runs only when all three conditions hold: a positive delay, the learn switch checked, and
     * state PLAY. The previous job is cancelled first, so at most one job started here is live.
     * lifecycleScope cancels the job when the activity is destroyed.
     */
    fun scheduleHint() {
        if (hintDelay <= 0f || !binding.switchLearn.isChecked ||
            controller.state != PlayState.PLAY) return

        hintJob?.cancel(null)
        hintJob = lifecycleScope.launch { playbackStartCoroutine(this@PianoLessonActivity) }
    }

    fun updateSpeedText() {
        binding.tvSpeedValue.text =
            getString(R.string.speed) + ": " + playbackSpeed + "x"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // requestWindowFeature must run before any content view is set, so it comes ahead of
        // super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        super.onCreate(savedInstanceState)
        // Counts every creation, including recreations. onDestroy compares this number against 3,
        // 6 and 9.
        val count = PrefsHolder.sharedPref.getInt(tagKey, 0) + 1
        PrefsHolder.sharedPref.edit { putInt(tagKey, count) }

        // The incremented session count is not written back here. It is only copied into
        // SessionSettings and MMKV when it differs from the stored value.
        val sessionCount = PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0) + 1
        if (SessionSettings.showFromSessionNumber != sessionCount) {
            SessionSettings.showFromSessionNumber = sessionCount
            MMKV.defaultMMKV().putInt("key_show_from_session_number", sessionCount)
        }
        DialogState.isShowing = false

        // On API 30 and above the window draws edge to edge and the insets are handled by
        // InsetsController. Older versions fall back to the fullscreen flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(this.window, false)
            val window: Window = this.window
            val view: View = this.window.decorView
            val insetsController = InsetsController(window, view)
            insetsController.applyTypes(7)
            insetsController.configure()
        } else {
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
        }
        QuitLessonDialog.TAG
        // Preloads the native ad keyed for the quit-lesson dialog only if it is not already ready.
        if (BannerNativeAds.isAdReady("space_dialog_quit_lesson_native").not()) {
            BannerNativeAds.load("space_dialog_quit_lesson_native")
        }

        // API 33 and above read the extras through IntentUtils. Older versions use the untyped
        // extra getters. A missing mode falls back to PART_BY_PART.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            lesson = IntentUtils.getLesson(intent) as Lesson?
            val mode = IntentUtils.getLessonPlayMode(intent) as PlayMode?
            playMode = mode ?: PlayMode.PART_BY_PART
        } else {
            lesson = intent.getParcelableExtra<Parcelable>("lesson") as Lesson?
            playMode = intent.getSerializableExtra("lesson_play_mode") as PlayMode? ?: PlayMode.PART_BY_PART
        }
        intent.getBooleanExtra("from_tab_midi_file", false)

        // Without a lesson the screen finishes and returns before any view or listener is set up.
        // The local value shadows the field as non-null.
        val lesson = lesson ?: run { finish(); return }
        // Must precede initLesson, which may override it with ONE_PLAY.
        controller.mode = playMode

        PianoData.lessonRepository()
        val id = lesson.id
        // Marks the lesson as learned in MMKV. Any exception is swallowed.
        runCatching {
            MMKV.defaultMMKV().putBoolean("has_learn_lesson_$id", true)
            true
        }.getOrDefault(false)

        // This check sees only the mode from the intent. The one-file switch to ONE_PLAY happens
        // later in initLesson, so a lesson switched there does not enter this block.
        if (controller.mode == PlayMode.ONE_PLAY) {
            with(binding) {
                ViewUtils.hide(btnPrevPart)
                ViewUtils.hide(partView)
            }
            val value = guideBinding.value as PianoSeekbarBinding?
            if (value != null) {
                with(value) {
                    ViewUtils.show(root)
                    seekbar.onValueChangeListener = OnValueChangeListener { updateSpeedProgress(it) }
                    // The four seekbar buttons get codes 0 to 3. The buttons below continue the
                    // numbering from 4.
                    btnDecrease.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 0))
                    btnClose.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 1))
                    btnIncrease.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 2))
                    btnDone.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 3))
                }
            }
        }

        with(binding) {
            btnBack.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 4))

            btnPrevPart.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 5))

            btnNextPart.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 6))

            layoutShowHint.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 7))

            btnGuideClose.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 8))

            btnShowGuide.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 9))


            pianoView.setPianoListener(PianoLessonListener(pianoView, this@PianoLessonActivity))

            txtNameLearnPiano.text = lesson.name
        }

        // Runs after the listeners are attached because scrollPianoTo touches partView and
        // pianoView through the binding.
        initLesson()

        if (playMode == PlayMode.PART_BY_PART)
            AnalyticsLogger.logEvent("SCREEN_PBP")
        else
            AnalyticsLogger.logEvent("SCREEN_ONE_PLAY")
        with(binding) {
            BannerNativeAds.show(layoutAdBottom, "space_screen_lesson_banner")
        }

        onBackPressedDispatcher.addCallback(this, BackPressHandler(this, 3))

        with(binding) {
            layoutSongName.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 10))

            switchLearn.setOnCheckedChangeListener(LessonCheckListener(this@PianoLessonActivity, 0))
            switchDemo.setOnCheckedChangeListener(LessonCheckListener(this@PianoLessonActivity, 1))
            layoutShowSpeed.setOnClickListener(PlaybackClickListener(this@PianoLessonActivity, 11))
            // Starts disabled. setHintEnabled(false) at the end of onCreate keeps it that way
            // until hints are switched on.
            layoutShowHint.isEnabled = false
        }

        val prefs = AppPrefs.getInstance(this)
        // The guide is shown once; its preference flag is cleared immediately, so later visits
        // post LessonUiUpdateTask after 700 ms instead.
        val show = prefs.prefs.getBoolean("IS_SHOW_GUIDE_PIANO_LESSON", true)
        if (show) {
            guideVisible = true
            ViewUtils.show(binding.groupGuide)
            with(AppPrefs.getInstance(this).editor) {
                putBoolean("IS_SHOW_GUIDE_PIANO_LESSON", false)
                apply()
            }
        } else {
            Handler(Looper.getMainLooper())
                .postDelayed(LessonUiUpdateTask(this, 1), 700)
        }

        // Final sync. Part buttons reflect the part count from initLesson, hints start off, and
        // the speed and hint labels show their defaults.
        updatePartButtons()
        setHintEnabled(false)
        updateSpeedText()
        setHintDelay(hintDelay)
    }

    /**
     * Resets the controller's counters and releases its player on every destroy, including
     * recreations.
     */
    override fun onDestroy() {
        super.onDestroy()
        controller.run {
            pendingCount = 0
            restCount = 0
            player?.reset()
            player = null
        }
        // isFinishing limits the reward check to a real exit, not a configuration change.
        if (isFinishing) {
            val count = PrefsHolder.sharedPref.getInt(tagKey, 0)

            // Premium users or a not-ready ActivityHelper skip the remote config read entirely. A
            // failing read counts as false.
            val showReward = if (AdsSDK.isPremium() || !ActivityHelper.isReady) {
                false
            } else {
                try {
                    FirebaseRemoteConfig.getInstance()
                        .getBoolean("is_show_rewards_spin_wheel")
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }
            }
            if (showReward) {
                // Example: on the third creation count is 3, so leaving opens SelvaFen. A count of
                // 4 does not.
                if (count == 3 || count == 6 || count == 9) {
                    Navigator.openSelvaFen(this, EntryPoint.UNDEFINED)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        if (isResumed) {
            System.currentTimeMillis()
            isResumed = false
        }
    }

    override fun onResume() {
        super.onResume()
        // Locks the screen to landscape on every resume.
        requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        // Posting to the piano view runs the task on the UI thread after the current pass, once
        // the view is attached.
        binding.pianoView.post(LessonUiUpdateTask(this, 2))
        System.currentTimeMillis()
        isResumed = true
    }

    override fun onStop() {
        super.onStop()
        // Playback stops first, then demo and hint modes are turned off, so nothing keeps running
        // while the screen is hidden.
        controller.stopPlayback()
        setDemoMode(false)
        setHintEnabled(false)
        with(binding) {
            // Changing isChecked also fires the LessonCheckListener attached in onCreate whenever
            // the value actually changes.
            switchDemo.isChecked = false
            switchLearn.isChecked = false
        }
    }

    /**
     * Example: part 1 of 3 leaves previous inactive and next active. Part 3 of 3 reverses that. A
     * single-part lesson leaves both inactive.
     */
    fun updatePartButtons() {
        if (controller.currentPart > 1) with(binding.btnPrevPart) {
            isEnabled = true
            setImageResource(R.drawable.ic_prev_lesson_part_active)
        }
        else with(binding.btnPrevPart) {
            isEnabled = false
            setImageResource(R.drawable.ic_prev_lesson_part_inactive)
        }
        if (controller.currentPart < controller.partCount) with(binding.btnNextPart) {
            isEnabled = true
            setImageResource(R.drawable.ic_next_lesson_part_active)
        } else with(binding.btnNextPart) {
            isEnabled = false
            setImageResource(R.drawable.ic_next_lesson_part_inactive)
        }
    }

    /**
     * Inflates without a parent and builds the binding by hand. id always holds the view being
     * looked up, so the exception names the first view that is absent. Some views are only checked
     * for presence and are not passed to the binding.
     */
    override fun inflateBinding(): ActivityPianoLessonBinding {
        val view = layoutInflater.inflate(R.layout.activity_piano_lesson, null, false)
        var id = R.id.btnBack
        // Look up every required child in turn; the first missing one is reported below
        run {
            val btnBack = ViewLookup.findChildViewById(R.id.btnBack, view) as AppCompatImageView? ?: return@run
            id = R.id.btnGuideClose
            val btnGuideClose = ViewLookup.findChildViewById(R.id.btnGuideClose, view) as AppCompatImageView? ?: return@run
            id = R.id.btnNextPart
            val btnNextPart = ViewLookup.findChildViewById(R.id.btnNextPart, view) as AppCompatImageView? ?: return@run
            id = R.id.btnPrevPart
            val btnPrevPart = ViewLookup.findChildViewById(R.id.btnPrevPart, view) as AppCompatImageView? ?: return@run
            id = R.id.btn_show_guide
            val btnShowGuide = ViewLookup.findChildViewById(R.id.btn_show_guide, view) as ImageView? ?: return@run
            id = R.id.btn_speed
            ViewLookup.findChildViewById(R.id.btn_speed, view) as LinearLayout? ?: return@run
            id = R.id.groupGuide
            val groupGuide = ViewLookup.findChildViewById(R.id.groupGuide, view) as Group? ?: return@run
            id = R.id.guidelineHorizontal1
            ViewLookup.findChildViewById(R.id.guidelineHorizontal1, view) as Guideline? ?: return@run
            id = R.id.guidelineHorizontal2
            ViewLookup.findChildViewById(R.id.guidelineHorizontal2, view) as Guideline? ?: return@run
            id = R.id.guidelineVertical1
            ViewLookup.findChildViewById(R.id.guidelineVertical1, view) as Guideline? ?: return@run
            id = R.id.guidelineVertical2
            ViewLookup.findChildViewById(R.id.guidelineVertical2, view) as Guideline? ?: return@run
            id = R.id.imgArrowDown
            val imgArrowDown = ViewLookup.findChildViewById(R.id.imgArrowDown, view) as AppCompatImageView? ?: return@run
            id = R.id.imgArrowDownSpeed
            val imgArrowDownSpeed = ViewLookup.findChildViewById(R.id.imgArrowDownSpeed, view) as AppCompatImageView? ?: return@run
            id = R.id.img_down
            ViewLookup.findChildViewById(R.id.img_down, view) as AppCompatImageView? ?: return@run
            id = R.id.img_icon
            ViewLookup.findChildViewById(R.id.img_icon, view) as AppCompatImageView? ?: return@run
            id = R.id.ivGuideArrow1
            ViewLookup.findChildViewById(R.id.ivGuideArrow1, view) as AppCompatImageView? ?: return@run
            id = R.id.ivGuideArrow2
            ViewLookup.findChildViewById(R.id.ivGuideArrow2, view) as AppCompatImageView? ?: return@run
            id = R.id.ivGuideArrow3
            ViewLookup.findChildViewById(R.id.ivGuideArrow3, view) as AppCompatImageView? ?: return@run
            id = R.id.ivGuideArrow4
            ViewLookup.findChildViewById(R.id.ivGuideArrow4, view) as AppCompatImageView? ?: return@run
            id = R.id.layout_ad
            val layoutAd = ViewLookup.findChildViewById(R.id.layout_ad, view) as FrameLayout? ?: return@run
            id = R.id.layoutAdBottom
            val layoutAdBottom = ViewLookup.findChildViewById(R.id.layoutAdBottom, view) as FrameLayout? ?: return@run
            id = R.id.layoutButtonTopCenter
            val layoutButtonTopCenter = ViewLookup.findChildViewById(R.id.layoutButtonTopCenter, view) as FrameLayout? ?: return@run
            id = R.id.layoutLearnDemo
            ViewLookup.findChildViewById(R.id.layoutLearnDemo, view) as LinearLayout? ?: return@run
            id = R.id.layoutShowHint
            val layoutShowHint = ViewLookup.findChildViewById(R.id.layoutShowHint, view) as LinearLayout? ?: return@run
            id = R.id.layoutShowSpeed
            val layoutShowSpeed = ViewLookup.findChildViewById(R.id.layoutShowSpeed, view) as LinearLayout? ?: return@run
            id = R.id.layout_song_name
            val layoutSongName = ViewLookup.findChildViewById(R.id.layout_song_name, view) as LinearLayout? ?: return@run
            // The root is cast unchecked, so a layout whose root is not a ConstraintLayout throws
            // ClassCastException.
            val layoutRoot = view as ConstraintLayout
            id = R.id.partView
            val partView = ViewLookup.findChildViewById(R.id.partView, view) as PartView? ?: return@run
            id = R.id.pianoView
            val pianoView = ViewLookup.findChildViewById(R.id.pianoView, view) as PianoView? ?: return@run
            id = R.id.switchDemo
            val switchDemo = ViewLookup.findChildViewById(R.id.switchDemo, view) as SwitchCompat? ?: return@run
            id = R.id.switchLearn
            val switchLearn = ViewLookup.findChildViewById(R.id.switchLearn, view) as SwitchCompat? ?: return@run
            id = R.id.tvGuideDemo
            ViewLookup.findChildViewById(R.id.tvGuideDemo, view) as TextView? ?: return@run
            id = R.id.tvGuideHint
            ViewLookup.findChildViewById(R.id.tvGuideHint, view) as TextView? ?: return@run
            id = R.id.tvGuideLearn
            ViewLookup.findChildViewById(R.id.tvGuideLearn, view) as TextView? ?: return@run
            id = R.id.tvGuideSpeed
            ViewLookup.findChildViewById(R.id.tvGuideSpeed, view) as TextView? ?: return@run
            id = R.id.tvHintTime
            val tvHintTime = ViewLookup.findChildViewById(R.id.tvHintTime, view) as TextView? ?: return@run
            id = R.id.tv_speed_value
            val tvSpeedValue = ViewLookup.findChildViewById(R.id.tv_speed_value, view) as TextView? ?: return@run
            id = R.id.txt_name_learn_piano
            val txtNameLearnPiano = ViewLookup.findChildViewById(R.id.txt_name_learn_piano, view) as TextView? ?: return@run
            id = R.id.viewBgMiddle
            val viewBgMiddle = ViewLookup.findChildViewById(R.id.viewBgMiddle, view) as View? ?: return@run
            id = R.id.viewBgTop
            val viewBgTop = ViewLookup.findChildViewById(R.id.viewBgTop, view) as View? ?: return@run
            id = R.id.viewGuideBg
            val viewGuideBg = ViewLookup.findChildViewById(R.id.viewGuideBg, view) as View? ?: return@run
            id = R.id.viewStubPianoSeekbar
            val viewStubPianoSeekbar = ViewLookup.findChildViewById(R.id.viewStubPianoSeekbar, view) as ViewStub? ?: return@run
            // The arguments must follow the order of the binding constructor's parameters.
            val result = ActivityPianoLessonBinding(
                layoutRoot, btnBack, btnGuideClose, btnNextPart,
                btnPrevPart, btnShowGuide, groupGuide, imgArrowDown, imgArrowDownSpeed,
                layoutAd, layoutAdBottom, layoutButtonTopCenter, layoutShowHint,
                layoutShowSpeed, layoutSongName, partView, pianoView, switchDemo,
                switchLearn, tvHintTime, tvSpeedValue, txtNameLearnPiano, viewBgMiddle,
                viewBgTop, viewGuideBg, viewStubPianoSeekbar
            )
            return result
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    /**
     * When RateAppHelper reports it handled the exit, no quit dialog or analytics event follows.
     * Favourite lessons get FavoriteQuitLessonDialog, and both dialog types share one fragment
     * tag.
     */
    fun showQuitDialog() {
        if (RateAppHelper.showIfNeeded(this)) return
        val lesson = lesson
        val isFavorite = lesson != null && PianoData.lessonRepository().isFavorite(lesson)
        val dialog = if (isFavorite) FavoriteQuitLessonDialog() else QuitLessonDialog()
        dialog.callback = ActivityCallback(this, 2)
        // The callback is set before show so the dialog has it from its first frame.
        dialog.show(supportFragmentManager, QuitLessonDialog.TAG)
        // Logs the mode requested by the intent, not a mode overridden by initLesson.
        if (playMode == PlayMode.PART_BY_PART)
            AnalyticsLogger.logEvent("SCREEN_PBP_CLICK_BTN_BACK")
        else
            AnalyticsLogger.logEvent("SCREEN_ONE_PLAY_CLICK_BTN_BACK")
    }
}
