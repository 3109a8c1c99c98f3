/*
 * Adapts many unrelated listener and callback interfaces to one class. Each override casts the
 * stored `source` to the type it needs and forwards to one fixed target; `type` picks the target
 * when several callers share one interface method. The class also sends a gzip-compressed JSON
 * POST and turns the outcome into an `HttpResult`, and it updates download progress on a task.
 * Only the two constructor values are stored, and neither ever changes. If `source` has the wrong
 * runtime type for the method called, the call throws a ClassCastException.
 */
package app.callbacks2

import actions.ActionCallback
import adloading.AdLoadHandler
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Display
import android.view.View
import app.dispatch4.ArgRunnable
import backend.TransportBackend
import builders.ConsentBuilder
import com.applovin.impl.a9_2
import com.applovin.impl.ek
import com.applovin.impl.fi
import com.applovin.impl.ge
import com.applovin.impl.h4_2
import com.applovin.impl.i2_2
import com.applovin.impl.i8
import com.applovin.impl.j2_2
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sl
import com.applovin.impl.tl
import com.applovin.impl.vb_2
import com.applovin.impl.vq
import com.applovin.impl.we
import com.applovin.impl.ye
import com.applovin.impl.zg
import com.applovin.mediation.adapter.MaxAdapter
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.ump.ConsentInformation
import com.google.android.ump.FormError
import com.google.firebase.encoders.EncodingException
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.lorleza.learnpiano.playmusic.instrument.consent.GoogleMobileAdsConsentManager
import com.unity3d.ads.IUnityAdsTokenListener
import downloads.Downloader
import events.EventListener
import handlers.SuccessHandler
import logging.LogHelper
import nativeads.NativeAdHandler
import payloads.RequestPayload
import payloads.ServerResponse
import responses.HttpResult
import app.results.ResultValue as LoadResult
import app.results.ResultCallback as ResultListener
import signal.SignalListener
import jalvenor.JalveNorCallback
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream

/**
 * `source` and `type` are fixed at construction. The `type` values tested are 1 and 12 in apply,
 * 20 in onImpression, 18 in onSuccess(Any?), 6 in a() and 0 in a(zg); every other value falls to
 * the `else` target.
 */
class CallbackHub(
    val source: Any?, val type: Int
) : zg.a_2,
    ActionCallback,
    h4_2.c_2,
    j2_2.c_2,
    i2_2.d_2,
    vb_2.a_2,
    vq.b_2.a_2,
    we.a_2,
    MaxAdapter.OnCompletionListener,
    ResultListener,
    IUnityAdsTokenListener,
    OnSuccessListener<Any?>,
    EventListener,
    SignalListener,
    Continuation<Any?, Any?>,
    SuccessContinuation<Any?, Any?>,
    ConsentInformation.OnConsentInfoUpdateFailureListener {

    /**
     * Passes the value through unchanged and returns whatever a9_2.a returns.
     */
    override fun a(value: Long): Long {
        return (source as a9_2).a(value)
    }

    /**
     * `type` 1 goes to ge.w, 12 goes to b_2.V, and any other value goes to AppLovinNativeAdImpl.y.
     * In each case `o` is cast to tl?, so a non-null value of another type throws.
     */
    override fun apply(o: Any?): Any? {
        return when (type) {
            1 -> ge.w(source as ge?, o as tl?)
            12 -> com.applovin.impl.sdk.ad.b_2.V(source as AdLoadHandler?, o as tl?)
            else -> AppLovinNativeAdImpl.y(source as NativeAdHandler?, o as tl?)
        }
    }

    /**
     * Needs `source` to be a TransportBackend. `request.url` must be a URL, `apiKey` a String or
     * null, and `body` a RequestPayload. The result is the status code, a redirect URL (only for
     * 301, 302 or 307) and a wait in milliseconds (only for 200).
     */
    @Throws(IOException::class)
    fun sendRequest(request: ConsentBuilder): HttpResult {
        val backend = source as TransportBackend
        val loggable = Log.isLoggable(LogHelper.tag("CctTransportBackend"), Log.INFO)
        val url = request.url as URL
        if (loggable) {
            String.format("Making request to: %s", url)
        }

        val urlConnection = url.openConnection() as HttpURLConnection
        // The connect timeout is a fixed 30000 ms, which is 30 s. The read timeout comes from the
        // backend.
        urlConnection.connectTimeout = 30000
        urlConnection.readTimeout = backend.readTimeout
        urlConnection.doOutput = true
        // Automatic redirects are off, so 301, 302 and 307 reach the check at 154 and the Location
        // is handed back to the caller instead of being followed.
        urlConnection.instanceFollowRedirects = false
        urlConnection.requestMethod = "POST"
        urlConnection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body is written through GZIPOutputStream, so the request must declare gzip.
        // Accept-Encoding lets the server compress the reply, which is handled at 157.
        urlConnection.setRequestProperty("Content-Encoding", "gzip")
        urlConnection.setRequestProperty("Content-Type", "application/json")
        urlConnection.setRequestProperty("Accept-Encoding", "gzip")

        // The API key header is sent only when the request has a key.
        val apiKey = request.apiKey as String?
        if (apiKey != null) {
            urlConnection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }

        try {
            // The nested `use` blocks close the gzip stream before the connection stream, so the
            // compressed data is finished before the body ends.
            urlConnection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipStream ->
                    val writer = BufferedWriter(OutputStreamWriter(gzipStream))
                    backend.encoder.encode(request.body as RequestPayload?, writer)
                }
            }
        } catch (e: ConnectException) {
            LogHelper.tag("CctTransportBackend")
            return HttpResult(500, null, 0L)
        } catch (e: UnknownHostException) {
            LogHelper.tag("CctTransportBackend")
            return HttpResult(500, null, 0L)
        } catch (e: EncodingException) {
            LogHelper.tag("CctTransportBackend")
            return HttpResult(400, null, 0L)
        } catch (e: IOException) {
            LogHelper.tag("CctTransportBackend")
            return HttpResult(400, null, 0L)
        }

        // Exceptions from reading the status or the body below are not caught here; they propagate
        // as declared by @Throws.
        val responseCode = urlConnection.responseCode
        if (Log.isLoggable(LogHelper.tag("CctTransportBackend"), Log.INFO)) {
            String.format("Status Code: %d", responseCode)
        }
        LogHelper.debug("CctTransportBackend", "Content-Type: %s", urlConnection.getHeaderField("Content-Type"))
        LogHelper.debug("CctTransportBackend", "Content-Encoding: %s", urlConnection.getHeaderField("Content-Encoding"))

        // Any status other than a redirect or 200 is returned as-is. For example, a 404 gives
        // HttpResult(404, null, 0).
        if (responseCode != 302 && responseCode != 301 && responseCode != 307) {
            if (responseCode != 200) { return HttpResult(responseCode, null, 0L) }
            urlConnection.inputStream.use { inputStream ->
                val maybeGzippedInputStream = if (("gzip" == urlConnection.getHeaderField("Content-Encoding"))) GZIPInputStream(inputStream)
                else inputStream

                maybeGzippedInputStream.use {
                    val bufferedReader = BufferedReader(InputStreamReader(maybeGzippedInputStream))
                    // Only `waitMillis` is taken from the parsed ServerResponse and returned with
                    // the 200 status.
                    val waitMillis = ServerResponse.parse(bufferedReader).waitMillis
                    return HttpResult(responseCode, null, waitMillis)
                }
            }
        }
        // A redirect returns its status together with the Location target as a URL, with zero
        // wait.
        val newUrl = urlConnection.getHeaderField("Location")
        return HttpResult(responseCode, URL(newUrl), 0L)
    }

    /**
     * Does nothing when the Downloader has no task. The percent is bytes × 100 / length: a length
     * of 2000 with 500 bytes gives 25.0. A length of -1 or 0 gives -1.0, which avoids dividing by
     * zero.
     */
    fun updateProgress(contentLength: Long, bytesDownloaded: Long) {
        val task = (source as Downloader).task
        if (task != null) {
            val percent = if (contentLength != -1L && contentLength != 0L) bytesDownloaded * 100.0f / contentLength else -1.0f
            task.progress.bytesDownloaded = bytesDownloaded
            task.progress.percentDownloaded = percent
            // The new length is stored before the message is sent, so later calls with the same
            // length send no further message.
            if (contentLength != task.contentLength) {
                task.contentLength = contentLength
                val handler = task.handler
                if (handler != null) {
                    // Message 10 carries the new content length split into its upper and lower 32 bits.
                    handler.obtainMessage(10, (contentLength shr 32).toInt(), contentLength.toInt(), task).sendToTarget()
                }
            }
        }
    }

    /**
     * Calls the member named "cancel" on `source` through LibraryAccess. A null `source` throws at
     * `!!`.
     */
    override fun finish() {
        app.dispatch4.LibraryAccess.call(source!!, "cancel")
    }

    override fun onCompletion(p0: MaxAdapter.InitializationStatus?, p1: String?) {
        com.applovin.impl.mediation.e_2.b(source as fi?, p0, p1)
    }

    /**
     * Hands the FormError to notifyConsentFailure, with `source` acting as the consent-gathering
     * listener.
     */
    override fun onConsentInfoUpdateFailure(p0: FormError) {
        GoogleMobileAdsConsentManager.notifyConsentFailure(
            source as GoogleMobileAdsConsentManager.OnConsentGatheringCompleteListener, p0
        )
    }

    /**
     * `type` 20 goes to vungle b_2.d, and any other value goes to c_2.a. The view is passed along
     * unchanged.
     */
    override fun onImpression(adView: View?) {
        when (type) {
            20 -> com.vungle.ads.b_2.d(source as com.vungle.ads.b_2?, adView)
            else -> com.vungle.ads.c_2.a(source as com.vungle.ads.c_2?, adView)
        }
    }

    /**
     * `type` 18 invokes a SuccessHandler, and any other value invokes a JalveNorCallback. Both
     * receive the raw result.
     */
    override fun onSuccess(p0: Any?) {
        when (type) {
            18 -> (source as SuccessHandler).invoke(p0)
            else -> (source as JalveNorCallback).invoke(p0)
        }
    }

    /**
     * A null token is replaced by "" before it reaches SignalCallbacks.onSuccess.
     */
    override fun onUnityAdsTokenReady(p0: String?) {
        (source as SignalCallbacks).onSuccess(p0 ?: "")
    }

    /**
     * This is the SuccessContinuation step. The incoming value must be a ConfigContainer, and the
     * Task returned by ConfigFetchHandler.b is re-typed as Task<Any?>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun then(p0: Any?): Task<Any?> {
        return ConfigFetchHandler.b(source as ConfigFetchHandler.FetchResponse?, p0 as ConfigContainer?) as Task<Any?>
    }

    /**
     * `type` 6 goes to vb_2.d_2.c, and any other value goes to adview a_2.q.
     */
    override fun a(): Any? {
        return when (type) {
            6 -> vb_2.d_2.c(source as vb_2.a_2?)
            else -> com.applovin.impl.adview.a_2.q(source as com.applovin.impl.adview.a_2?)
        }
    }

    /**
     * This is the Continuation step. It passes both the stored `source` task and the completed
     * task to FirebaseRemoteConfig.d.
     */
    override fun then(p0: Task<Any?>): Any? {
        return FirebaseRemoteConfig.d(source as Task<*>?, p0)
    }

    /**
     * Both the stored `source` and the argument must be Long or null.
     */
    override fun a_6(p0: Any?): Any? {
        return ye.c(source as Long?, p0 as Long?)
    }

    /**
     * Forwards the Display, which may be null, to vq.a together with `source`.
     */
    override fun a(display: Display?) {
        vq.a(source as vq?, display)
    }

    /**
     * Posts the result to the main looper, so the listener runs on the main thread through
     * ArgRunnable kind 6. Each call creates a new Handler.
     */
    override fun onSuccess(result: LoadResult?) {
        val mainThreadHandler = Handler(Looper.getMainLooper())
        mainThreadHandler.post(ArgRunnable(6, source as ResultListener?, result))
    }

    /**
     * Forwards the View to p9_2.b together with `source`.
     */
    override fun a(view: View?) {
        p9_2.b(source as p9_2?, view)
    }

    /**
     * Forwards the event to h4_2.d together with `source`.
     */
    override fun a(event: h4_2.b_2?) {
        h4_2.d(source as h4_2?, event)
    }

    /**
     * `type` 0 goes to ek.n and any other value goes to i8.a. In both cases the item must be an
     * sl.
     */
    override fun a(item: zg?) {
        when (type) {
            0 -> ek.n(source as ek?, item as sl?)
            else -> i8.a(source as i8?, item as sl?)
        }
    }
}
