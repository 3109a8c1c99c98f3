/*
 * Implements many single-method callback interfaces in one class and routes each call to code that
 * works on target, which holds a different object for each kind. Some methods switch on kind, such
 * as accept, apply, handle, invoke, run, then and one a overload. The others ignore kind and
 * always cast target to one type, so an instance may only be handed to the interface that matches
 * what it was built with. The bodies convert a playback position into a sample index, score codecs
 * for a format and pass keyboard content to an edit text. They also move a lesson activity to the
 * next lesson on a result code, show a message dialog and refresh a file list, and forward to
 * crash-reporting and other library helpers.
 */
package app.callback

import android.content.ClipData
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.widget.PopupWindow
import androidx.activity.result.ActivityResult
import androidx.appcompat.widget.AppCompatEditText
import androidx.concurrent.futures.CallbackToFutureAdapter
import codec.CodecInfo
import codec.CodecScorer
import codec.CodecUtils
import com.applovin.impl.aq
import com.applovin.impl.bi
import com.applovin.impl.o8
import com.applovin.impl.tl
import com.applovin.impl.zh
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.util.Util
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.inmobi.media.R0_2
import com.inmobi.media.S0_2
import com.ironsource.a0_2
import com.ironsource.ar
import com.ironsource.e6_2
import com.ironsource.g6_2
import com.ironsource.jh
import com.ironsource.mediationsdk.p_2
import com.ironsource.o5_2
import com.ironsource.rc_2
import com.ironsource.sc_2
import com.ironsource.xl
import com.ironsource.y_2
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.tech.libAds.AdsSDK
import compat.Snapshot
import compat.SnapshotSource
import consumers.ValueConsumer
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import counters.DecodeStats
import crypto.DecryptAction
import dialogs.DialogButtonListener
import dialogs.MessageDialog
import events.EventAction
import events.EventHandler
import filemanager.FileCallback
import app.recordings.RecordListFragment
import app.fragments.RecordFragment
import input.ContentListener
import popup.PopupHolder
import kotlinx.coroutines.Job
import kotlinx.coroutines.Deferred as DeferredJob
import piano.lesson.PlayerState as PlayState
import lessonui.DialogCloseAction
import lessonui.ValueCallback
import mapping.ValueMapper
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader as LessonRepository
import results.ResultListener
import seek.PositionConverter
import seek.StreamMetadata
import tasks.CallbackAction
import java.util.concurrent.CountDownLatch
import kotlin.jvm.internal.Ref

/**
 * target is untyped and kind is read only by the switching methods; a mismatched pairing fails at
 * the cast.
 */
class MultiCallback(@JvmField val target: Any?, @JvmField val kind: Int) : ValueMapper, CallbackToFutureAdapter.Resolver<Any?>, OnSuccessListener<Any?>, p_2.c_2, a0_2, sc_2, g6_2, EventHandler, EventAction, PositionConverter, DialogButtonListener, ContentListener, ResultListener, Deferred.DeferredHandler<Any?>, CodecScorer, Continuation<Any?, Any?>, ValueConsumer, zh.a_2 {

    /**
     * The source argument is ignored; only target and kind are kept.
     */
    constructor(source: CallbackSource, target: Any?, kind: Int) : this(target, kind)

    /**
     * Always yields kind 2 and drops both source and extra.
     */
    constructor(source: CallbackSource, target: Any?, extra: Long) : this(target, 2)

    override fun a(): zh {
        return bi.b_2.b(target as o8)
    }

    /**
     * Kind 11 forwards to a ValueCallback, every other kind to a FileCallback.
     */
    override fun accept(p0: Any?) {
        when (kind) {
            11 -> (target as ValueCallback).invoke(p0)
            else -> (target as FileCallback).invoke(p0)
        }
    }

    override fun apply(p0: Any?): Any? {
        return when (kind) {
            // Kind 17 hands the incoming snapshot back as the result.
            17 -> {
                val snapshot = p0 as Snapshot?
                target as SnapshotSource
                snapshot
            }
            else -> aq.i1(target as aq, p0 as tl?)
        }
    }

    /**
     * Bridges a coroutine Deferred to a callback future: a CallbackAction holding the completer
     * and the job is registered to run when the job completes, and the returned string serves as
     * the future's debug label.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        val deferred: Job = target as DeferredJob<*>
        deferred.invokeOnCompletion(CallbackAction(2, completer, deferred))
        return "Deferred.asListenableFuture"
    }

    /**
     * Multiplies before dividing to keep precision, then clamps to 0..totalSamples-1; e.g.
     * 2,500,000 at 44,100 gives 110,250, and with 100,000 total samples the result becomes 99,999.
     */
    override fun toTargetPosition(p0: Long): Long {
        val info = target as StreamMetadata
        return Util.constrainValue(p0 * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
    }

    /**
     * A null result or any other code does nothing; -1 and 1001 close the activity, and 1002 tries
     * to move on to the next lesson.
     */
    override fun onResult(value: Any?) {
        val result = value as ActivityResult?
        val resultCode = result?.resultCode
        val activity = this.target as PianoLessonActivity

        if (resultCode == -1) {
            activity.finish()

        } else if (resultCode == 1001) {
            activity.finish()

        } else if (resultCode == 1002) {
            // The raw resource bytes go into a DecryptAction, which loadLessons uses only when no
            // loaded list is cached.
            val encryptedLessons =
                PopupHolder.readBytes((activity.resources.openRawResource(R.raw.enc_salt)))
            // The activity's lesson must be set here; the !! throws otherwise.
            val musicLessonId = activity.lesson!!.id
            val isPremium = AdsSDK.isPremium()
            val decrypt = DecryptAction(3, activity, encryptedLessons)
            // Reuse the already loaded lesson list when there is one
            val cachedLessons = LessonRepository.cachedLessons
            val allMusicLessons: List<Lesson> =
                if (LessonRepository.loaded && cachedLessons != null) {
                    cachedLessons
                } else {
                    LessonRepository.loadLessons(activity, decrypt)
                }
            val currentIndex: Int = allMusicLessons.indexOfFirst { it.id == musicLessonId }
            // Premium users get the next lesson in order whatever its access type, others the
            // first FREE lesson after the current one; e.g. with [A free, B paid, C free] and
            // current A, premium moves to B and non-premium to C, and at the last lesson both get
            // null.
            val currentLesson: Lesson? = if (isPremium) {
                if (currentIndex != allMusicLessons.size - 1) allMusicLessons[currentIndex + 1] else null
            } else {
                // An unknown current id or the last lesson yields null, which finishes the
                // activity below.
                if (currentIndex == -1 || currentIndex == allMusicLessons.size - 1) {
                    null
                } else {
                    var j = currentIndex + 1
                    var found: Lesson? = null

                    while (j < allMusicLessons.size) {
                        if (allMusicLessons[j].accessType == LessonAccessType.FREE) {
                            found = allMusicLessons[j]
                            break
                        }
                        j++
                    }
                    found
                }
            }
            if (currentLesson != null) {
                activity.lesson = currentLesson
                // State, title and played notes are reset before initLesson so nothing carries
                // over from the previous lesson.
                activity.applyPlayState(PlayState.IDLE)
                activity.binding.txtNameLearnPiano.text = activity.lesson!!.name
                activity.cache.clear()
                activity.initLesson()
            } else {
                activity.finish()
            }
        }
    }

    /**
     * Returns 1 when the codec's MIME type equals the format's sample MIME type or its alternative
     * and the codec supports the format, otherwise 0.
     */
    override fun score(p0: Any?): Int {
        val codecInfo = p0 as CodecInfo
        val format = target as Format
        val mimeType = codecInfo.mimeType
        return if ((mimeType == format.sampleMimeType || mimeType == CodecUtils.alternativeMimeType(format))
            && codecInfo.isFormatSupported(format, false)
        ) 1 else 0
    }

    /**
     * On API 25 and later with the read-permission flag bit set, permission is requested first; if
     * that throws, the content is rejected.
     */
    override fun commitContent(inputContent: InputContentInfoCompat, flags: Int, extras: Bundle?): Boolean {
        var args = extras
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= 25 && (flags and 1) != 0) {
            try {
                inputContent.requestPermission()
            } catch (e: Exception) {
                return false
            }
            // The caller's extras are copied rather than modified before the unwrapped platform
            // info is added under the androidx key.
            val inputContentInfo = inputContent.unwrap() as Parcelable?
            if (args == null) {
                args = Bundle()
            } else {
                args = Bundle(args)
            }
            args.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", inputContentInfo)
        }

        val contentInfo = inputContent
        // Wraps the content's description and URI in a one-item ClipData so the view gets it
        // through the standard receive-content path.
        val wrappedClipData: ClipData = ClipData(contentInfo.description, ClipData.Item(contentInfo.contentUri))

        // The content comes from the keyboard (source 2); the builder fits the platform version.
        val builder = ContentInfoCompat.Builder(wrappedClipData, 2)

        builder.setLinkUri(contentInfo.linkUri)
        builder.setExtras(args)
        val build = builder.build()
        val view = target as AppCompatEditText
        // performReceiveContent returns what the view didn't consume, so null means it took
        // everything and the commit counts as handled.
        return ViewCompat.performReceiveContent(view, build) == null
    }

    /**
     * Kind 20 goes to the native-component proxy, any other kind to the remote-config proxy with
     * target cast to a listener.
     */
    override fun handle(provider: Provider<Any?>) {
        when (kind) {
            20 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            else -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
        }
    }

    /**
     * Kind 0 records the PlaybackException, possibly null, as currentEvent; kind 1 adds frame
     * counts, e.g. totals 5 and 2 plus counts 3 and 1 become 8 and 3; other kinds do nothing,
     * though the argument is still cast.
     */
    override fun invoke(p0: Any?) {
        val listener = p0 as PlaybackListener
        when (kind) {
            0 -> {
                (listener as StatsListener).currentEvent = target as PlaybackException?
            }
            1 -> {
                val stats = listener as StatsListener
                val counts = target as DecodeStats
                stats.totalDroppedFrames += counts.droppedFrames
                stats.totalSkippedFrames += counts.skippedFrames
            }
            else -> {
            }
        }
    }

    override fun onSuccess(p0: Any?) {
        S0_2.a(target as R0_2, p0)
    }

    /**
     * Kind 12 reloads the RecordFragment's files; any other kind shows a one-button message dialog
     * and refreshes the list right after show, without waiting for the dialog to close.
     */
    override fun run() {
        when (kind) {
            12 -> (target as RecordFragment).loadFiles()
            else -> {
                val fragment = target as RecordListFragment
                val dialog = MessageDialog(
                    fragment.requireContext(),
                    2
                )
                dialog.setMessage(fragment.getString(R.string.delele_file_success))
                dialog.setConfirmText(fragment.getString(R.string.dialog_ok))
                dialog.listener = DialogCloseAction(
                    10
                )
                dialog.show()
                fragment.refreshFiles()
            }
        }
    }

    /**
     * Routes the finished task by kind: 23 to the session coordinator, 24 with a CountDownLatch,
     * 25 with a Runnable, and any other kind with a SuccessContinuation.
     */
    override fun then(p0: Task<Any?>): Any? {
        return when (kind) {
            23 -> SessionReportingCoordinator.b(target as SessionReportingCoordinator, p0)
            24 -> Utils.a(target as CountDownLatch, p0)
            25 -> CrashlyticsWorker.d(target as Runnable, p0)
            else -> CrashlyticsWorker.e(target as SuccessContinuation<*, *>, p0)
        }
    }

    override fun a_6(container: Boolean): e6_2 {
        return o5_2.b(target as o5_2, container)
    }

    override fun a(mediatedNetworkProxy: Boolean): rc_2 {
        return jh.b(target as jh, mediatedNetworkProxy)
    }

    override fun a(instanceId: y_2): com.ironsource.x_2 {
        return when (kind) {
            6 -> e6_2.k(target as e6_2, instanceId)
            9 -> rc_2.k(target as rc_2, instanceId)
            else -> xl.k(target as xl, instanceId)
        }
    }

    override fun a(p0: String) {
        ar.b(target as Ref.ObjectRef<*>, p0)
    }

    /**
     * Closes the dialog first, then the popup window held in target.
     */
    override fun onClick(p0: MessageDialog) {
        p0.dismiss()
        (target as PopupWindow).dismiss()
    }
}
