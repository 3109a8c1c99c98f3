/*
 * Holds four untyped fields whose meaning depends on which of three constructors filled them, and
 * each interface method reads them back with the casts that match one constructor. The i_2
 * constructor serves execute, which records another attempt for a set of event ids and then hands
 * on a timed entry. The Activity constructor serves the consent-form callback, and the String
 * constructor serves the Crashlytics deferred handler. Calling a method on an instance built by a
 * different constructor fails with ClassCastException.
 */
package app.action

import G4.i_2
import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.UserMessagingPlatform
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponent
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.model.StaticSessionData
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.tech.libAds.CMP
import kotlin.jvm.internal.Ref

class DeferredTask : UserMessagingPlatform.OnConsentFormLoadSuccessListener, I4.b_2,
    Deferred.DeferredHandler<CrashlyticsNativeComponent> {

    /**
     * All four fields are fixed at construction; only time has a concrete type, and the rest are
     * cast at the point of use.
     */
    val time: Long
    val target: Any
    val data: Any
    val extra: Any

    /**
     * Builds the instance that execute expects: an i_2 target, the event ids to update, and the
     * entry to schedule.
     */
    constructor(target: i_2, data: Iterable<*>, extra: A4.l_2, time: Long) {
        this.target = target
        this.data = data
        this.extra = extra
        this.time = time
    }

    /**
     * Builds the instance that onConsentFormLoadSuccess expects; the BooleanRef and the callback
     * are kept as they are and passed on.
     */
    constructor(time: Long, activity: Activity, data: Ref.BooleanRef, extra: () -> Unit) {
        this.time = time
        this.target = activity
        this.data = data
        this.extra = extra
    }

    /**
     * Two requests go to eventSink.c in order: the attempt-count update, then an H4.e_2 built from
     * time added to target.g.s(). Returns null.
     */
    override fun execute(): Any? {
        val target = target as i_2
        val eventSink = target.c as H4.h_2
        val data = data as Iterable<*>
        // With no ids the UPDATE is skipped entirely and only the second request is made.
        if (data.iterator().hasNext()) {
            val newStatement =
                "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in " + H4.h_2.n(data)
            eventSink.c(TransactionDispatcher(7, eventSink, newStatement))
        }
        val e2 = target.g.s() + time
        val extra = extra as A4.l_2
        eventSink.c(H4.e_2(e2, extra))
        return null
    }

    /**
     * Forwards the loaded form to CMP together with the four values stored by the Activity
     * constructor.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onConsentFormLoadSuccess(form: ConsentForm) {
        CMP.onConsentFormLoaded(
            time,
            target as Activity,
            data as Ref.BooleanRef,
            extra as () -> Unit,
            form
        )
    }

    /**
     * Passes the stored strings, time and session data to the Crashlytics proxy along with the
     * provider that has become available.
     */
    override fun handle(provider: Provider<CrashlyticsNativeComponent>) {
        CrashlyticsNativeComponentDeferredProxy.a(
            target as String,
            data as String,
            time,
            extra as StaticSessionData,
            provider
        )
    }

    /**
     * Builds the instance that handle expects; target and data must both be Strings.
     */
    constructor(target: String, data: String, time: Long, extra: StaticSessionData) {
        this.target = target
        this.data = data
        this.time = time
        this.extra = extra
    }
}
