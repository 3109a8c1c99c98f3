/*
 * Drives the Piano Tiles playback screen around a PianoVisualizerView. inflateBinding builds the
 * binding by hand, including nested loading, complete and options sub-bindings, and fails fast on
 * any missing id. initViews picks the lesson whose id came in the intent, starts loading it on the
 * view model's IO scope, fills the lesson cache if it is empty and hands three listener fields to
 * the visualizer; initListeners maps each button to a ClickHandler index. The playback controller,
 * the view model's paused flag and the visualizer's note lists are shared state that
 * pausePlayback, clearVisualizer and onDestroy reset. Back press routes to a rating or exit dialog
 * depending on which layout is showing.
 */
package com.lorleza.learnpiano.playmusic.instrument.learnpianotiles

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowInsets
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.example.piano_visualizer.view.PianoVisualizerView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.utils.Tracking
import controlsbinding.ControlsBinding
import dagger.hilt.android.AndroidEntryPoint
import events.DecorViewHolder
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lessoncache.LessonCache
import progress.LessonProgressTracker as LessonProgress
import loadingbinding.ProgressBinding
import piano.lessondata.HolidayLessonCatalog
import pianotiles.ActivityCallbacks
import pianotiles.ClickHandler
import pianotiles.InitDataLoader
import pianotiles.LessonListLoader
import pianotiles.LessonLoader
import pianotiles.PianoTilesViewModel
import pianotiles.PlaybackCallbacks
import pianotiles.PlaybackControllerInit
import tilesbinding.LearnPianoTilesBinding
import tilesdialogs.DialogTags
import tilesdialogs.ExitDialog
import tilesdialogs.RatingDialog
import app.layout.ViewLookup
import visualizerplayback.PlaybackController
import android.view.WindowInsetsController
import windowsetup.WindowHelper

/**
 * Hilt generates the Hilt_LearnPianoTilesActivity superclass, which performs field injection such
 * as lessonStatusHelper during creation.
 */
@AndroidEntryPoint
/**
 * Screen phát nhạc Piano Tiles.
 */
class LearnPianoTilesActivity : Hilt_LearnPianoTilesActivity<LearnPianoTilesBinding>() {
    /**
     * Activity-scoped view model, kept across configuration changes; it carries the currentLesson,
     * paused and loading values used below.
     */
    val viewModel by viewModels<PianoTilesViewModel>()

    /**
     * Injected by Hilt; openLessonList asks it whether to request a rating.
     */
    @Inject
    lateinit var lessonStatusHelper: LessonProgress

    /**
     * Built on first read by the PlaybackControllerInit initializer and then cached; it may be
     * null, so each use checks it.
     */
    val playbackController: PlaybackController? by lazy(PlaybackControllerInit(this, 0))

    //========================================
    // Listeners - được define ở class level
    // và pass trực tiếp vào visualizerView qua setter methods
    //========================================

    private val pianoListener = PlaybackCallbacks(this)
    /**
     * pianoListener and loadAudioListener are two separate PlaybackCallbacks instances; keeping
     * all three as fields means the same objects are handed to the visualizer for the activity's
     * lifetime.
     */
    private val loadAudioListener = PlaybackCallbacks(this)
    private val visualizerListener = ActivityCallbacks(this)

    /**
     * Skips pausing when a controller exists and reports isActive; otherwise it pauses the
     * visualizer and records paused in the view model. Both onPause and onDestroy call it, so
     * teardown repeats the same check.
     */
    fun pausePlayback() {
        val controller = playbackController
        if (controller != null && controller.isActive()) {
            return
        }
        binding.visualizerView.pause()
        viewModel.paused = true
    }

    /**
     * Resets the visualizer to an empty state. The note and key lists are cleared and a redraw is
     * requested, then the controller's listener is detached before its note animators are
     * cancelled, so those cancellations do not reach the old listener.
     */
    fun clearVisualizer() {
        val visualizerView = binding.visualizerView
        visualizerView.notes.clear()
        visualizerView.keys.clear()
        visualizerView.invalidate()
        visualizerView.activeNotes.clear()
        visualizerView.activeKeys.clear()
        val controller = visualizerView.playbackController
        if (controller != null) {
            controller.listener = null
            val notes = controller.notes
            // Exceptions from cancelling or clearing are printed and swallowed, so the progress
            // bar below is reset even when teardown fails midway.
            try {
                for (note in notes) {
                    note.animator?.cancel()
                }
                notes.clear()
                controller.isPlaying = false
                controller.progress.value = 0f
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        binding.progressBar.progress = 0
    }

    /**
     * The rating flag is true only when a lesson is loaded and the helper approves it; with no
     * lesson it stays false. finish() removes this screen, so back from the list does not return
     * here.
     */
    fun openLessonList() {
        val lesson = viewModel.currentLesson
        var showRating = false
        if (lesson != null) {
            if (lessonStatusHelper.shouldShowRating(lesson)) {
                showRating = true
            }
        }
        val intent = Intent(this, PianoLessonListActivity::class.java)
        intent.putExtra("KEY_SHOW_RATING_WHEN_OPEN_SCREEN", showRating)
        startActivity(intent)
        finish()
    }

    /**
     * Every required id is looked up, and a missing one throws a NullPointerException with its
     * resource name. Sub-layout children are searched inside their own container, and views whose
     * reference is discarded are still checked.
     */
    override fun inflateBinding(): LearnPianoTilesBinding {
        val view = layoutInflater.inflate(R.layout.activity_learn_piano_tiles, null, false)
        val adViewBottom = ViewLookup.findChildViewById(R.id.tiles_ad_view_bottom, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tiles_ad_view_bottom)
            )
        val backBtn = ViewLookup.findChildViewById(R.id.tiles_back_btn, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tiles_back_btn)
            )

        // Loading layout
        val loadingView = ViewLookup.findChildViewById(R.id.fl_language_loading, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_language_loading)
            )
        // The loading container must be a LinearLayout, or this cast throws ClassCastException.
        val loadingLayout = loadingView as LinearLayout
        val loadingBar = ViewLookup.findChildViewById(R.id.tiles_loading_bar, loadingView) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + loadingView.resources.getResourceName(R.id.tiles_loading_bar)
            )
        ViewLookup.findChildViewById(R.id.tiles_loading_text, loadingView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + loadingView.resources.getResourceName(R.id.tiles_loading_text)
            )
        val loading = ProgressBinding(loadingLayout, loadingLayout, 22, loadingBar)

        // Complete layout
        val completeView = ViewLookup.findChildViewById(R.id.tiles_layout_complete, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tiles_layout_complete)
            )
        val completeFirst = ViewLookup.findChildViewById(R.id.tiles_complete_close, completeView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + completeView.resources.getResourceName(R.id.tiles_complete_close)
            )
        val completeSecond = ViewLookup.findChildViewById(R.id.tiles_complete_play_again, completeView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + completeView.resources.getResourceName(R.id.tiles_complete_play_again)
            )
        val completeThird = ViewLookup.findChildViewById(R.id.tiles_complete_list, completeView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + completeView.resources.getResourceName(R.id.tiles_complete_list)
            )
        ViewLookup.findChildViewById(R.id.tiles_complete_star, completeView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + completeView.resources.getResourceName(R.id.tiles_complete_star)
            )
        val completeLayout = completeView as ConstraintLayout
        ViewLookup.findChildViewById(R.id.tiles_complete_title, completeView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + completeView.resources.getResourceName(R.id.tiles_complete_title)
            )
        ViewLookup.findChildViewById(R.id.tiles_complete_message, completeView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + completeView.resources.getResourceName(R.id.tiles_complete_message)
            )
        // For the complete layout, first, second and third hold close, play again and list; for
        // options below they hold play, restart and list. initListeners relies on this order.
        val complete = ControlsBinding(
            completeLayout, completeFirst, completeSecond, completeThird, completeLayout, 15
        )

        // Options layout
        val optionsView = ViewLookup.findChildViewById(R.id.tiles_layout_options, view)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tiles_layout_options)
            )
        val optionsFirst = ViewLookup.findChildViewById(R.id.tiles_options_play, optionsView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_play)
            )
        val optionsSecond = ViewLookup.findChildViewById(R.id.tiles_options_restart, optionsView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_restart)
            )
        val optionsThird = ViewLookup.findChildViewById(R.id.tiles_options_list, optionsView) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_list)
            )
        ViewLookup.findChildViewById(R.id.tiles_options_play_group, optionsView) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_play_group)
            )
        ViewLookup.findChildViewById(R.id.tiles_options_restart_group, optionsView) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_restart_group)
            )
        ViewLookup.findChildViewById(R.id.tiles_options_list_group, optionsView) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_list_group)
            )
        val optionsLayout = optionsView as ConstraintLayout
        ViewLookup.findChildViewById(R.id.tiles_options_play_text, optionsView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_play_text)
            )
        ViewLookup.findChildViewById(R.id.tiles_options_restart_text, optionsView) as AppCompatTextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + optionsView.resources.getResourceName(R.id.tiles_options_restart_text)
            )
        val options = ControlsBinding(
            optionsLayout, optionsFirst, optionsSecond, optionsThird, optionsLayout, 16
        )

        val rootLayout = view as ConstraintLayout
        val visualizerView = ViewLookup.findChildViewById(R.id.tiles_visualizer_view, view) as PianoVisualizerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tiles_visualizer_view)
            )
        val progressBar = ViewLookup.findChildViewById(R.id.tiles_progress_bar, view) as ProgressBar?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tiles_progress_bar)
            )
        return LearnPianoTilesBinding(
            rootLayout, adViewBottom, backBtn, loading, complete, options, visualizerView, progressBar
        )
    }

    override fun initViews() {
        // Falls back to -1 when the extra is absent; then no lesson matches unless one has id -1,
        // currentLesson stays null and no loader starts.
        val lessonId = intent.getIntExtra("KEY_LESSON_ID", -1)

        viewModel.let { viewModel ->
            viewModel.loading.value = false

            // Uses the context-aware catalog when the view model has a context, else the default
            // list; a null list also leaves currentLesson null.
            val context = viewModel.appContext
            val lessons = if (context != null) {
                HolidayLessonCatalog.lessonsFor(context)
            } else {
                HolidayLessonCatalog.defaultLessons
            }
            viewModel.currentLesson = lessons?.firstOrNull {
                it.id == lessonId
            }

            // The loader runs on Dispatchers.IO in viewModelScope, so it keeps going across
            // configuration changes and is cancelled only when the view model is cleared.
            viewModel.currentLesson?.let { loadLesson ->
                viewModel.viewModelScope.launch(
                    Dispatchers.IO,
                    block = LessonLoader(loadLesson, viewModel)
                )
            }
        }

        // The lesson list is fetched only when the cache is null or empty. It runs in
        // lifecycleScope, which cancels it when this activity is destroyed.
        if (LessonCache.lessons.isNullOrEmpty()) {
            lifecycleScope.launch(block = LessonListLoader(this))
        }

        // Pass listeners tới visualizer
        binding.visualizerView.setVisualizerListener(visualizerListener)
        // The field instances are passed, so repeated initViews calls hand over the same three
        // objects.
        binding.visualizerView.setLoadAudioListener(loadAudioListener)
        binding.visualizerView.setPianoListener(pianoListener)
    }

    override fun initListeners() {
        // ClickHandler indices: 0 back, 1 options list, 2 options restart, 3 options play, 4
        // complete close, 5 play again, 6 complete list. The casts assume the view types bound in
        // inflateBinding.
        binding.backBtn.setOnClickListener(ClickHandler(this, 0))

        // Options listeners
        (binding.options.third as AppCompatImageView).setOnClickListener(ClickHandler(this, 1))
        (binding.options.second as AppCompatImageView).setOnClickListener(ClickHandler(this, 2))
        binding.options.first.setOnClickListener(ClickHandler(this, 3))

        // Complete layout listeners
        binding.complete.first.setOnClickListener(ClickHandler(this, 4))
        (binding.complete.second as AppCompatTextView).setOnClickListener(ClickHandler(this, 5))
        (binding.complete.third as AppCompatTextView).setOnClickListener(ClickHandler(this, 6))
    }

    override fun initData() {
        // Initialize data
        lifecycleScope.launch(block = InitDataLoader(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowHelper.setUp(this)
        // Set on every API level; on older releases the else branch replaces it with the fuller
        // flag set.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        // This is the framework action bar; when it is null the call is skipped.
        actionBar?.hide()

        // From API 30 the WindowInsetsController hides the navigation bars and lets a swipe show
        // them briefly. Older releases combine fullscreen, hide-navigation and immersive-sticky
        // flags instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.apply {
                hide(WindowInsets.Type.navigationBars())
                systemBarsBehavior = WindowInsetsController.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            }
        } else {
            window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
        }

        // Logged on every onCreate, so recreation after a configuration change logs it again.
        Tracking.logEvent("SCREEN_PIANO_TILE")
    }

    override fun onPause() {
        super.onPause()
        // Pauses whenever the screen leaves the foreground, subject to the isActive check in
        // pausePlayback.
        pausePlayback()
    }

    override fun onDestroy() {
        super.onDestroy()
        pausePlayback()
        // Repeats the controller teardown of clearVisualizer without detaching the listener or
        // clearing the note and key lists, then drops the visualizer's controller reference.
        // Errors while cancelling are printed and do not stop that reference from being cleared.
        val visualizerView = binding.visualizerView
        val controller = visualizerView.playbackController
        if (controller != null) {
            val notes = controller.notes
            try {
                for (note in notes) {
                    note.animator?.cancel()
                }
                notes.clear()
                controller.isPlaying = false
                controller.progress.value = 0f
            } catch (e: Exception) {
                e.printStackTrace()
            }
            visualizerView.playbackController = null
        }
    }

    override fun onResume() {
        super.onResume()
        // Requests the bottom ad for this placement key on every resume, so returning to the
        // screen asks for it again.
        BannerNativeAds.show(binding.adViewBottom, "space_learn_piano_tiles_bottom")
    }


    override fun handleBackPressed() {
        when {
            // isShowing is read on the dialog classes, not on an instance, so while either dialog
            // is open back does nothing and no second dialog stacks up.
            ExitDialog.isShowing -> return
            RatingDialog.isShowing -> return
        }

        when {
            // When the complete layout is visible, back opens the rating dialog with
            // ActivityCallbacks as its listener; otherwise it asks for exit confirmation with a
            // DecorViewHolder listener.
            binding.complete.root.visibility == View.VISIBLE -> {
                // Show rating dialog when complete layout is visible
                RatingDialog().apply {
                    listener = ActivityCallbacks(this@LearnPianoTilesActivity)
                }.show(supportFragmentManager, DialogTags.RATING_TAG)
            }

            else -> {
                // Handle exit confirmation
                if (!ExitDialog.isShowing) {
                    ExitDialog().apply {
                        listener = DecorViewHolder(
                            this@LearnPianoTilesActivity,
                            11
                        )
                    }.show(supportFragmentManager, ExitDialog.TAG)
                }
            }
        }
    }
}
