/*
 * Packs many unrelated one-shot jobs into a single Runnable: the integer kind picks a branch of
 * run(), and the untyped slots first and second carry that branch's inputs, so one class can be
 * posted to handlers, executors and coroutine dispatchers alike. Both secondary constructors only
 * fill the same three fields, the swipe form fixing kind 28 with the view in first and the
 * behavior in second. Each branch casts first and second to the types it expects, so a caller must
 * pair every kind with matching objects or the cast throws ClassCastException. Kinds 14, 28 and
 * the default branch post this same instance again.
 */
package app.task

import Nb.h_2

import K6.C0_2
import K6.I_2
import K6.M_2
import K6.N_2
import K6.T_2
import K6.b0_2
import K6.g0
import K6.j0
import K6.l0_2
import K6.m0_2
import K6.r0_2
import K6.t0_2
import K6.u0_2
import K6.y0_2

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.StrictMode
import android.view.View

import androidx.core.graphics.TypefaceCompat
import androidx.core.util.Consumer
import androidx.work.impl.workers.ConstraintTrackingWorker

import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.AdListener
import com.google.android.gms.internal.play_billing.zzbw
import com.google.android.gms.internal.play_billing.zze
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.play.core.assetpacks.AssetPackStateUpdateListener
import com.google.android.play.core.assetpacks.bn
import com.google.common.base.MoreObjects
import com.google.common.util.concurrent.FutureCallback
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture
import com.google.common.util.concurrent.internal.InternalFutureFailureAccess
import com.google.common.util.concurrent.internal.InternalFutures
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libPurchase.PurchaseSDK

import app.util.TimeFormatter

import compat.RecreateHelper
import compat.RecreateLifecycleCallbacks

import java.io.BufferedWriter
import java.io.OutputStreamWriter
import java.net.HttpURLConnection
import java.net.URL
import java.util.Collections
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.atomic.AtomicLong

import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.handleCoroutineException

import org.json.JSONObject

/**
 * first is a var because kind 14 replaces it with the next queued task between passes; kind and
 * second never change after construction.
 */
class TaskRunnable(
    @JvmField val kind: Int,
    @JvmField var first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Takes its arguments in a different order from the primary constructor; marker is never read.
     */
    constructor(second: Any?, marker: Boolean, first: Any?, kind: Int) : this(kind, first, second)

    /**
     * marker is never read; the view goes to first so kind 28 can re-post on it, and the behavior
     * goes to second.
     */
    constructor(behavior: SwipeDismissBehavior<*>, view: View, marker: Boolean) : this(28, view, behavior)

    override fun run() {
        // Any kind not listed, negative or above 28, falls into the timer branch at the end.
        when (kind) {
            // Hands the result of a finished ListenableFuture to a FutureCallback, routing every
            // way of failing to onFailure.
            0 -> {
                val c = first as ListenableFuture<*>
                @Suppress("UNCHECKED_CAST")
                val d = second as FutureCallback<Any?>
                if (c is InternalFutureFailureAccess) {
                    // fast path: read a failure already stored in the future
                    val th: Throwable? = InternalFutures.tryInternalFastPathGetFailure(c)
                    // A null means no failure was stored, so control falls through to the general
                    // read below.
                    if (th != null) {
                        d.onFailure(th)
                        return
                    }
                }
                val result: Any?
                try {
                    // getDone throws IllegalStateException when the future is not done yet; being
                    // a RuntimeException, it also reaches onFailure.
                    result = Futures.getDone(c)
                } catch (e: ExecutionException) {
                    // ExecutionException only wraps the future's own failure, so the callback
                    // receives the cause rather than the wrapper.
                    d.onFailure(e.cause!!)
                    return
                } catch (e2: RuntimeException) {
                    d.onFailure(e2)
                    return
                } catch (e3: Error) {
                    d.onFailure(e3)
                    return
                }
                // onSuccess sits outside the try, so an exception thrown by the callback itself
                // propagates instead of being turned into an onFailure call.
                d.onSuccess(result)
            }

            1 -> {
                val tv = second as ConstraintTrackingWorker
                // Reads tv.d and calls into tv.f while holding the lock on tv.c, so the choice
                // between the two calls is made atomically with respect to other holders of that
                // lock.
                synchronized(tv.c) {
                    if (tv.d) tv.f.i(p1.o_2())
                    else tv.f.k(first as ListenableFuture<*>)
                }
            }

            2 -> {
                val c = second as C2.c_2
                if (c.f) {
                    // The policy is installed on the current thread and not restored afterwards,
                    // so any later work on the same thread is held to it as well.
                    StrictMode.setThreadPolicy(StrictMode.ThreadPolicy.Builder().detectNetwork().penaltyDeath().build())
                }
                try {
                    (first as Runnable).run()
                } catch (e: Throwable) {
                    // failures of the task are ignored
                }
            }

            // Picks a value for d.k, which is the result of a2.a_2.a when d.a() is true and
            // parsing succeeds, otherwise G0.p_2(false, ""), and then posts first.
            3 -> {
                val d = second as F3.b_2
                val startUpParams =
                    if (d.a()) {
                        try {
                            val workInfo = d.l.version()
                            // JSONObject throws JSONException for text that is not a JSON object;
                            // the Exception handler below catches it, logs it and substitutes the
                            // fallback value.
                            val jSONObject = JSONObject(workInfo)
                            a2.a_2.a(jSONObject)
                        } catch (e4: Exception) {
                            S1.d_2.b(H3.b_2.ONE_DT_GENERAL_ERROR, e4)
                            S1.d_2.o(
                                "%s: resolveIgniteServiceVersion : unable to resolve version : %s",
                                "IgniteAuthenticationComponent",
                                e4.toString()
                            )
                            G0.p_2(false, "")
                        }
                    } else {
                        G0.p_2(false, "")
                    }
                // d.k is assigned before first is posted, so the posted code finds the new value
                // already in place.
                d.k = startUpParams
                O3.b_2.b.post(first as F3.c_2)
            }

            4 -> {
                val c = first as CoroutineDispatcher
                @Suppress("UNCHECKED_CAST")
                val d = second as CancellableContinuation<Unit>
                // Resumes the continuation with Unit on the current thread without going through
                // the dispatcher's dispatch function; kind 5 does the same with the two slots
                // swapped.
                with(d) { c.resumeUndispatched(Unit) }
            }

            5 -> {
                @Suppress("UNCHECKED_CAST")
                val c = first as CancellableContinuation<Unit>
                val d = second as CoroutineDispatcher
                with(c) { d.resumeUndispatched(Unit) }
            }

            6 -> {
                val k = first as RecreateLifecycleCallbacks
                k.token = second
            }

            7 -> {
                val c = first as Application
                val d = second as RecreateLifecycleCallbacks
                // After this the callbacks object receives no further activity lifecycle events
                // from that application.
                c.unregisterActivityLifecycleCallbacks(d)
            }

            8 -> {
                // recreate the activity through the reflected ActivityThread methods
                try {
                    // Prefers the three-parameter method, which also takes a reason string, and
                    // uses the two-parameter one only when the first was not found.
                    val method = RecreateHelper.stopMethodThreeParams
                    if (method != null) {
                        method.invoke(first, second, false, "AppCompat recreation")
                    } else {
                        // When neither method was found, the !! throws NullPointerException; its
                        // class is not exactly RuntimeException, so the check below lets it pass
                        // and it is ignored.
                        RecreateHelper.stopMethodTwoParams!!.invoke(first, second, false)
                    }
                } catch (e7: RuntimeException) {
                    // Only an exception of the exact class RuntimeException whose message starts
                    // with "Unable to stop" is rethrown. Method.invoke wraps exceptions raised
                    // inside the target in InvocationTargetException, which goes to the Throwable
                    // handler instead.
                    if (e7.javaClass == RuntimeException::class.java && e7.message != null &&
                        e7.message!!.startsWith("Unable to stop")
                    ) {
                        throw e7
                    }
                } catch (e8: Throwable) {
                    // other failures are ignored
                }
            }

            9 -> {
                val h2 = first as K6.t_2
                val state = second as bn
                synchronized(h2) {
                    // Iterates over a copy of h2.d, so a listener that adds or removes listeners
                    // during onStateUpdate does not disturb the loop with a
                    // ConcurrentModificationException.
                    for (listener in HashSet(h2.d)) {
                        (listener as AssetPackStateUpdateListener).onStateUpdate(state)
                    }
                }
            }

            10 -> {
                val d = first as K6.t_2
                val d2 = second as Bundle
                val onCaptureHelper = d.g
                val t_2 = T_2(onCaptureHelper, d2, 0)
                val videoScreenSurfaceState = onCaptureHelper.b(t_2) as Boolean

                // The loop below runs only when onCaptureHelper.b accepts the T_2 built from the
                // bundle.
                if (videoScreenSurfaceState) {
                    val j0Var = d.h
                    val videoScreenSurfaceState2 = j0Var.j
                    val logger = N_2.k
                    logger.a("Run extractor loop")
                    val Y6 = j0Var.i
                    // The compareAndSet admits one loop at a time: a second call made while Y6 is
                    // true logs and returns without taking tasks.
                    if (Y6.compareAndSet(false, true)) {
                        while (true) {
                            val b0Var: b0_2? = try {
                                j0Var.h.a()
                            } catch (e7: M_2) {
                                logger.b("Error while getting next extraction task: %s", e7.message)
                                val sessionId = e7.b
                                // A negative e7.b skips both reports; in every case the caught M_2
                                // yields null, which ends the loop just below.
                                if (sessionId >= 0) {
                                    (videoScreenSurfaceState2.a() as C0_2).b(sessionId)
                                    j0Var.a(sessionId, e7)
                                }
                                null
                            }

                            // Ends the loop when j0Var.h.a() has no further task or failed with
                            // M_2.
                            if (b0Var == null) break

                            try {
                                // The first matching type decides which of the six handlers
                                // receives the task; a task of any other type is only logged.
                                if (b0Var is I_2) {
                                    j0Var.b.a(b0Var)
                                } else if (b0Var is y0_2) {
                                    j0Var.c.a(b0Var)
                                } else if (b0Var is j0) {
                                    j0Var.d.a(b0Var)
                                } else if (b0Var is l0_2) {
                                    j0Var.e.a(b0Var)
                                } else if (b0Var is r0_2) {
                                    j0Var.f.a(b0Var)
                                } else if (b0Var is t0_2) {
                                    j0Var.g.a(b0Var)
                                } else {
                                    logger.b("Unknown task type: %s", b0Var.javaClass.name)
                                }
                            } catch (e8: Exception) {
                                // A handler failure is reported under that task's b0Var.a and the
                                // loop goes on to the next task rather than stopping.
                                logger.b("Error during extraction task: %s", e8.message)
                                (videoScreenSurfaceState2.a() as C0_2).b(b0Var.a)
                                j0Var.a(b0Var.a, e8)
                            }
                        }
                        // Clearing the flag lets a later run of this branch start the loop again.
                        Y6.set(false)
                    } else {
                        logger.e("runLoop already looping; return")
                    }
                }
            }

            11 -> {
                val d = first as g0
                d.b.b(second as Intent)
            }

            12 -> {
                val c = first as m0_2
                val d = second as l0_2
                val e = d.b
                // Forwards the fields b, c and d of the l0_2 to c.a.a; kind 13 does the same for a
                // t0_2 with b, d and e.
                c.a.a(e, d.c, d.d)
            }

            13 -> {
                val c = first as u0_2
                val d = second as t0_2
                val e = d.b
                c.a.a(e, d.d, d.e)
            }

            14 -> {
                // run queued tasks, yielding to the dispatcher after every 16 tasks
                var seq = 0
                while (true) {
                    try {
                        (first as Runnable).run()
                    } catch (t: Throwable) {
                        // A failing task goes to the coroutine exception handler, so it does not
                        // stop the tasks queued behind it.
                        @OptIn(InternalCoroutinesApi::class)
                        handleCoroutineException(EmptyCoroutineContext, t)
                    }
                    val obj = second as h_2
                    // obj.v() returns the next queued task, or null when the queue is empty, which
                    // ends this run.
                    val runnable = obj.v() ?: return
                    // first must hold the next task before any re-dispatch, because the dispatched
                    // run starts by running first.
                    first = runnable
                    // After 16 tasks, for example, the 17th is already in first; if the dispatcher
                    // needs a dispatch, this instance is handed back to it and returns, otherwise
                    // the loop continues and the check repeats on every further pass.
                    if (++seq >= 16) {
                        val l_2 = obj.d
                        if (l_2.isDispatchNeeded(obj)) {
                            l_2.dispatch(obj, this)
                            return
                        }
                    }
                }
            }

            15 -> {
                val c = first as Activity
                val d = second as U9.a_2
                d.c.a(c)
            }

            16 -> {
                val k = first as TypefaceCompat.ResourcesCallbackAdapter
                k.onTypefaceRetrieved(second as Typeface)
            }

            17 -> {
                @Suppress("UNCHECKED_CAST")
                val v_2 = first as Consumer<Any?>
                v_2.accept(second)
            }

            18 -> {
                val d = second as F1.c_2
                val bVar = d.g as T0.d_2
                // Applies the result only when d.c equals bVar.g; otherwise nothing is changed.
                if (bVar.g == d.c) {
                    val list = d.f as List<Any?>
                    bVar.e = list
                    // bVar.f is a read-only view of the same list stored in bVar.e, so both fields
                    // show the same elements.
                    val list2 = Collections.unmodifiableList(list)
                    bVar.f = list2
                    (first as T0.o_2).a(bVar.a)
                    bVar.a()
                }
            }

            19 -> {
                val d = first as AdListener
                val ad = second as Ad
                // Reports a fixed AdError with code -1 to the listener for the given ad.
                d.onError(
                    ad,
                    AdError(-1, "Can't load Audience Network Dex. Please, check that audience_network.dex is inside of assets folder.")
                )
            }

            20 -> {
                val d = second as M2.j_2
                val signalsCollected = d.c as HashMap<*, *>
                val k = first as T9.a_2
                // With a non-empty map the signals go out as a JSON string. With an empty map, a
                // null d.d gives onSignalsCollected(""), and any other d.d string goes to
                // onSignalsCollectionFailed.
                if (signalsCollected.size > 0) {
                    val jSONObject2 = JSONObject(signalsCollected)
                    k.onSignalsCollected(jSONObject2.toString())
                    return
                }
                val k2 = d.d as String?
                if (k2 == null) {
                    k.onSignalsCollected("")
                } else {
                    k.onSignalsCollectionFailed(k2)
                }
            }

            21 -> {
                val c = first as Intent
                val d = second as w1.g_2
                var connection: HttpURLConnection? = null
                try {
                    // Builds a JSON body from fields of d and extras of the intent and sends it in
                    // a POST request.
                    val url = URL("https://push-api.bytebrew.io/push/services/logs")
                    val urlConnection = url.openConnection()
                    val httpURLConnection = FirebasePerfUrlConnection.instrument(urlConnection) as HttpURLConnection
                    connection = httpURLConnection
                    httpURLConnection.requestMethod = "POST"
                    httpURLConnection.setRequestProperty("sdk-key", d.c as String?)
                    httpURLConnection.setRequestProperty("Content-Type", "application/json;charset=UTF-8")
                    httpURLConnection.setRequestProperty("Accept", "application/json")
                    httpURLConnection.doOutput = true
                    httpURLConnection.doInput = true
                    val jSONObject3 = JSONObject()
                    jSONObject3.put("user_id", d.f as String?)
                    jSONObject3.put("log_type", c.getStringExtra("pushIntent"))
                    jSONObject3.put("game_id", d.d as String?)
                    jSONObject3.put("sent_id", c.getStringExtra("byte_message_sent_id"))
                    // session_id is added only when pushIntent equals "OPENED"; a missing
                    // pushIntent makes the !! throw NullPointerException, which the Exception
                    // handler below absorbs.
                    if (c.getStringExtra("pushIntent")!! == "OPENED") {
                        jSONObject3.put("session_id", c.getStringExtra("session_id"))
                    }
                    val outputStream = httpURLConnection.outputStream
                    val bufferedWriter = BufferedWriter(OutputStreamWriter(outputStream, "UTF-8"))
                    // use closes the writer, which also closes the stream beneath it.
                    bufferedWriter.use { it.write(jSONObject3.toString()) }
                    outputStream.close()
                    // Reading responseCode completes the request and waits for the server's reply;
                    // the value itself is discarded.
                    httpURLConnection.responseCode
                } catch (e9: Exception) {
                    e9.message
                } finally {
                    // The connection is released whether the request succeeded or threw.
                    connection?.disconnect()
                }
                val executorService = d.b as ExecutorService
                // Runs after the request whether it succeeded or failed; from then on the executor
                // in d.b accepts no new tasks.
                executorService.shutdown()
            }

            22 -> {
                val c = first as Z1.c_2
                val f2 = Z1.F_2.l
                // Passes Z1.F_2.l to c.y with the numbers 24 and 9, then gives the same result to
                // the listener together with zzbw.zzl(); kinds 24, 25 and 27 follow this pattern
                // with 11, 7 and 3.
                c.y(24, 9, f2)
                val d = second as PurchasesResponseListener
                d.onQueryPurchasesResponse(f2, zzbw.zzl())
            }

            23 -> {
                val c = first as Future<*>
                // A future that already finished or was cancelled is left alone.
                if (c.isDone || c.isCancelled) {
                    return
                }
                // cancel(true) also interrupts the thread running the future, then a log line is
                // written and the optional Runnable in second runs.
                c.cancel(true)
                zze.zzl("BillingClient", "Async task is taking too long, cancel it!")
                val runnable2 = second as Runnable?
                runnable2?.run()
            }

            24 -> {
                val c = first as Z1.c_2
                val f3 = Z1.F_2.l
                c.y(24, 11, f3)
                (second as PurchaseHistoryResponseListener).onPurchaseHistoryResponse(f3, null)
            }

            25 -> {
                val c = first as Z1.c_2
                val f4 = Z1.F_2.l
                c.y(24, 7, f4)
                (second as ProductDetailsResponseListener).onProductDetailsResponse(f4, ArrayList())
            }

            26 -> {
                val c = first as Z1.c_2
                val d = second as BillingResult
                val eVar = c.e
                // The BillingResult goes to eVar.b with a null second argument when that listener
                // is set; otherwise only a log line is written.
                if (eVar.b != null) {
                    eVar.b.a(d, null)
                } else {
                    zze.zzl("BillingClient", "No valid listener is set in BroadcastManager")
                }
            }

            27 -> {
                val c = first as Z1.c_2
                val f5 = Z1.F_2.l
                c.y(24, 3, f5)
                PurchaseSDK.logPurchaseResult(f5)
            }

            28 -> {
                // Built by the three-argument constructor, so second holds the behavior and first
                // the view.
                val d = second as SwipeDismissBehavior<*>
                val dragHelper = SwipeDismissAccess.a(d)
                // Re-posts itself every animation frame while the drag helper reports
                // continueSettling(true). It stops once that is false or there is no helper.
                if (dragHelper != null && dragHelper.continueSettling(true)) {
                    (first as View).postOnAnimation(this)
                }
            }

            else -> {
                // advance the elapsed time by one second and refresh the timer text
                val c = first as AtomicLong
                // Each tick adds 1000 ms, so three ticks from 0 give 3000, which
                // TimeFormatter.formatDuration turns into the title text.
                c.set(c.get() + 1000)
                // The timer branch expects the AtomicLong in first and the activity in second.
                val d = second as PlayPianoActivity
                d.binding.titleText.text = TimeFormatter.formatDuration(c.get())
                // Re-posts itself one second later; when recordTimerHandler is null the ticking
                // stops after this update.
                d.recordTimerHandler?.postDelayed(this, 1000L)
            }
        }
    }

    /**
     * For kind 0 the text names this class together with the callback; every other kind falls back
     * to Object's default text.
     */
    override fun toString(): String {
        return if (kind == 0) {
            val helper = MoreObjects.toStringHelper(TaskRunnable::class.java.simpleName)
            helper.addValue(second as FutureCallback<*>)
            helper.toString()
        } else {
            super.toString()
        }
    }
}
