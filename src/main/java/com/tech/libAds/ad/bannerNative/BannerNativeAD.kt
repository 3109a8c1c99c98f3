/*
 * Base for a banner or native ad slot tied to one configured position. It holds the loaded ad
 * instance and the impression and loading flags, and answers position queries only when the given
 * namespace equals the position's own. Subclasses supply preload, loadAd and showAd. showAdReload
 * starts a fresh load before showing when an ad is already loaded and impressed.
 */
package com.tech.libAds.ad.bannerNative

import android.app.Activity
import android.widget.FrameLayout
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.NativeBannerPosition

abstract class BannerNativeAD<AD:Any>(val position: NativeBannerPosition) {
    var mAdInstance: AD? = null
    /**
     * Starts true, so isAdImpressed reports true for any non-null instance unless this flag is
     * cleared.
     */
    var mIsImpressed: Boolean = true
    var mIsLoading: Boolean = false

    fun getActivity(): Activity? {
        return AdsSDK.activityOnTop
    }

    fun isCanShowAds(): Boolean {
        return AdsSDK.isValidShowAds()
    }

    fun isPositionEnable(nameSpace: String): Boolean {
        if (!isPositionValid(nameSpace)) return false
        return position.isEnable
    }

    fun isPositionValid(nameSpace: String): Boolean {
        return position.nameSpace == nameSpace
    }

    fun isAdImpressed(): Boolean {
        return mAdInstance != null && mIsImpressed
    }

    fun getLayoutIdOfSpace(nameSpace: String):Int?{
        if (!isPositionValid(nameSpace)) return null
        return position.type?.layoutId
    }
    fun getLayoutLoadingIdOfSpace(nameSpace: String):Int?{
        if (!isPositionValid(nameSpace)) return null
        return position.type?.layoutLoadingId
    }

    /**
     * Returns null rather than false for a non-matching namespace, so callers can tell a foreign
     * namespace from a disabled reload.
     */
    fun isForceReloadSpace(nameSpace: String): Boolean? {
        if (!isPositionValid(nameSpace)) return null
        return position.forceReload
    }

    fun isAdLoaded(nameSpace: String): Boolean {
        return mAdInstance != null
    }

    abstract fun preload(nameSpace: String, callback: TAdCallback? = null)

    abstract fun loadAd(nameSpace: String, callback: TAdCallback? = null)

    abstract fun showAd(frameLayout: FrameLayout, nameSpace: String, callback: TAdCallback? = null)

    fun showAdReload(frameLayout: FrameLayout, nameSpace: String, callback: TAdCallback? = null) {
        if (isAdLoaded(nameSpace) && isAdImpressed()) {
            loadAd(nameSpace,callback)
        }
        showAd(frameLayout,nameSpace,callback)
    }
}
