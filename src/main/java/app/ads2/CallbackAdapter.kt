/*
 * Acts as one adapter for many unrelated callback interfaces: the integer kind picks the role, and
 * target holds the object that role forwards to or works on. Each override casts target to the
 * type its role expects, so an instance only answers calls for the role it was built for.
 * Ad-network events go to the mediation callback stored on the target adapter, and WebView
 * boundary calls go to a provider factory whose results are wrapped as support-library proxies.
 * Besides these, it parses remote configuration responses and handles lesson and menu actions.
 */
package app.ads2

import android.content.ClipDescription
import android.net.Uri
import android.os.Build
import android.view.MenuItem
import android.view.View
import android.view.Window
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import app.lesson.LessonListFragment
import app.popup.ActionCallback
import app.popup.ContinueListener
import com.bytedance.sdk.openadsdk.api.init.BiddingTokenCallback
import com.bytedance.sdk.openadsdk.api.open.PAGAppOpenAdInteractionListener
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardItem
import com.bytedance.sdk.openadsdk.api.reward.PAGRewardedAdInteractionListener
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.mediation.MediationAdCallback
import com.google.android.gms.ads.mediation.MediationNativeAdCallback
import com.google.android.gms.ads.mediation.MediationRewardedAdCallback
import com.google.android.gms.ads.mediation.rtb.SignalCallbacks
import com.mbridge.msdk.out.SDKInitStatusListener
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import com.tech.libAds.ad.inter.InterAds
import lessonscreen.LessonActivityAction
import org.chromium.support_lib_boundary.ProfileStoreBoundaryInterface
import org.chromium.support_lib_boundary.StaticsBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpConfigBoundaryInterface
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.webkit.WebViewCompat
import androidx.webkit.WebViewStartUpConfig
import androidx.webkit.internal.WebViewStartUpCallbackAdapter
import org.json.JSONException
import org.json.JSONObject
import java.util.HashMap
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import app.ads3.H3_2
import r6.y_2
import y9.G_2
import y9.M_2
import y9.T_2
import app.navigation.Navigator

/**
 * Multipurpose callback: [kind] selects which of the implemented roles an instance plays,
 * [target] holds the object that role works on.
 */
class CallbackAdapter : ActionCallback, MediaViewListener, ContinueListener, i0.b_2,
    SDKInitStatusListener, AccessibilityViewCommand, MenuPresenter.Callback, m1.b_2, n1.q_2,
    WebViewStartUpConfigBoundaryInterface, BiddingTokenCallback, PAGAppOpenAdInteractionListener,
    PAGRewardedAdInteractionListener, r.V_2, MenuBuilder.Callback, u.a_2, y9.a_2 {
    /**
     * Chooses the role. In the shown code, 19 selects the p4.c_2 branch in the ad callbacks, 22
     * enables the custom toString, and 17 marks a start-up config wrapper made in d.
     */
    @JvmField
    val kind: Int

    /**
     * Untyped holder whose real type depends on kind. A mismatched kind and target only fails at
     * the cast inside the called method, with a ClassCastException.
     */
    @JvmField
    var target: Any? = null

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    constructor(code: q3.c_2) {
        this.kind = 22
        this.target = code
    }

    constructor(produceNewData: (i0.a_2?) -> Any?) {
        this.kind = 10
        this.target = produceNewData
    }

    /**
     * Only kind 26 gets a default target, an empty HashMap. Every other kind leaves target null
     * until it is assigned.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            26 -> this.target = HashMap<Any?, Any?>()
        }
    }

    constructor(textView: TextView?) {
        this.kind = 25
        this.target = s0.g_2(textView)
    }

    constructor(threadFactory: dc.a_2) {
        this.kind = 9
        // Zero core threads, no upper bound and a SynchronousQueue mean that each task is handed
        // to an idle thread or gets a new one. Idle threads end after 60 seconds.
        this.target = ThreadPoolExecutor(
            0,
            Int.MAX_VALUE,
            60L,
            TimeUnit.SECONDS,
            SynchronousQueue<Runnable>(),
            threadFactory
        )
    }

    constructor(uri: Uri?, description: ClipDescription?, uri2: Uri?) {
        this.kind = 1
        // Version split at API 25: newer devices use b0.f_2 and older ones use U2.c_2, both built
        // from the same three arguments.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            this.target = b0.f_2(uri, description, uri2)
        } else {
            this.target = U2.c_2(uri, description, uri2)
        }
    }

    /**
     * Keeps only the UUID as target. The int and byte array arguments are not stored.
     */
    constructor(uuid: UUID?, i: Int, bytes: ByteArray?) {
        this.kind = 0
        this.target = uuid
    }


    override fun onUserEarnedReward(item: PAGRewardItem?) {
        // Converts the ad-network reward item with b4.h_2 before passing it on. Nothing is
        // reported if the target adapter has no rewarded callback yet.
        val rewardItem = b4.h_2(item, 2)
        val callback: MediationRewardedAdCallback? = (target as p4.m_2).g
        if (callback != null) {
            callback.onUserEarnedReward(rewardItem)
        }
    }

    override fun onUserEarnedRewardFail(code: Int, message: String?) {
        t2.b_2.l(code, "Failed to reward user: " + message).toString()
    }

    override fun onComplete(mediaView: MediaView?) {
        // Forwards video completion only when the native-ad callback has been set.
        val callback: MediationNativeAdCallback? = (target as d4.e_2).f
        if (callback != null) {
            callback.onVideoComplete()
        }
    }

    override fun onEnterFullscreen(mediaView: MediaView?) {
    }

    override fun onExitFullscreen(mediaView: MediaView?) {
    }

    override fun onFullscreenBackground(mediaView: MediaView?) {
    }

    override fun onFullscreenForeground(mediaView: MediaView?) {
    }

    override fun onPause(mediaView: MediaView?) {
    }

    override fun onPlay(mediaView: MediaView?) {
    }

    override fun onVolumeChange(mediaView: MediaView?, f: Float) {
    }

    override fun onInitFail(message: String?) {
        // Builds an AdError with code 105 from the message, and only that error's message reaches
        // the initialization callback.
        val adError: AdError = lc.d_2.o(105, message)
        (target as InitializationCompleteCallback).onInitializationFailed(adError.message)
    }

    override fun onInitSuccess() {
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    @Suppress("UNCHECKED_CAST")
    override fun i(ex: i0.a_2?): Any? {
        // Used by the function constructor (kind 10): it runs the stored lambda on the given value
        // and returns its result.
        return (target as (i0.a_2?) -> Any?).invoke(ex)
    }

    override fun onContinue() {
        // The quit action is built before the interstitial, then run from its callback once the ad
        // flow ends.
        val action = LessonActivityAction(target as PianoLessonActivity, 1)
        InterAds.showInter("inter_dialog_quit_lesson_btn_exit", callback = { action.invoke() })
    }

    override fun createWebView(webView: WebView): WebViewProviderBoundaryInterface? {
        // Whatever the factory returns across the boundary is cast into a support-library proxy of
        // the requested interface. The other getters below follow the same pattern.
        val proxy: Any? = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebViewProviderBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).createWebView(webView)
        )
        return proxy as WebViewProviderBoundaryInterface?
    }

    override fun j(): Array<String>? {
        return (target as WebViewProviderFactoryBoundaryInterface).getSupportedFeatures()
    }

    override fun getProfileStore(): ProfileStoreBoundaryInterface? {
        val proxy: Any? = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            ProfileStoreBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getProfileStore()
        )
        return proxy as ProfileStoreBoundaryInterface?
    }

    override fun getStatics(): StaticsBoundaryInterface? {
        val proxy: Any? = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            StaticsBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getStatics()
        )
        return proxy as StaticsBoundaryInterface?
    }

    override fun getWebkitToCompatConverter(): WebkitToCompatConverterBoundaryInterface? {
        val proxy: Any? = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
            WebkitToCompatConverterBoundaryInterface::class.java,
            (target as WebViewProviderFactoryBoundaryInterface).getWebkitToCompatConverter()
        )
        return proxy as WebkitToCompatConverterBoundaryInterface?
    }

    override fun d(startUpConfig: WebViewStartUpConfig?, callback: WebViewCompat.WebViewStartUpCallback) {
        // Wraps the caller's start-up config in a kind-17 adapter, so the factory's calls reach
        // shouldRunUiThreadStartUpTasks and getBackgroundExecutor below. The !! on both handlers
        // throws if creating either invocation handler returned null.
        val configAdapter = CallbackAdapter(startUpConfig, 17)
        val configHandler = BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(configAdapter)
        val callbackAdapter = WebViewStartUpCallbackAdapter(callback)
        val callbackHandler = BoundaryInterfaceReflectionUtil.createInvocationHandlerFor(callbackAdapter)
        (target as WebViewProviderFactoryBoundaryInterface).startUpWebView(configHandler!!, callbackHandler!!)
    }

    override fun shouldRunUiThreadStartUpTasks(): Boolean {
        return (target as WebViewStartUpConfig).shouldRunUiThreadStartUpTasks()
    }

    override fun getBackgroundExecutor(): Executor {
        return (target as WebViewStartUpConfig).backgroundExecutor
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        // Moves back one page. For example, if the passed pager shows item 3, the target pager is
        // asked to show item 2 with smooth scrolling.
        val currentItem: Int = (view as ViewPager2).currentItem - 1
        val viewPager = (target as H3_2).f as ViewPager2
        // The page only changes while user input is enabled, yet the method still returns true so
        // the accessibility action is treated as handled.
        if (viewPager.isUserInputEnabled) {
            viewPager.setCurrentItem(currentItem, true)
        }
        return true
    }

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        return false
    }

    override fun apply(input: Any?): Any? {
        // Ignores the input and returns target as a j.h_2.
        return target as j.h_2?
    }

    override fun onCloseMenu(menu: MenuBuilder, allMenusAreClosing: Boolean) {
        (target as m.t_2).q(menu)
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        // Opening a submenu is reported to the window callback as a menu-opened event. It always
        // returns true, even when no callback exists.
        val callback: Window.Callback? = (target as m.t_2).n_2.getCallback()
        if (callback != null) {
            callback.onMenuOpened(108, menu)
        }
        return true
    }

    override fun onAdClicked() {
        // Kind 19 reads the callback from a p4.c_2 adapter, and any other kind from a p4.m_2
        // adapter. onAdDismissed and onAdShowed use the same split.
        when (kind) {
            19 -> {
                val callback: MediationAdCallback? = (target as p4.c_2).g
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }

            else -> {
                val callback: MediationAdCallback? = (target as p4.m_2).g
                if (callback != null) {
                    callback.reportAdClicked()
                }
            }
        }
    }

    override fun onAdDismissed() {
        when (kind) {
            19 -> {
                val callback: MediationAdCallback? = (target as p4.c_2).g
                if (callback != null) {
                    callback.onAdClosed()
                }
            }

            else -> {
                val callback: MediationAdCallback? = (target as p4.m_2).g
                if (callback != null) {
                    callback.onAdClosed()
                }
            }
        }
    }

    override fun onAdShowed() {
        when (kind) {
            19 -> {
                val adapter = target as p4.c_2
                val callback: MediationAdCallback? = adapter.g
                if (callback != null) {
                    // Showing the ad reports both opened and an impression, in that order, and
                    // only when a callback exists.
                    callback.onAdOpened()
                    adapter.g.reportAdImpression()
                }
            }

            else -> {
                val adapter = this.target as p4.m_2
                val callback: MediationAdCallback? = adapter.g
                if (callback != null) {
                    callback.onAdOpened()
                    adapter.g.reportAdImpression()
                }
            }
        }
    }

    override fun e(i: Int) {
    }

    override fun l(i: Int) {
    }

    /**
     * Hands the collected bidding token to the signal callbacks as a success.
     */
    override fun onBiddingTokenCollected(token: String) {
        (target as SignalCallbacks).onSuccess(token)
    }

    /**
     * Accepts a remote config response only when the status is 200 and T_2.g(body) returns false.
     * For example, status 404 goes straight to the "invalid" log and returns false.
     */
    override fun f(request: M_2?, code: Int, body: String?): Boolean {
        if (code == 200 && !T_2.g(body)) {
            try {
                val json = JSONObject(body)
                val config = G_2(json)
                val manager = y9.u_2.b()
                try {
                    // Failures while storing or applying the parsed config are logged but do not
                    // change the result: the response still counts as handled and true is
                    // returned.
                    manager.a = config
                    y9.u_2.d(config, request)
                    y9.u_2.e(-1L)
                } catch (e: Throwable) {
                    y9.u_2.c.c("failed to handle config on success: " + T_2.a(e))
                }
                // The follow-up task y_2(request, 5) runs on a new single-thread executor.
                // shutdown lets that queued task finish, and the executor accepts nothing else.
                val followUp = Executors.newSingleThreadExecutor()
                followUp.execute(y_2(request, 5))
                followUp.shutdown()
                return true
            } catch (e: JSONException) {
                y9.d_2.c.c(T_2.a(e))
                y9.u_2.b()
                y9.u_2.c.c(T_2.a(e))
                return false
            }
        }
        y9.u_2.b()
        y9.u_2.c.c("invalid remote config response")
        return false
    }


    override fun onConfirm() {
        // The payment screen opens only while the fragment is attached to an activity.
        val activity: FragmentActivity? = (target as LessonListFragment).activity
        if (activity != null) {
            Navigator.openPaymentLand(activity, "LESSON", "lesson_lesson_premium")
        }
    }

    override fun toString(): String {
        return when (kind) {
            // Kind 22 describes the stored q3.c_2 by its name, and every other kind uses the
            // default object description.
            22 -> "Chartboost ShowError: " + (target as q3.c_2).name + " with exception null"
            else -> super.toString()
        }
    }

}
