/*
 * Packages one deferred call as a Runnable, so it can be posted to a handler or executor and run
 * later. The constructor captures `kind`, `target` and `argument`; run() switches on `kind` from 0
 * to 28, and any other value falls to j_2.k. Casts happen only when run() executes, so a
 * mismatched target or argument throws then, not at construction. Nothing is mutated, so every
 * call to run() repeats the same call.
 */
package app.callbacks2

import android.app.Activity
import android.content.Context
import android.view.MotionEvent
import android.webkit.WebView
import androidx.activity.ComponentActivity
import com.applovin.impl.ie
import com.applovin.impl.mediation.MaxErrorImpl
import com.applovin.impl.mediation.MediationServiceImpl
import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl
import com.applovin.impl.mediation.c_2
import com.applovin.impl.p9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.NativeCrashReporter
import com.applovin.impl.tb_2
import com.applovin.impl.u9_2
import com.applovin.impl.v9_2
import com.applovin.impl.wm
import com.applovin.impl.wq
import com.applovin.impl.xm
import com.applovin.impl.xq
import com.applovin.impl.yp
import com.applovin.mediation.MaxAd
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.google.firebase.crashlytics.internal.metadata.UserMetadata
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.oblabex.pianoview.entity.PianoThemeNew
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.gmascar.managers.BiddingBaseManager
import com.unity3d.services.ads.gmascar.models.BiddingSignals
import com.unity3d.services.ads.operation.show.ShowOperationState
import java.util.ArrayList

// Runs the callback selected by kind with the captured target and argument.
class TaskRunner(
    val kind: Int, val target: Any?, val argument: Any?
) : Runnable {
    /**
     * Most branches pass `target` first and `argument` second. Kind 9 is the exception: `argument`
     * is the Context passed first and `target` is the String.
     */
    override fun run() {
        when (kind) {
            0 -> tb_2.a(target as tb_2?, argument as Context?)
            1 -> tb_2.e(target as tb_2?, argument as AppLovinAd?)
            2 -> u9_2.G(target as u9_2?, argument as String?)
            3 -> v9_2.G(target as v9_2?, argument as String?)
            4 -> wm.m(target as wm?, argument as MaxErrorImpl?)
            5 -> wq.a_2.i(target as wq.a_2?, argument as xq?)
            6 -> wq.a_2.a(target as wq.a_2?, argument as Exception?)
            7 -> wq.a_2.h(target as wq.a_2?, argument as String?)
            8 -> xm.e(target as xm?, argument as MaxErrorImpl?)
            9 -> yp.c(argument as Context?, target as String?)
            // The argument is cast to List<*>, so any element type is accepted.
            10 -> UserMetadata.b(target as UserMetadata?, argument as List<*>?)
            11 -> com.applovin.impl.adview.a_2.o(target as com.applovin.impl.adview.a_2?, argument as AppLovinAd?)
            12 -> com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2?, argument as MotionEvent?)
            13 -> com.applovin.impl.adview.a_2.u(target as com.applovin.impl.adview.a_2?, argument as WebView?)
            14 -> BiddingBaseManager.a(target as BiddingBaseManager?, argument as BiddingSignals?)
            15 -> BiddingBaseManager.b(target as BiddingBaseManager?, argument as String?)
            // Kind 16 uses non-null casts, so a null target or argument throws before the call is
            // made.
            16 -> androidx.activity.a_2.addObserverForBackInvoker(
                target as ComponentActivity, argument as androidx.activity.a_2
            )
            17 -> MediationServiceImpl.d_2.a(target as MediationServiceImpl.d_2?, argument as MaxAd?)
            18 -> com.applovin.impl.mediation.b_2.a(target as com.applovin.impl.mediation.b_2?, argument as ie?)
            19 -> c_2.a(target as c_2?, argument as ie?)
            20 -> com.applovin.impl.mediation.g_2.s(target as com.applovin.impl.mediation.g_2?, argument as Runnable?)
            // Kind 21 replaces the activity adapter's list with the given ArrayList. A null target
            // throws here.
            21 -> (target as PrireNixActivity).adapter.submitList(argument as ArrayList<PianoThemeNew>?)
            22 -> MaxFullscreenAdImpl.m(target as MaxFullscreenAdImpl?, argument as String?)
            23 -> ShowOperationState.b(target as ShowOperationState?, argument as String?)
            24 -> ShowOperationState.d(target as ShowOperationState?, argument as UnityAds.UnityAdsShowCompletionState?)
            25 -> AppLovinAdServiceImpl.c(target as AppLovinAdServiceImpl?, argument as p9_2?)
            26 -> NativeCrashReporter.a(target as NativeCrashReporter?, argument as com.applovin.impl.sdk.e_2.b_2?)
            27 -> com.applovin.impl.sdk.i_2.d(target as com.applovin.impl.sdk.i_2?, argument as Activity?)
            // Kinds 27 and 28 call different methods on the same i_2 target, one taking an
            // Activity and one taking a String.
            28 -> com.applovin.impl.sdk.i_2.a(target as com.applovin.impl.sdk.i_2?, argument as String?)
            else -> com.applovin.impl.sdk.j_2.k(
                target as com.applovin.impl.sdk.j_2?, argument as AppLovinSdkInitializationConfiguration?
            )
        }
    }

    /**
     * Fixes `kind` to 9 and stores `text` as `target` and `context` as `argument`. For example,
     * TaskRunner(ctx, "x") runs yp.c(ctx, "x").
     */
    constructor(context: Context?, text: String?) : this(9, text, context)
}
