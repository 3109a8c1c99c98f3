/*
 * Runs one argument-free deferred callback chosen by kind against a target object, so a single
 * Runnable class can be posted in place of many lambdas. Each kind casts target to one specific
 * type, and a mismatch throws ClassCastException only when run executes. Kinds outside 0..28 treat
 * the target as a JSONObject for K9_2.b. The work ranges from view and adapter refreshes to sheet
 * settling, Lottie result delivery, activity recreation on older Android versions and process
 * exit. run may be invoked repeatedly and repeats the same action each time.
 */
package app.runnables

import android.app.Activity
import android.os.Build
import androidx.core.view.isVisible
import animation.ResultTask
import app.action.DispatchHandler
import app.callback.EventAction
import app.callback.LoadCallback
import app.home.ScrollFadeListener
import app.task.TaskRunnable
import app.importaudio.ImportAudioScreen
import songlist.SongAdapter
import com.airbnb.epoxy.EpoxyRecyclerView
import com.oblabex.pianoview.view.PianoView
import com.google.android.material.sidesheet.SideSheetBehavior
import com.inmobi.ads.InMobiAudio
import com.inmobi.media.Ca_2
import com.inmobi.media.I6_2
import com.inmobi.media.Ic_2
import com.inmobi.media.J2
import com.inmobi.media.K1_2
import com.inmobi.media.K9_2
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator.GradientDotIndicator
import com.lorleza.learnpiano.playmusic.instrument.exit.ExitAppActivity
import com.lorleza.learnpiano.playmusic.instrument.importaudio.ImportAudioActivity
import com.unity3d.ads.core.domain.CommonInitAwaitingGetHeaderBiddingToken
import compat.RecreateHelper
import compat.RecreateLifecycleCallbacks
import config.AdConfig
import diagnostics.Logger
import endicon.SearchInputView
import endicon.ValueEditor
import kotlin.system.exitProcess
import org.json.JSONObject
import overlay.OverlayController
import pending.PendingTask
import playback.PlaybackUpdater
import queued.QueuedTask
import relay.EventRelay
import scheduled.ScheduledTask
import sink.EventSink
import songs.SongLoader
import tracking.PositionTracker
import tracking.TrackingUpdater

class CallbackRunnable(val target: Any, val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as ActivityCallback).apply {
                AngleCalcBehavior = false
                val bottomSheetBehavior = bottomSheetBehaviorRef as SideSheetBehavior<*>
                // When dragHelper exists and continueSettling(true) still returns true,
                // callbackBehaviorState is called again with the same bottomSheetState. Otherwise
                // r receives that state only when h equals 2. With neither condition, clearing the
                // flag is the only effect.
                val dragHelper = bottomSheetBehavior.i
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    callbackBehaviorState(bottomSheetState)
                } else if (bottomSheetBehavior.h == 2) {
                    bottomSheetBehavior.r(bottomSheetState)
                }
            }

            1 -> (target as GradientDotIndicator).refresh()
            2 -> PendingTask.runTask(target as PendingTask)
            3 -> (target as PianoView).apply {
                scroll(progress)
            }

            4 -> (target as SearchInputView).animateIcon(true)
            5 -> (target as ValueEditor).apply {
                // The popup state is read once, so the icon and the stored flag cannot disagree.
                val isShowing = sugarSpinner.isPopupShowing
                setIconChecked(isShowing)
                isPopupShowing = isShowing
            }

            6 -> (target as EpoxyRecyclerView).apply {
                // Epoxy keeps its posted flag and detached adapter private; its public swap detaches.
                val oldAdapter = adapter
                if (oldAdapter != null) {
                    // Passing true recycles the current item views into the pool. The pool is
                    // cleared only when the context is destroyed, so otherwise those views stay
                    // available for reuse.
                    swapAdapter(null, true)
                }
                if (AdConfig.isContextDestroyed(context)) {
                    recycledViewPool.clear()
                }
            }

            7 -> (target as ExitAppActivity).apply {
                // finishAffinity closes the task's activities, then exitProcess(0) ends the
                // process, so nothing after this line runs.
                finishAffinity()
                exitProcess(0)
            }

            8 -> ScheduledTask.runTask(target as ScheduledTask)
            9 -> {
                (target as PositionTracker).binding = -1
            }

            10 ->
                (target as TrackingUpdater).update()

            // binding must hold an EventSink. Each run submits a fresh DispatchHandler of kind 13
            // that wraps this relay.
            11 ->
                (target as EventRelay).apply {
                    (binding as EventSink).submit(DispatchHandler(this, 13))
                }


            12 ->
                (target as OverlayController).apply {
                    update()
                }

            // At runtime the cast checks only that target is a Function0, not its return type.
            13 ->
                (target as () -> Unit).invoke()

            14 ->
                (target as ResultTask).apply {
                    // A null compositionResult means nothing has finished, and no listener is
                    // called.
                    compositionResult?.let { result ->
                        val value = result.value
                        if (value != null) {
                            // The listener lists are copied under the lock before iterating, so a
                            // listener that adds or removes listeners does not break the loop;
                            // callbacks still run while the lock is held.
                            synchronized(this) {
                                ArrayList(successListeners).forEach { it.onResult(value) }
                            }
                        } else {
                            val exception = result.exception
                            synchronized(this) {
                                val listeners = ArrayList(failureListeners)
                                // A failure with no failure listeners is logged rather than
                                // thrown.
                                if (listeners.isEmpty()) {
                                    Logger.warning(
                                        "Lottie encountered an error but no failure listener was added:",
                                        exception
                                    )
                                } else {
                                    listeners.forEach {
                                        it.onResult(exception)
                                    }
                                }
                            }
                        }
                    }
                }

            15 ->
                (target as ScrollFadeListener).apply {
                    // shouldAnimate is set before animating, so further runs do nothing while it
                    // stays true. The view returns to full opacity and zero offsets over
                    // animDuration.
                    if (!shouldAnimate) {
                        shouldAnimate = true
                        viewToToggle.animate()
                            .alpha(1f)
                            .translationY(0f)
                            .translationX(0f)
                            .setDuration(animDuration)
                            .start()
                    }
                }

            16 -> (target as Activity).apply {
                if (!isFinishing) {
                    val sdkInt = Build.VERSION.SDK_INT
                    if (sdkInt >= 28) {
                        recreate()
                    } else {
                        // API 26 and 27 relaunch through the activity thread by reflection
                        val needsRelaunchCall = sdkInt == 26 || sdkInt == 27
                        val relaunchMethod = RecreateHelper.relaunchMethod
                        // The reflective path needs relaunchMethod on API 26 or 27 and at least
                        // one stop method on any version. For example, API 27 with relaunchMethod
                        // null skips straight to recreate below. API 24 with a stop method found
                        // takes the path and calls recreate inside it.
                        if ((!needsRelaunchCall || relaunchMethod != null) &&
                            (RecreateHelper.stopMethodTwoParams != null || RecreateHelper.stopMethodThreeParams != null)
                        ) {
                            // Any Throwable from reflection or the relaunch is swallowed and ends
                            // in the plain recreate below.
                            try {
                                val token = RecreateHelper.tokenField.get(this)
                                if (token != null) {
                                    val activityThread = RecreateHelper.mainThreadField.get(this)
                                    if (activityThread != null) {
                                        val app = application
                                        val callbacks = RecreateLifecycleCallbacks(this)
                                        // The callbacks are registered and TaskRunnable 6 is
                                        // posted before the relaunch. The finally block posts
                                        // TaskRunnable 7 even if the invoke throws.
                                        app.registerActivityLifecycleCallbacks(callbacks)
                                        val handler = RecreateHelper.mainHandler
                                        handler.post(TaskRunnable(6, callbacks, token))
                                        try {
                                            if (needsRelaunchCall) {
                                                relaunchMethod!!.invoke(
                                                    activityThread,
                                                    token,
                                                    null,
                                                    null,
                                                    0,
                                                    false,
                                                    null,
                                                    null,
                                                    false,
                                                    false
                                                )
                                            } else {
                                                recreate()
                                            }
                                        } finally {
                                            handler.post(TaskRunnable(7, app, callbacks))
                                        }
                                        // Returning skips the fallback so the activity is not
                                        // recreated twice.
                                        return
                                    }
                                }
                            } catch (ignored: Throwable) {
                            }
                        }
                        // Reached when the required methods, token or activity thread are missing,
                        // or something threw.
                        recreate()
                    }
                }
            }

            17 ->
                (target as PlaybackUpdater).update()

            18 ->
                QueuedTask.runTask(target as QueuedTask)

            19 -> (target as LoadCallback).apply {
                // The event is dispatched before listeners.release(), so it still reaches them.
                dispatch(eventTime(), 1028, EventAction(19))
                listeners.release()
            }

            20 -> (target as ImportAudioActivity).apply {
                // Songs load synchronously on the thread that runs this. The adapter's list is
                // replaced in place and fully redrawn.
                val audioFolders = SongLoader.loadSongs(this)
                val adapter = songAdapter as SongAdapter
                adapter.songs.clear()
                adapter.songs.addAll(audioFolders)
                adapter.notifyDataSetChanged()
            }

            21 -> (target as ImportAudioScreen).apply {
                val audioFolders = SongLoader.loadSongs(requireActivity())
                // requireActivity throws if the fragment is not attached. Reading
                // songAdapterLazy.value creates the adapter on first use.
                val adapter = songAdapterLazy.value as SongAdapter
                adapter.songs.clear()
                adapter.songs.addAll(audioFolders)
                adapter.notifyDataSetChanged()
                // The empty layout shows only when no folders were found.
                bindingLazy.value.layoutEmpty.isVisible = audioFolders.isEmpty()
            }

            // Kinds 22 to 28 each hand the cast target to a static method on its own class.
            22 ->
                CommonInitAwaitingGetHeaderBiddingToken.b(target as CommonInitAwaitingGetHeaderBiddingToken)

            23 ->
                InMobiAudio.a(target as InMobiAudio)

            24 ->
                Ca_2.a(target as Ca_2)

            25 ->
                I6_2.a(target as I6_2)

            26 ->
                Ic_2.a(target as Ic_2)

            27 ->
                J2.a(target as J2)

            28 ->
                K1_2.a(target as K1_2)

            else -> K9_2.b(target as JSONObject)
        }
    }
}
