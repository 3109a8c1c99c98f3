/*
 * Defers one of 29 different calls behind a single Runnable. The constructor stores a numeric kind
 * plus a target and an argument, and run() picks the call by kind, casting both values to the
 * types that call expects. Kinds 0 to 28 each have their own branch, and any other value falls
 * through to the last one. Callers must pair each kind with matching target and argument types,
 * because a mismatch only shows up as a ClassCastException when the runnable executes, not when it
 * is built.
 */
package app.callbacks

import android.app.Activity
import android.content.Context
import android.graphics.SurfaceTexture
import android.view.View
import android.webkit.WebView
import android.widget.PopupWindow
import app.concurrent.SerialExecutor
import com.applovin.adview.AppLovinFullscreenActivity
import com.applovin.impl.am
import com.applovin.impl.br
import com.applovin.impl.fg
import com.applovin.impl.gc_2
import com.applovin.impl.h4_2
import com.applovin.impl.j2_2
import com.applovin.impl.mg
import com.applovin.impl.p9_2
import com.applovin.impl.pe
import com.applovin.impl.q1_2
import com.applovin.impl.qb_2
import com.applovin.impl.qr
import com.applovin.impl.re
import com.applovin.impl.rk
import com.applovin.impl.sdk.AppLovinError
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAd
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdEventListener
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdLoadListener
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinAdClickListener
import com.applovin.sdk.AppLovinAdVideoPlaybackListener
import com.applovin.sdk.AppLovinPostbackListener
import com.google.firebase.crashlytics.internal.common.CrashlyticsCore
import com.ironsource.environment.thread.IronSourceThreadManager
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.sdk.controller.v_2
import com.ironsource.zj
import com.ironsource.zo
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView
import java.lang.ref.WeakReference
import java.util.concurrent.CountDownLatch

/**
 * The fields are read-only, so a posted instance always runs the same call on the same objects;
 * target and argument are held as Any and are only given types inside run().
 */
class ActionRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    // Runs the callback selected by kind with the stored target and argument.
    override fun run() {
        when (kind) {
            0 -> zj.h(target as zj, argument as String)
            1 -> zo.i(target as zo, argument as IronSourceError)
            // Kind 2 runs the task and then asks the SerialExecutor to schedule its next task. The
            // finally block keeps the executor's queue moving even if the task throws, while the
            // exception still reaches whoever called run().
            2 -> {
                val task = target as Runnable
                val executor = argument as SerialExecutor
                try {
                    task.run()
                } finally {
                    executor.scheduleNext()
                }
            }
            3 -> IronSourceThreadManager.b(target as Runnable, argument as CountDownLatch)
            4 -> LevelPlayNativeAd.e(target as LevelPlayNativeAd, argument as IronSourceError)
            5 -> v_2.i(target as v_2, argument as String)
            6 -> v_2.r_2.a(target as v_2.r_2, argument as String)
            7 -> AppLovinFullscreenActivity.b(target as AppLovinFullscreenActivity, argument as Long)
            8 -> CrashlyticsCore.i(target as CrashlyticsCore, argument as Map<*, *>)
            9 -> CrashlyticsCore.d(target as CrashlyticsCore, argument as String)
            // Kind 10 dismisses the popup and then clears the dropdown view's overlayPopup
            // reference, so that view no longer holds the dismissed window.
            10 -> {
                (target as PopupWindow).dismiss()
                (argument as CustomDropdownView).overlayPopup = null
            }
            11 -> am.e(target as am, argument as pe)
            12 -> br.a(target as br, argument as WeakReference<*>)
            13 -> fg.a(target as fg, argument as fg.c_2)
            14 -> gc_2.N(target as AppLovinNativeAdEventListener, argument as AppLovinNativeAd)
            15 -> gc_2.E(target as AppLovinNativeAdLoadListener, argument as AppLovinError)
            16 -> gc_2.K(target as AppLovinAdVideoPlaybackListener, argument as AppLovinAd)
            17 -> gc_2.n(target as AppLovinAdClickListener, argument as AppLovinAd)
            18 -> gc_2.t(target as qb_2, argument as String)
            19 -> gc_2.p(target as AppLovinPostbackListener, argument as String)
            20 -> h4_2.e(target as h4_2, argument as Activity)
            21 -> j2_2.j(target as j2_2, argument as View)
            22 -> mg.f(target as mg, argument as WebView)
            23 -> mg.e(target as mg, argument as String)
            24 -> p9_2.a(target as p9_2, argument as String)
            25 -> q1_2.a_2.f(target as q1_2.a_2, argument as String)
            26 -> qr.e(target as qr, argument as String)
            27 -> qr.c(target as qr, argument as WebView)
            // Kind 28 is the last explicit branch. Every kind outside 0 to 28, including negative
            // values, goes to the else branch below, where target is cast to rk and argument to
            // SurfaceTexture.
            28 -> re.b(target as re, argument as Context)
            else -> rk.b(target as rk, argument as SurfaceTexture)
        }
    }
}
