/*
 * Implements a dozen callback interfaces in one class, picking behaviour from an integer kind and
 * an untyped target that each call site supplies together. It handles activity results, task and
 * success listeners, ExoPlayer listener events, Gson instance construction, a display refresh-rate
 * callback and list snap changes. The execute method runs several SQLite jobs, each inside its own
 * transaction, that prune, count or read the event tables. Each method casts target to the type
 * its kind expects, so a mismatched pair fails with ClassCastException.
 */
package app.action

import G0.M_2
import G0.O_2
import G4.i_2
import H5.r_2
import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.util.Base64
import android.view.Display
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.gson.internal.ObjectConstructor
import com.google.gson.internal.UnsafeAllocator
import com.google.gson.internal.reflect.ReflectionHelper
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.analytics.AnalyticsListener
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.exoplayer2.video.VideoSize
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumSetNewActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.tech.libAds.InAppUpdateObserver
import com.tech.libAds.utils.onTaskComplete
import app.appset.AppSetIdFetcher
import app.callback.RecordListener
import app.recycler.ThemeScrollListener
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import java.io.IOException
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.util.ArrayList
import java.util.HashMap
import app.ads3.p6

// Callback shared by many call sites; [kind] selects which behaviour each interface method runs.
class DispatchHandler : ActivityResultCallback<Any?>, OnSuccessListener<Any?>, ListenerSet.Event<Any>, ObjectConstructor<Any?>, I4.b_2, OnCompleteListener<Any?>, R6.f_2, G5.k_2,
    ThemeScrollListener.OnSnapPositionChangeListener {

    /**
     * Selects the branch in every method; methods that do not branch on it ignore it.
     */
    val kind: Int
    /**
     * Its type depends on kind, for example an Activity, a database holder, a Constructor, or the
     * five-element array used by kind 29.
     */
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    /**
     * This constructor always gives kind 9, and the M_2 argument is not kept.
     */
    constructor(target: O_2, @Suppress("UNUSED_PARAMETER") source: M_2) {
        this.kind = 9
        this.target = target
    }

    /**
     * Kind 3 logs a SessionEvent through EventGDTLogger. Every other kind only checks that the
     * input is a G5.c_2 and returns the stored target as M4.a_2, ignoring the input.
     */
    override fun apply(input: Any?): Any? {
        if (kind != 3) {
            input as G5.c_2
            return target as M4.a_2
        }
        val eventGDTLogger = target as EventGDTLogger
        return EventGDTLogger.a(eventGDTLogger, input as SessionEvent)
    }

    /**
     * Kinds 5 and 15 reapply the theme or background whatever the result code is; only the
     * fallback branch checks for RESULT_OK.
     */
    override fun onActivityResult(result: Any?) {
        when (kind) {
            0 -> (target as InAppUpdateObserver).onUpdateFlowResult(result as ActivityResult)

            5 -> {
                result as ActivityResult
                (target as DrumSetNewActivity).applyTheme()
            }

            15 -> {
                result as ActivityResult
                (target as GuitarScreenActivity).loadBackground()
            }

            else -> {
                result as ActivityResult
                if (result.resultCode == Activity.RESULT_OK) {
                    (target as HomeActivity).recreate()
                    // The flag is set right after recreate() is requested.
                    HomeActivity.themeApplied = true
                }
            }
        }
    }

    /**
     * Kinds 22 to 28 send one stored value to a Player.Listener. Kind 26 reads mediaMetadata from
     * the player when the event is delivered rather than when the handler was created.
     */
    override fun invoke(invoke: Any) {
        when (kind) {
            22 -> (invoke as Player.Listener).onMediaMetadataChanged(target as MediaMetadata)
            23 -> (invoke as Player.Listener).onAudioAttributesChanged(target as AudioAttributes)
            24 -> (invoke as Player.Listener).onCues(target as CueGroup)
            25 -> (invoke as Player.Listener).onVideoSizeChanged(target as VideoSize)
            26 -> (invoke as Player.Listener).onMediaMetadataChanged((target as Player).mediaMetadata)
            27 -> (invoke as Player.Listener).onMetadata(target as Metadata)
            28 -> (invoke as Player.Listener).onDeviceInfoChanged(target as DeviceInfo)
            else -> {
                // Array positions follow the five-argument constructor: event time, load info,
                // load data, error, recoverable flag.
                val args = target as Array<*>
                (invoke as AnalyticsListener).onLoadError(args[0] as AnalyticsListener.EventTime, args[1] as LoadEventInfo,
                    args[2] as MediaLoadData, args[3] as IOException, args[4] as Boolean)
            }
        }
    }

    /**
     * Kind is ignored here: every instance treats target as the block to pass, with the task, to
     * onTaskComplete.
     */
    override fun onComplete(task: Task<Any?>) {
        @Suppress("UNCHECKED_CAST")
        val block = target as () -> Unit
        onTaskComplete(block, task)
    }

    override fun execute(): Any? {
        when (kind) {
            // Clears the dropped-event records and stamps the upload time together. If either
            // statement throws, setTransactionSuccessful is never reached and endTransaction rolls
            // both back.
            10 -> {
                val backend = (target as i_2).i
                val eventSink = backend as H4.h_2
                val db: SQLiteDatabase = eventSink.a()
                db.beginTransaction()
                try {
                    db.compileStatement("DELETE FROM log_event_dropped").execute()
                    db.compileStatement(
                        "UPDATE global_log_event_state SET last_metrics_upload_ms=${eventSink.c.s()}"
                    ).execute()
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }
                return null
            }

            // Reads every dropped-event row through a RecordListener of kind 7, which shares
            // metricsMap and the freshly reset p6 builder, and returns what H4.h_2.p produces.
            11 -> {
                val backend = target as H4.h_2
                val clientMetricsBuilder = p6()
                clientMetricsBuilder.b = null
                clientMetricsBuilder.c = ArrayList<Any>()
                clientMetricsBuilder.d = null
                clientMetricsBuilder.f = ""
                val metricsMap = HashMap<String, Map<String, Int>>()
                val database: SQLiteDatabase = backend.a()
                database.beginTransaction()
                // Assigned only inside the try; if the query throws, the exception leaves the
                // method before the return.
                val metrics: D4.a_2
                try {
                    val query = database.rawQuery(
                        "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                        arrayOf<String>()
                    )
                    metrics = H4.h_2.p(
                        query,
                        RecordListener(backend, metricsMap, 7, clientMetricsBuilder)
                    ) as D4.a_2
                    database.setTransactionSuccessful()
                } finally {
                    database.endTransaction()
                }
                return metrics
            }

            // The cutoff is backend.c.s() minus backend.f.d. For example 1,000,000 minus 600,000
            // gives 400,000, so rows with timestamp_ms below 400,000 are counted per transport and
            // then deleted. Returns the number of deleted rows.
            12 -> {
                val backend = target as H4.h_2
                val milliseconds = backend.c.s() - backend.f.d
                val database: SQLiteDatabase = backend.a()
                database.beginTransaction()
                try {
                    val currentTimeStr = milliseconds.toString()
                    // The same argument array is used for the count query and the delete, so both
                    // see the same cutoff inside the one transaction.
                    val selectionArgs = arrayOf(currentTimeStr)
                    val cursor = database.rawQuery(
                        "SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name",
                        selectionArgs
                    )
                    try {
                        while (cursor.moveToNext()) {
                            // Each transport's count is reported as MESSAGE_TOO_OLD before its
                            // rows are deleted.
                            backend.i(cursor.getInt(0), D4.c_2.MESSAGE_TOO_OLD, cursor.getString(1))
                        }
                    } finally {
                        cursor.close()
                    }
                    val deletedRows = database.delete(
                        "events",
                        "timestamp_ms < ?",
                        selectionArgs
                    )
                    database.setTransactionSuccessful()
                    return deletedRows
                } finally {
                    database.endTransaction()
                }
            }

            else -> {
                val backend = target as G4.j_2
                val eventSink = backend.b as H4.h_2
                val db: SQLiteDatabase = eventSink.a()
                db.beginTransaction()
                val tasks: ArrayList<A4.l_2>
                try {
                    val query = db.rawQuery(
                        "SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id",
                        arrayOf<String>()
                    )
                    try {
                        tasks = ArrayList<A4.l_2>()
                        while (query.moveToNext()) {
                            val builder = A4.l_2.a()
                            builder.m(query.getString(1))
                            // The stored priority integer is mapped back through K4.a_2.b before
                            // it is set on the builder.
                            builder.f = K4.a_2.b(query.getInt(2))
                            val string = query.getString(3)
                            // A null extras column stays null; otherwise the text is decoded with
                            // Base64 flag 0, the default alphabet.
                            builder.d = if (string == null) null else Base64.decode(
                                string,
                                0
                            )
                            tasks.add(builder.d())
                        }
                    } finally {
                        query.close()
                    }
                    db.setTransactionSuccessful()
                } finally {
                    db.endTransaction()
                }

                // Each context is handed on with the arguments 1 and false, outside the database
                // transaction.
                for (task in tasks) {
                    backend.c.a(task, 1, false)
                }
                return null
            }
        }
    }

    /**
     * Kinds 1 and 2 report update info to different observer methods; every other kind treats
     * target as the AppSetIdFetcher.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            1 -> (target as InAppUpdateObserver).onUpdateInfoReceived(result as AppUpdateInfo)
            2 -> (target as InAppUpdateObserver).onUpdateInfoChecked(result as AppUpdateInfo)
            else -> AppSetIdFetcher.onAppSetIdReceived(target as AppSetIdFetcher, result as AppSetIdInfo)
        }
    }

    /**
     * Kind 7 calls the stored no-arg Constructor. Every other kind allocates the stored Class
     * through UnsafeAllocator, so no constructor of that class runs.
     */
    override fun construct(): Any? {
        if (kind != 7) {
            val cls = target as Class<*>
            try {
                return UnsafeAllocator.INSTANCE.newInstance(cls)
            } catch (e1: Exception) {
                throw RuntimeException(
                    "Unable to create instance of $cls. Registering an InstanceCreator or a TypeAdapter for this type, or adding a no-args constructor may fix this problem.",
                    e1
                )
            }
        }

        val constructor = target as Constructor<*>
        return try {
            constructor.newInstance()
        } catch (e1: InstantiationException) {
            throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e1)
        } catch (e2: InvocationTargetException) {
            // The exception thrown inside the constructor is passed on as the cause instead of the
            // reflection wrapper.
            throw RuntimeException("Failed to invoke constructor '${ReflectionHelper.constructorToString(constructor)}' with no args", e2.cause)
        } catch (e3: IllegalAccessException) {
            throw RuntimeException("Unexpected IllegalAccessException occurred (Gson 2.13.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.", e3)
        }
    }

    /**
     * All arguments are kept, as target with kind 29, for the listener's onLoadError.
     */
    constructor(eventTime: AnalyticsListener.EventTime, loadInfo: LoadEventInfo, loadData: MediaLoadData, error: IOException, isRecoverable: Boolean) {
        this.kind = 29
        this.target = arrayOf(eventTime, loadInfo, loadData, error, isRecoverable)
    }

    /**
     * Sets both frame-timing fields on the r_2 target from the display, or to one fixed value when
     * no display is available.
     */
    override fun a(display: Display?) {
        val releaseHelper = target as r_2
        if (display != null) {
            // A 60 Hz display gives 1e9 / 60 = 16,666,666 ns, so the other field becomes
            // 16,666,666 × 80 / 100 = 13,333,332 in integer arithmetic.
            releaseHelper.k = (1.0E9 / display.refreshRate).toLong()
            // Keep 80% of the frame duration
            releaseHelper.l = releaseHelper.k * 80L / 100L
        } else {
            com.google.android.exoplayer2.util.Log.w("VideoFrameReleaseHelper", "Unable to query display refresh rate")
            releaseHelper.k = -9223372036854775807L
            releaseHelper.l = -9223372036854775807L
        }
    }

    /** The theme lists' snap: the card centred in the list becomes the selected one. */
    override fun onSnapPositionChange(position: Int) {
        // Kind 6 updates the drum theme adapter; any other kind casts the target to
        // GuitarThemeActivity.
        when (kind) {
            6 -> (target as DrumThemeActivity).adapter.setSelectedPosition(position)
            else -> (target as GuitarThemeActivity).adapter.setSelectedPosition(position)
        }
    }
}
