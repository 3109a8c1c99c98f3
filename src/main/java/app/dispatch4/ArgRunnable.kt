/*
 * ArgRunnable packs a kind code, a target object and an argument so that a single Runnable class
 * can carry many unrelated deferred calls. When it runs, it switches on kind, casts target and
 * argument to the types that branch expects, and hands them to the matching handler. A kind paired
 * with the wrong payload fails only at run time, with a ClassCastException. Any kind above 23
 * falls through to the AdController error branch.
 */
package app.dispatch4

import android.content.Context


import com.appsflyer.R
import com.google.android.gms.ads.AdError
import com.google.android.material.textfield.TextInputLayout

import java.util.ArrayList
import java.util.Date

import app.ads3.Logger

import app.adcallbacks.AdCallback
import app.adcallbacks.DismissCallback

import app.adformats.AdController
import app.adformats.AdPresenter

import app.adnetwork.AdFailure
import app.adnetwork.AdLoader

import app.adsession.AdSessionConfiguration

import app.adsinit.AdsStartedCallback
import app.adsinit.InitializationListener

import app.adstartup.StartError

import app.adtypes.Ad

import app.dates.DateUtils

import app.concurrent.SerialExecutor

import app.extractor.SeekMapping
import app.extractor.UnseekableMapping

import app.media.ItemConsumer
import app.media.ItemSource

import app.results.ResultCallback
import app.results.ResultValue

import app.source.ProgressivePeriod


/**
 * kind picks the branch in run(), arg is stored as target (the object acted on), and argument is
 * the payload given to it.
 */
class ArgRunnable(val kind: Int, arg: Any?, val argument: Any?) : Runnable {
    val target: Any? = arg
    /**
     * The name parameter is not stored, so this form always builds a kind 14 dismiss dispatch,
     * with the callback as target and the ad as argument.
     */
    constructor(name: String, ad: Ad?, callback: AdCallback?) : this(14, callback, ad)
    override fun run() {
        when (kind) {
            0 -> com.applovin.impl.sdk.k_2.a(target as com.applovin.impl.sdk.k_2, argument as com.applovin.sdk.AppLovinBidTokenCollectionListener)
            1 -> com.applovin.impl.sdk.m_2.a(target as com.applovin.impl.sdk.m_2, argument as Long)
            2 -> com.applovin.impl.sdk.q_2.e(target as com.applovin.impl.sdk.q_2, argument as MutableList<*>)
            3 -> com.applovin.impl.sdk.q_2.c(target as com.applovin.impl.sdk.q_2, argument as String)
            4 -> com.applovin.impl.sdk.q_2.a(target as com.applovin.impl.sdk.q_2, argument as android.adservices.topics.GetTopicsRequest)
            5 -> {
                val runnable = argument as Runnable
                val executor = target as SerialExecutor
                executor.javaClass
                // The finally block makes the serial executor schedule its next task even when
                // this one throws, so one failing task cannot stall the queue.
                try {
                    runnable.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            6 -> {
                val callback = target as ResultCallback
                callback.onSuccess(argument as ResultValue)
            }
            7 -> com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2, argument as com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl)
            8 -> {
                val source = target as ItemSource
                ItemConsumer.update(argument as ItemConsumer, source.state.items)
            }
            // Kind 9 writes a three-line error into the date field's layout: a generic
            // invalid-format message, the expected pattern from argument, and an example built
            // from today's date.
            9 -> {
                val dateWatcher = target as com.google.android.material.internal.TextWatcherAdapter
                // The watcher's textInputLayout, dateFormat and onInvalidDate are reached by name
                // through LibraryAccess, so renaming them in the library breaks this branch only
                // at run time.
                val textInputLayout = LibraryAccess.field(dateWatcher, "textInputLayout") as TextInputLayout
                val context = textInputLayout.getContext()
                val string = context.getString(R.string.mtrl_picker_invalid_format)
                // Spaces become non-breaking spaces so that the pattern and the example are not
                // wrapped mid-token inside the error text.
                val format = String.format(context.getString(R.string.mtrl_picker_invalid_format_use), (argument as String).replace(' ', '\u00a0'))
                val format2 = String.format(context.getString(R.string.mtrl_picker_invalid_format_example), DateUtils.todayCalendar().getTimeInMillis().run { (LibraryAccess.field(dateWatcher, "dateFormat") as java.text.DateFormat).format(Date(this)).replace(' ', '\u00a0') })
                textInputLayout.setError(string + "\n" + format + "\n" + format2)
                LibraryAccess.call(dateWatcher, "onInvalidDate")
            }
            10 -> com.google.firebase.messaging.ImageDownload.a(target as com.google.firebase.messaging.ImageDownload, argument as com.google.android.gms.tasks.TaskCompletionSource<*>)
            11 -> {
                val seekMapping = argument as SeekMapping
                val period = target as ProgressivePeriod
                // When ICY headers are present, the extractor's mapping is replaced by an
                // unseekable one built with the constant -9223372036854775807L, which disables
                // seeking for such streams.
                period.seekMapping = if (period.icyHeaders == null) seekMapping else UnseekableMapping(-9223372036854775807L)
                period.durationUs = seekMapping.getDurationUs()
                // The period counts as live only when its length is unknown and the mapping's
                // duration equals that same constant, so a period of known length is never live.
                period.isLive = !period.lengthKnown && seekMapping.getDurationUs() == -9223372036854775807L
                period.dataType = if (period.isLive) 7 else 1
                // The listener receives the new duration, seekability and liveness even before
                // preparation has finished, and maybeFinishPrepare runs only if the period is not
                // yet prepared.
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMapping.isSeekable(), period.isLive)
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            12 -> com.applovin.mediation.adapters.AppLovinAdapterAdViewListener.a(target as com.applovin.mediation.adapters.AppLovinAdapterAdViewListener, argument as com.applovin.sdk.AppLovinAd)
            13 -> com.google.firebase.perf.config.DeviceCacheManager.a(target as com.google.firebase.perf.config.DeviceCacheManager, argument as Context)
            // Kind 14 fires onAdDismiss only when the callback is a DismissCallback and the ad is
            // non-null. Each missing piece logs an error under the tag "AdApi" instead of
            // throwing.
            14 -> {
                val callback = target as AdCallback?
                if (callback != null) {
                    if (callback is DismissCallback) {
                        val loadedAd = argument as Ad?
                        if (loadedAd != null) {
                            callback.onAdDismiss()
                        } else {
                            Logger.error("AdApi", "Ad is missing on onAdDismiss")
                        }
                    } else {
                        Logger.error("AdApi", "Invalid ad type to send onAdDismiss")
                    }
                } else {
                    Logger.error("AdApi", "Missing callback on sendDismissCallbackOnMainThread")
                }
            }
            // Kind 15 reads a null configuration as success, setting destroyed to true and
            // notifying every listener of success. A non-null configuration counts as failure: its
            // errorType code goes into an AdError with the domain "com.chartboost.sdk". In both
            // cases initialized is cleared.
            15 -> {
                val adsStartedCallback = target as AdsStartedCallback
                val initializer = adsStartedCallback.initializer
                initializer.initialized = false
                val listeners = initializer.listeners as ArrayList<InitializationListener>
                (argument as AdSessionConfiguration?)?.let {
                    initializer.destroyed = false
                    val errorType = it.errorType as StartError
                    val e = AdError(errorType.code, it.toString(), "com.chartboost.sdk")
                    listeners.forEach { listener -> listener.onInitializationFailed(e) }
                } ?: run {
                    initializer.destroyed = true
                    listeners.forEach { listener -> listener.onInitializationSucceeded() }
                }
                // The list is emptied after notifying, so each registered listener hears a single
                // outcome and is not called again by a later run.
                listeners.clear()
            }
            16 -> com.google.firebase.perf.metrics.AppStartTrace.a(target as com.google.firebase.perf.metrics.AppStartTrace, argument as com.google.firebase.perf.v1.TraceMetric.Builder)
            17 -> com.unity3d.services.store.core.api.Store.a(target as Int, argument as String)
            18 -> com.vungle.ads.a_2.a(target as com.vungle.ads.a_2, argument as AdFailure)
            19 -> AdLoader.Listener.notifyFailure(target as AdLoader, argument as AdFailure)
            20 -> com.vungle.ads.b_2.b.c(target as com.vungle.ads.b_2, argument as AdFailure)
            21 -> {
                // target!! throws a NullPointerException when no target was given, and
                // completeSpecialEffect is invoked by name through LibraryAccess.
                val transitionInfo = target!!
                LibraryAccess.call(transitionInfo, "completeSpecialEffect")
            }
            22 -> {
                val controller = target!!
                val operation = argument
                (LibraryAccess.field(controller, "mPendingOperations") as MutableList<*>).remove(operation)
                (LibraryAccess.field(controller, "mRunningOperations") as MutableList<*>).remove(operation)
            }
            // Kinds 18 to 20, 23 and the default all forward an AdFailure argument to their own
            // error handler.
            23 -> AdPresenter.Events.dispatchError(target as AdPresenter, argument as AdFailure)
            else -> AdController.dispatchError(target as AdController, argument as AdFailure)
        }
    }
}
