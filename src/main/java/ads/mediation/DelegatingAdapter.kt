/*
 * Routes callbacks from many unrelated interfaces through one object: each override casts the
 * shared `target` to the type that its role needs and forwards to it, reads it or changes it. The
 * constructors fix `target` and `variant`, but among the methods only `toString` looks at
 * `variant`. A method called on an instance built for another role fails its cast with a
 * ClassCastException. The media-loader overrides share a minimum-position scheme in which
 * Long.MIN_VALUE marks a loader with nothing more to offer.
 */
package ads.mediation

import C2.e_2
import D8.z_2
import S9.b_2
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter
import androidx.appcompat.view.menu.SubMenuBuilder
import androidx.core.graphics.Insets
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.webkit.JavaScriptReplyProxy
import androidx.webkit.WebMessageCompat
import androidx.webkit.WebMessagePortCompat
import androidx.webkit.WebViewCompat
import androidx.webkit.internal.JavaScriptReplyProxyImpl
import androidx.webkit.internal.WebMessagePortImpl
import androidx.webkit.internal.WebViewFeatureInternal
import com.google.android.exoplayer2.source.SequenceableLoader
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.Subtitle
import com.google.android.material.navigation.NavigationViewInsets
import okhttp3.internal.concurrent.TaskRunner
import okhttp3.internal.connection.RealConnectionPool
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil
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
import com.google.android.material.behavior.SwipeDismissAccess
import com.google.android.material.behavior.SwipeDismissBehavior
import com.ironsource.mediationsdk.logger.IronSourceError
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity
import com.unity3d.ironsourceads.InitListener
import app.piano.handlers.PlayPianoPromoManager
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.lang.reflect.InvocationHandler
import java.nio.channels.FileChannel
import java.util.Collections
import java.util.concurrent.TimeUnit
import kotlin.math.min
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
import r.j1_2
import r.l_2
import w8.c_2
import z2.m_2
import z2.p_2

// One class behind many callback interfaces; `variant` selects the role and `target` holds its state.
class DelegatingAdapter(var target: Any?, val variant: Int) : b_2,
    OnUserEarnedRewardListener,
    c_2, AccessibilityViewCommand, z_2, InitListener,
    WebMessageListenerBoundaryInterface,
    k_2, PAGInterstitialAdInteractionListener, SequenceableLoader, MenuPresenter.Callback, l_2, OnApplyWindowInsetsListener, sc.b_2, Subtitle,
    U2.b_2 {

    constructor(code: q3.a_2) : this(code, 17)

    /**
     * The builder's map is copied into a new HashMap before it is wrapped, so later changes to
     * `builder.c` do not show through this unmodifiable view.
     */
    constructor(builder: o_2) : this(Collections.unmodifiableMap(HashMap(builder.c as HashMap<Any?, Any?>)), 22)

    // Variant 7 starts with an empty set and variant 9 with no target.
    constructor(variant: Int) : this(
        when (variant) {
            // For any variant other than 7 or 9, the target is an OkHttp connection pool that
            // keeps at most 5 idle connections alive for 5 minutes each.
            7 -> LinkedHashSet<Any?>()
            9 -> null
            else -> RealConnectionPool(TaskRunner.INSTANCE, 5, 5L, TimeUnit.MINUTES)
        },
        variant
    )

    constructor(result: WebViewStartUpResultBoundaryInterface) : this(result, 12) {
        result.blockingStartUpLocations.map { n1.e_2(it) }
    }

    override fun toString(): String {
        return when (variant) {
            // Only variant 17 gets a custom text, built from the `name` of its q3.a_2 target;
            // every other variant uses the default Object text.
            17 -> "Chartboost CacheError: ${(target as q3.a_2).name} with exception null"
            else -> super.toString()
        }
    }

    /**
     * Rebuilds a WebMessageCompat from the boundary handler and wraps each of its ports. It passes
     * the message to the target listener together with a reply proxy, and it drops the message
     * when its payload type is unknown.
     */
    @Throws(JSONException::class)
    override fun onPostMessage(
        view: WebView,
        invocationHandler: InvocationHandler,
        uri: Uri,
        isMainFrame: Boolean,
        invocationHandler2: InvocationHandler,
    ) {
        val message: WebMessageCompat?
        val wmbi = BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebMessageBoundaryInterface::class.java, invocationHandler) as WebMessageBoundaryInterface
        // `ports` must be non-null here, or `!!` throws before the listener is reached.
        val ports = wmbi.ports!!.map {
            // The port talks to the WebMessagePortBoundaryInterface behind this handler.
            val port: WebMessagePortCompat = WebMessagePortImpl(it)
            port
        }.toTypedArray()

        // When array-buffer messages are supported, the payload type picks the branch: type 0 is
        // read as a string, type 1 as a byte array, and any other type leaves `message` null.
        if (WebViewFeatureInternal.WEB_MESSAGE_ARRAY_BUFFER.isSupportedByWebView()) {
            val wmpbi = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                WebMessagePayloadBoundaryInterface::class.java,
                wmbi.messagePayload
            ) as WebMessagePayloadBoundaryInterface
            message = when (wmpbi.getType()) {
                0 -> WebMessageCompat(wmpbi.getAsString(), ports)
                1 -> WebMessageCompat(wmpbi.getAsArrayBuffer(), ports)
                else -> null
            }
        } else {
            message = WebMessageCompat(wmbi.getData(), ports)
        }
        if (message != null) {
            val iobi: IsomorphicObjectBoundaryInterface = BoundaryInterfaceReflectionUtil.castToSuppLibClass(
                JsReplyProxyBoundaryInterface::class.java,
                invocationHandler2
            ) as JsReplyProxyBoundaryInterface
            // The lambda builds a JavaScriptReplyProxyImpl only if the boundary object has no peer
            // yet, so repeated messages on the same channel can get the same proxy back.
            val peer = iobi.getOrCreatePeer { JavaScriptReplyProxyImpl(iobi as JsReplyProxyBoundaryInterface) } as JavaScriptReplyProxy
            (target as WebViewCompat.WebMessageListener).onPostMessage(view, message, uri, isMainFrame, peer)
        }
    }

    /**
     * Casts seven fields of the j1_2 target and passes them to p_2 in the order d, f, c, g, h, i,
     * j, which is not the order they are read in.
     */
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
     * As a Subtitle, this exposes a single event at time 0, reports no next event for any time,
     * and returns the same target cue list for every time.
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

    /**
     * Returns true as soon as any loader is loading, and false for an empty array.
     */
    override fun isLoading(): Boolean {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            if (loader.isLoading()) {
                return true
            }
        }
        return false
    }

    override fun getCues(timeUs: Long): List<Cue> {
        return target as List<Cue>
    }

    override fun reevaluateBuffer(positionUs: Long) {
        val loaders = target as Array<SequenceableLoader>
        for (loader in loaders) {
            loader.reevaluateBuffer(positionUs)
        }
    }

    /**
     * Closing a submenu also closes its root menu before the `g` callback, if set, is told.
     */
    override fun onCloseMenu(menu: MenuBuilder, closeAll: Boolean) {
        if (menu is SubMenuBuilder) {
            menu.rootMenu.close(false)
        }
        (target as androidx.appcompat.widget.b_2).g?.onCloseMenu(menu, closeAll)
    }

    override fun onOpenSubMenu(menu: MenuBuilder): Boolean {
        val presenter = target as androidx.appcompat.widget.b_2
        // A menu that is the same object as `d` is not opened. Otherwise the submenu's item id is
        // stored in `A` first, and the result is false when `g` is null.
        if (menu === presenter.d) {
            return false
        }
        presenter.A = (menu as SubMenuBuilder).item.itemId
        return presenter.g?.onOpenSubMenu(menu) ?: false
    }

    override fun j() {
        (target as PianoLessonListActivity).proceed()
    }

    override fun l() {
        (target as PlayPianoPromoManager).openIapPopup()
    }

    /**
     * Keeps the system insets in `c`, which is created on first use. It updates the top padding of
     * `b` only when the top inset changes and sets its bottom padding every time. It then hands
     * the insets to the child view and returns them consumed.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val navigationView = target as NavigationViewInsets
        if (navigationView.c == null) {
            navigationView.c = Rect()
        }
        navigationView.c.set(insets.systemWindowInsetLeft, insets.systemWindowInsetTop, insets.systemWindowInsetRight, insets.systemWindowInsetBottom)
        val presenter = navigationView.k
        val top = insets.systemWindowInsetTop
        if (presenter.A != top) {
            presenter.A = top
            // The top inset becomes padding only when `c` has no children and `y` is true;
            // otherwise the top padding is 0.
            val paddingTop = if (presenter.c.getChildCount() != 0 || !presenter.y) {
                0
            } else {
                presenter.A
            }
            val navigationMenuView = presenter.b
            navigationMenuView.setPadding(0, paddingTop, 0, navigationMenuView.getPaddingBottom())
        }
        val navigationMenuView2 = presenter.b
        navigationMenuView2.setPadding(0, navigationMenuView2.getPaddingTop(), 0, insets.systemWindowInsetBottom)
        ViewCompat.dispatchApplyWindowInsets(presenter.c, insets)
        val impl: WindowInsetsCompat = insets
        // Drawing stays enabled only when some system inset is non-zero and `b` is non-null.
        navigationView.setWillNotDraw(if (impl.systemWindowInsets != Insets.NONE && navigationView.b != null) false else true)
        navigationView.postInvalidateOnAnimation()
        return impl.consumeSystemWindowInsets()
    }

    /**
     * Takes the minimum over loaders, skipping those that report Long.MIN_VALUE. For example,
     * 5000, MIN_VALUE and 3000 give 3000. An empty array, or one where every loader reports
     * MIN_VALUE, gives MIN_VALUE.
     */
    override fun getBufferedPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var j = Long.MAX_VALUE

        for (loader in loaders) {
            val bufferedPositionUs = loader.getBufferedPositionUs()
            if (bufferedPositionUs != Long.MIN_VALUE) {
                j = min(j, bufferedPositionUs)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    /**
     * Repeats rounds until no loader makes progress or all report MIN_VALUE, and returns true if
     * any round made progress. In each round, a loader is asked to continue if it sits at the
     * overall next position or if its position is at or before `positionUs`. For example, with
     * positionUs 1000 and loaders at 800 and 1500, the first round asks only the loader at 800.
     */
    override fun continueLoading(positionUs: Long): Boolean {
        var z = false
        while (true) {
            val nextLoadPositionUs = getNextLoadPositionUs()
            if (nextLoadPositionUs == Long.MIN_VALUE) {
                return z
            }
            var z2 = false
            val loaders = target as Array<SequenceableLoader>

            for (loader in loaders) {
                val nextLoadPositionUs2 = loader.getNextLoadPositionUs()
                if (nextLoadPositionUs2 == nextLoadPositionUs || (nextLoadPositionUs2 != Long.MIN_VALUE && nextLoadPositionUs2 <= positionUs)) {
                    // `or` is not short-circuiting, so every matching loader is asked to continue
                    // even after one has already made progress.
                    z2 = z2 or loader.continueLoading(positionUs)
                }
            }
            z = z or z2
            if (!z2) {
                return z
            }
        }
    }

    /**
     * Uses the same minimum-skipping-MIN_VALUE rule as getBufferedPositionUs, applied to the
     * loaders' next load positions.
     */
    override fun getNextLoadPositionUs(): Long {
        val loaders = target as Array<SequenceableLoader>
        var j = Long.MAX_VALUE
        for (loader in loaders) {
            val nextLoadPositionUs = loader.getNextLoadPositionUs()
            if (nextLoadPositionUs != Long.MIN_VALUE) {
                j = min(j, nextLoadPositionUs)
            }
        }
        return if (j == Long.MAX_VALUE) Long.MIN_VALUE else j
    }

    /**
     * Lists the two boundary feature names this listener implementation declares.
     */
    override fun getSupportedFeatures(): Array<String> {
        return arrayOf(
            "WEB_MESSAGE_LISTENER",
            "WEB_MESSAGE_ARRAY_BUFFER"
        )
    }

    override fun getTotalTimeInUiThreadMillis(): Long? {
        return (target as WebViewStartUpResultBoundaryInterface).totalTimeInUiThreadMillis
    }

    /**
     * Each call opens a new FileInputStream on the target file; a missing file throws
     * FileNotFoundException.
     */
    @Throws(FileNotFoundException::class)
    override fun e(): FileChannel {
        val stream = FileInputStream(target as File)
        return stream.channel
    }

    override fun onUserEarnedReward(item: RewardItem) {
        (target as da.e_2).c.onUserEarnedReward()
    }

    /**
     * Stores the loaded request's `c` under the key `d.a` in the `b` map held by `f`.
     */
    override fun onAdLoaded() {
        val request = target as F3.c_2
        (request.f as U9.a_2).b.put((request.d as S9.c_2).a, request.c as da.c_2)
    }

    override fun onAdDismissed() {
        (target as h_2).g?.onAdClosed()
    }

    /**
     * Each call starts a new unjoined thread running F1.c_2 with this adapter and the given
     * values, so the caller does not wait for it.
     */
    fun startInBackground(value: Int, first: String?, second: String?) {
        Thread(F1.c_2(this, value, first, second)).start()
    }

    /**
     * A null map is forwarded as null. Otherwise each key, which must be a String, gets the prefix
     * "samsung_", so {"id": 5} becomes {"samsung_id": 5}.
     */
    fun forwardPrefixedParams(map: HashMap<*, *>?) {
        val receiver = target as ec.c_2
        if (map == null) {
            receiver.x(null)
            return
        }
        val prefixed = HashMap<Any?, Any?>()
        for (entry in map.entries) {
            prefixed["samsung_" + (entry.key as String)] = entry.value
        }
        receiver.x(prefixed)
    }

    override fun onAdClicked() {
        (target as h_2).g?.reportAdClicked()
    }

    /**
     * `g` is checked once, then the ad is reported as opened before its impression is reported.
     */
    override fun onAdShowed() {
        val adapter = target as h_2
        if (adapter.g != null) {
            adapter.g.onAdOpened()
            adapter.g.reportAdImpression()
        }
    }

    override fun onInitSuccess() {
        // The shared flag is set before the callback runs, so code triggered by the success
        // callback already sees it as true.
        IronSourceMediationAdapter.b.set(true)
        (target as InitializationCompleteCallback).onInitializationSucceeded()
    }

    override fun onInitFailed(error: IronSourceError) {
        (target as InitializationCompleteCallback).onInitializationFailed(error.errorMessage)
    }

    /**
     * Dismisses the view by moving it one full width sideways and making it transparent, then
     * notifies the listener if one is set. It returns false, leaving the action unhandled, when
     * the behavior refuses to dismiss this view.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val behavior = target as SwipeDismissBehavior<*>
        if (behavior.canSwipeDismissView(view)) {
            val isRtl = view.layoutDirection == 1
            val direction = SwipeDismissAccess.d(behavior)
            val width: Int

            // Layout direction 1 is right-to-left. Direction 0 in RTL or direction 1 in LTR moves
            // the view left by its width; otherwise it moves right, so a 300-pixel-wide LTR view
            // with direction 0 is offset by +300.
            if ((direction == 0 && isRtl) || (direction == 1 && !isRtl)) {
                width = -view.width
            } else {
                width = view.width
            }
            view.offsetLeftAndRight(width)
            view.alpha = 0.0f
            behavior.listener?.onDismiss(view)

            return true
        }
        return false
    }
}
