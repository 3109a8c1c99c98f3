package ads.mediation

import C2.e_2
import D8.z_2
import S9.b_2
import W.F0_2
import W.H0_2
import W.Y_2
import W.u_2
import X.s_2
import Z4.o_2
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.webkit.WebView
import com.bytedance.sdk.openadsdk.api.interstitial.PAGInterstitialAdInteractionListener
import com.google.ads.mediation.ironsource.IronSourceMediationAdapter
import com.google.android.gms.ads.OnUserEarnedRewardListener
import com.google.android.gms.ads.mediation.InitializationCompleteCallback
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.navigation.NavigationView
import com.ironsource.mediationsdk.logger.IronSourceError
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity
import com.unity3d.ironsourceads.InitListener
import app.piano.handlers.n
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationHandler
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.min
import m1.d_2
import m1.k_2
import org.chromium.support_lib_boundary.IsomorphicObjectBoundaryInterface
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface
import org.chromium.support_lib_boundary.WebMessagePortBoundaryInterface
import org.chromium.support_lib_boundary.WebViewStartUpResultBoundaryInterface
import org.json.JSONException
import p4.h_2
import p5.V_2
import q.D_2
import q.w_2
import r.j1_2
import r.l_2
import s5.f_2
import w8.c_2
import z2.m_2
import z2.p_2

// One class behind many callback interfaces; `variant` selects the role and `target` holds its state.
class DelegatingAdapter(var target: Any?, val variant: Int) : b_2,
    OnUserEarnedRewardListener,
    c_2, s_2, z_2, InitListener,
    WebMessageListenerBoundaryInterface,
    k_2, PAGInterstitialAdInteractionListener, V_2, w_2, l_2, u_2, sc.b_2, f_2,
    U2.b_2 {

    constructor(code: q3.a_2) : this(code, 17)

    /**
     * The map is copied before wrapping, so later changes to builder.c do not show through this
     * adapter.
     */
    constructor(builder: o_2) : this(Collections.unmodifiableMap(HashMap(builder.c as HashMap<Any?, Any?>)), 22)

    // Variant 7 starts with an empty set and variant 9 with no target.
    constructor(variant: Int) : this(
        when (variant) {
            7 -> LinkedHashSet<Any?>()
            9 -> null
            else -> gc.l_2(fc.c_2.h, TimeUnit.MINUTES)
        },
        variant
    )

    constructor(result: WebViewStartUpResultBoundaryInterface) : this(result, 12) {
        result.blockingStartUpLocations.map { n1.e_2() }
    }

    override fun toString(): String {
        return when (variant) {
            17 -> "Chartboost CacheError: ${(target as q3.a_2).name} with exception null"
            else -> super.toString()
        }
    }

    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView?,
        invocationHandler: InvocationHandler?,
        uri: Uri?,
        isMainFrame: Boolean,
        invocationHandler2: InvocationHandler?,
    ) {
        // A payload type other than string (0) or array buffer (1) leaves the message null, and
        // the listener is then never called.
        val message: d_2?
        val wmbi = tc.a_2.d(WebMessageBoundaryInterface::class.java, invocationHandler) as WebMessageBoundaryInterface
        val ports = wmbi.ports.map {
            val port = a4.b_2(14)
            port.c = tc.a_2.d(WebMessagePortBoundaryInterface::class.java, it) as WebMessagePortBoundaryInterface
            port
        }.toTypedArray()

        if (n1.m_2.d.b()) {
            val wmpbi = tc.a_2.d(
                WebMessagePayloadBoundaryInterface::class.java,
                wmbi.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            message = when (wmpbi.getType()) {
                0 -> d_2(wmpbi.getAsString())
                1 -> d_2(wmpbi.getAsArrayBuffer())
                else -> null
            }
        } else {
            // Without the payload feature, the message falls back to the plain data string.
            message = d_2(wmbi.getData())
        }
        if (message != null) {
            val iobi: IsomorphicObjectBoundaryInterface = tc.a_2.d(
                JsReplyProxyBoundaryInterface::class.java,
                invocationHandler2
            ) as JsReplyProxyBoundaryInterface
            val peer = iobi.getOrCreatePeer(J1.k_2(iobi, 4)) as n1.f_2
            (target as m1.h_2).onPostMessage(view, message, uri, isMainFrame, peer)
        }
    }

    override fun c(): Any? {
        val holder = target as j1_2
        val d = holder.d as e_2
        val h = holder.h as m_2
        val i = holder.i as m_2
        val f = holder.f as e_2
        val c = holder.c as e_2
        val g = holder.g as e_2
        val j = holder.j as U2.c_2
        return p_2(d, f, c, g, h, i, j)
    }

    /**
     * One cue event at time 0, and no later event index for any time.
     */
    override fun getEventTimeCount(): Int {
        return 1
    }

    override fun getEventTime(index: Int): Long {
        return 0L
    }

    override fun getNextEventTimeIndex(timeUs: Long): Int {
        return -1
    }

    override fun isLoading(): Boolean {
        // True if any loader is still loading. An empty array gives false.
        val loaders = target as Array<V_2>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun getCues(timeUs: Long): List<*> {
        return target as List<*>
    }

    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<V_2>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    override fun b(menu: q.k_2?, closeAll: Boolean) {
        if (menu is D_2) {
            menu.B.k().c(false)
        }
        (target as androidx.appcompat.widget.b_2).g?.b(menu, closeAll)
    }

    override fun m(menu: q.k_2?): Boolean {
        val presenter = target as androidx.appcompat.widget.b_2
        // The presenter's own root menu is never handled here.
        if (menu === presenter.d) {
            return false
        }
        presenter.A = (menu as D_2).C.b
        return presenter.g?.m(menu) ?: false
    }

    override fun j() {
        (target as PianoLessonListActivity).proceed()
    }

    override fun l() {
        (target as n).b()
    }

    override fun k(view: View?, insets: H0_2): H0_2? {
        val navigationView = target as NavigationView
        if (navigationView.c == null) {
            navigationView.c = Rect()
        }
        navigationView.c.set(insets.b(), insets.d(), insets.c(), insets.a())
        val presenter = navigationView.k
        val top = insets.d()
        if (presenter.A != top) {
            presenter.A = top
            // Top inset padding is used only when presenter.c has no children and presenter.y is
            // set. Otherwise the top padding is 0.
            val paddingTop = if (presenter.c.getChildCount() != 0 || !presenter.y) {
                0
            } else {
                presenter.A
            }
            val navigationMenuView = presenter.b
            navigationMenuView.setPadding(0, paddingTop, 0, navigationMenuView.getPaddingBottom())
        }
        val navigationMenuView2 = presenter.b
        // The bottom inset always becomes the bottom padding, even when the top inset is
        // unchanged.
        navigationMenuView2.setPadding(0, navigationMenuView2.getPaddingTop(), 0, insets.a())
        Y_2.b(presenter.c, insets)
        val impl: F0_2 = insets.a
        navigationView.setWillNotDraw(if (impl.j() != O.c_2.e && navigationView.b != null) false else true)
        navigationView.postInvalidateOnAnimation()
        return impl.c()
    }

    override fun getBufferedPositionUs(): Long {
        val loaders = target as Array<V_2>
        // Long.MIN_VALUE from a loader is skipped. For [500, MIN_VALUE, 300] the result is 300. An
        // empty or all-MIN_VALUE array gives Long.MIN_VALUE.
        var j = Long.MAX_VALUE

        for (loader in loaders) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = min(j, bufferedPositionUs)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    override fun continueLoading(positionUs: Long): Boolean {
        var z = false
        // Each pass continues the loaders sitting at the overall earliest load position or already
        // at or behind positionUs. It repeats until a pass makes no progress. The result is true
        // if any call in any pass returned true.
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z
            }
            var z2 = false
            val loaders = target as Array<V_2>

            for (loader in loaders) {
                val nextLoadPositionUs2 = loader.getNextLoadPositionUs()
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= positionUs)) {
                    z2 = z2 or loader.continueLoading(positionUs)
                }
            }
            z = z or z2
            if (!z2) {
                return z
            }
        }
    }

    override fun getNextLoadPositionUs(): Long {
        val loaders = target as Array<V_2>
        // Same minimum rule as the buffered position, with Long.MIN_VALUE meaning no further
        // loading.
        var j = Long.MAX_VALUE
        for (loader in loaders) {
            val nextLoadPositionUs = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = min(j, nextLoadPositionUs)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    override fun getSupportedFeatures(): Array<String> {
        // These match the two payload types onPostMessage turns into messages.
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (target as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    @Throws(FileNotFoundException::class)
    override fun e(): FileChannel {
        val stream = FileInputStream(target as File)
        return stream.channel
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (target as da.e_2).c.onUserEarnedReward()
    }

    override fun onAdLoaded() {
        val request = target as F3.c_2
        (request.f as U9.a_2).b.put((request.d as S9.c_2).a, request.c as da.c_2)
    }

    override fun onAdDismissed() {
        (target as h_2).g?.onAdClosed()
    }

    fun startInBackground(value: Int, first: String?, second: String?) {
        // Each call starts its own new thread.
        Thread(F1.c_2(this, value, first, second)).start()
    }

    fun forwardPrefixedParams(map: HashMap<*, *>?) {
        val receiver = target as ec.c_2
        if (map == null) {
            receiver.x(null)
            return
        }
        val prefixed = HashMap<Any?, Any?>()
        for (entry in map.entries) {
            // Every key must be a String or the cast throws. A null map is passed on as null.
            prefixed["samsung_" + (entry.key as String)] = entry.value
        }
        receiver.x(prefixed)
    }

    override fun onAdClicked() {
        (target as h_2).g?.reportAdClicked()
    }

    override fun onAdShowed() {
        val adapter = target as h_2
        // Opened is reported before the impression, and both only when a listener is set.
        if (adapter.g != null) {
            adapter.g.onAdOpened()
            adapter.g.reportAdImpression()
        }
    }

    override fun onInitSuccess() {
        // The flag is set before the callback, so the callback already sees the adapter as
        // initialised.
        IronSourceMediationAdapter.b.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onInitFailed(error: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    override fun g(view: View?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.r(view)) {
            // Layout direction 1 is right-to-left. Direction 0 in RTL and direction 1 in LTR slide
            // the view left by its width; any other case slides it right. Alpha 0 hides it.
            val isRtl = view!!.layoutDirection == 1
            val direction = behavior.d
            val width: Int

            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                width = -view.width
            } else {
                width = view.width
            }
            view.offsetLeftAndRight(width)
            view.alpha = 0.0f

            return true
        }
        return false
    }
}
