/*
 * Static entry point that routes banner and native ad calls by namespace. Each call joins
 * AdsConfig.listBannerAds and listNativeAds, picks the first slot whose position namespace
 * matches, and delegates to it; it does nothing, or returns false, when no slot matches. It also
 * stores styling values for native layouts. A reflection routine finds an ad popup among the
 * process's window views and clicks the last child beside the ad content.
 */
package com.tech.libAds.ad.bannerNative

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import java.lang.reflect.Field

object BannerNativeAds {
    /**
     * Styling values for native layout parts; they stay 0 until setConfigNative assigns them.
     */
    internal var cTextTitle: Int = 0
    internal var cTextDesc: Int = 0
    internal var cTextCTA: Int = 0
    internal var cButton: Int = 0
    internal var cBackground: Int = 0
    internal var isOverrideCustomLayout: Boolean = true

    @JvmStatic
    fun isAdEnable(nameSpace: String) :Boolean{
        // Banner slots come first in the joined list, so if both lists hold a slot for the same
        // namespace, the banner slot wins.
        val finListBannerAds = AdsConfig.listBannerAds + AdsConfig.listNativeAds
        return finListBannerAds.find { it.isPositionValid(nameSpace) }?.isPositionEnable(nameSpace) ?: false
    }

    @JvmStatic
    fun setConfigNative(
        cButton: Int,
        cTextCTA: Int,
        cTextTitle: Int,
        cTextDesc: Int,
        cBackground: Int,
        isOverrideCustomLayout: Boolean = true
    ) {
        this.cButton = cButton
        this.cTextTitle = cTextTitle
        this.cTextDesc = cTextDesc
        this.cTextCTA = cTextCTA
        this.cBackground = cBackground
        this.isOverrideCustomLayout = isOverrideCustomLayout
    }

    @JvmStatic
    fun show(frameLayout: FrameLayout, nameSpace: String, callback: TAdCallback? = null) {
        val finListBannerAds = AdsConfig.listBannerAds + AdsConfig.listNativeAds
        finListBannerAds.find { it.isPositionValid(nameSpace) }?.showAd(
            frameLayout,nameSpace,callback
        )
    }

    @JvmStatic
    fun isAdReady(nameSpace: String): Boolean {
        val finListBannerAds = AdsConfig.listBannerAds + AdsConfig.listNativeAds
        // An unknown namespace yields false here: find returns null, the safe call gives null, and
        // null != null is false.
        return finListBannerAds.find { it.isPositionValid(nameSpace) }?.mAdInstance != null
    }

    @JvmStatic
    fun load(nameSpace: String, callback: TAdCallback? = null) {
        val finListBannerAds = AdsConfig.listBannerAds + AdsConfig.listNativeAds
        finListBannerAds.find { it.isPositionValid(nameSpace) }?.loadAd(
            nameSpace,callback
        )
    }

    @JvmStatic
    fun showAdReload(frameLayout: FrameLayout, nameSpace: String, callback: TAdCallback? = null){
        val finListBannerAds = AdsConfig.listBannerAds + AdsConfig.listNativeAds
        finListBannerAds.find { it.isPositionValid(nameSpace) }?.showAdReload(
            frameLayout,nameSpace,callback
        )
    }

    /**
     * Reads the private mViews field declared on class c from instance wm, and throws if the field
     * is absent or cannot be accessed.
     */
    @Throws(IllegalAccessException::class, NoSuchFieldException::class)
    private fun viewsFromWM(c: Class<*>, wm: Any?): Any? {
        val mViewsField: Field = c.getDeclaredField("mViews")
        mViewsField.isAccessible = true
        return mViewsField.get(wm)
    }

    /**
     * Every failure, including reflection errors, is caught and only printed, so the call has no
     * effect when the window structure differs from what it expects.
     */
    @Suppress("UNCHECKED_CAST")
    fun tryToCloseCollapsibleBanner() {
        try {
            val wmgCls = Class.forName("android.view.WindowManagerGlobal")
            val wmgInstance = wmgCls.getMethod("getInstance").invoke(null)
            val views = wmgInstance?.let { wm -> viewsFromWM(wmgCls, wm) }
            // Keeps the first PopupWindow view whose first child group holds a view from the
            // Google Mobile Ads packages, then descends to that popup's inner content group.
            val collapsiblePopupWindowHostContent = ((views as? List<View>)
                ?.filter { view -> view.javaClass.name.contains("android.widget.PopupWindow") }
                ?.find { view ->
                    view
                        .let { it as? ViewGroup }
                        ?.let { it.children.firstOrNull() }
                        ?.let { it as? ViewGroup }
                        ?.let { it.children.find { subView ->
                            subView.javaClass.name.contains("com.google.android.gms.ads.internal")
                                    || subView.javaClass.name.contains("com.google.android.gms.internal.ads")
                        } } != null
                }
                ?.let { it as? ViewGroup }
                ?.let { it.children.firstOrNull() }
                ?.let { it as? ViewGroup })
            //from viewGroup, find a view with name 'com.google.android.gms.(ads.internal|internal.ads).*',
            //then take its parent and click the parent's last child.
            collapsiblePopupWindowHostContent?.children
                ?.find { subView ->
                    subView.javaClass.name.contains("com.google.android.gms.ads.internal")
                            || subView.javaClass.name.contains("com.google.android.gms.internal.ads")
                }
                ?.parent
                ?.let {
                    // This returns only from the let lambda, so a parent that is not a ViewGroup
                    // skips the click.
                    if (it !is ViewGroup) return@let
                    val childViews = it.children
                    var lastView: View? = null
                    // Walks all children to keep the last one; a parent with no children leaves
                    // lastView null, and nothing is clicked.
                    for (view in childViews) {
                        lastView = view
                    }
                    // callOnClick runs the attached click listener directly instead of dispatching
                    // a touch event.
                    lastView?.callOnClick()
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
