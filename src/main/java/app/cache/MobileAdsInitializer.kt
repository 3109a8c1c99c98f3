/*
 * Starts the mobile ads SDK and tracks listeners that wait for it or follow its lifecycle. The
 * first initialize call records the listener, applies the child-directed setting, fills in the app
 * id and signature when needed, and queues the start task on the SDK runtime's executor. Later
 * calls only add their listener. After destroy, new initialize callers succeed at once and
 * registered lifecycle listeners get onDestroy. Listeners added through i immediately receive the
 * current state.
 */
package app.cache

import M2.g_2
import M2.h_2
import android.content.Context
import com.google.android.gms.ads.MobileAds
import app.coroutines.support.u_2
import app.ads3.W0_2
import app.ads3.l2_2
import app.ads3.s5_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * In mode 1 (see [getInstance]) starts the ad SDK once and queues listeners
 * waiting for it; in any other mode keeps weakly held lifecycle listeners.
 */
class AdsMobileInitializer(mode: Int) : g_2 {

    companion object {
        @JvmField
        var instance: AdsMobileInitializer? = null

        @JvmStatic
        fun getInstance(): AdsMobileInitializer {
            // The first call creates a mode 1 instance; later calls return that same stored
            // instance.
            if (instance == null) instance = AdsMobileInitializer(1)
            return instance!!
        }
    }

    var initialized = false
    var destroyed = false
    /**
     * Mode 1 keeps strong references and allows duplicates; other modes use a weak set, so
     * unreferenced listeners disappear and duplicates collapse.
     */
    val listeners: MutableCollection<Any> = when (mode) {
        1 -> ArrayList<Any>()
        else -> Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    }

    fun initialize(context: Context, appSettings: X2.a_2, listener: b4.d_2) {
        if (initialized) {
            listeners.add(listener)
            return
        }
        // Checked after initialized, so a destroyed instance that already started still queues
        // listeners rather than answering them.
        if (destroyed) {
            listener.onInitializationSucceeded()
            return
        }
        initialized = true
        listeners.add(listener)

        I6.c_2.L(
            context,
            MobileAds.getRequestConfiguration().tagForChildDirectedTreatment
        )

        val appId = appSettings.a
        val appSignature = appSettings.b
        val cb = b4.c_2(this)

        // SDK start, guarded by the SDK's class lock.
        synchronized(n3.a_2::class.java) {
            val sdkHolder = l2_2.b
            // Loads the holder with the context if it is not ready; the start only runs when that
            // succeeds.
            if (!sdkHolder.b()) sdkHolder.a(context)
            if (sdkHolder.b()) {
                if (!n3.a_2.u()) {
                    sdkHolder.a.apply {
                        this.a = appId
                        this.b = appSignature
                    }
                }
                sdkHolder.a.f().a()
                val runtime = ((sdkHolder.a.k as u_2).value as s5_2).a.value as W0_2
                val task = Aa.d_2(24, runtime, appId, appSignature, cb)
                runtime.b.execute(task)
            }
        }
    }

    fun destroy() {
        destroyed = true
        for (listener in T2.q_2.e(listeners as Set<h_2>)) {
            listener.onDestroy()
        }
    }

    override fun h(listener: h_2) {
        listeners.remove(listener)
    }

    override fun i(listener: h_2) {
        listeners.add(listener)
        // Destroyed outranks initialized; a listener registered before any start gets onStop.
        if (destroyed) listener.onDestroy()
        else if (initialized) listener.onStart()
        else listener.onStop()
    }
}
