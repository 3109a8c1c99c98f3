/*
 * Loads and shows adaptive, fixed-size and collapsible banners for one configured position. The
 * AdView is kept in the shared mAdInstance, along with the mIsLoading and mIsImpressed flags from
 * the base class. showAd shows a loading placeholder in the container and then attaches the
 * current ad, parks the container in mViewGroupWaitingFill until a pending load finishes, or
 * starts a load. loadAd reloads only when no load is running and the current ad counts as
 * impressed. handleLoadBanner builds the AdView, and its listener updates the flags and fills any
 * waiting container when the ad loads.
 */
package com.tech.libAds.ad.bannerNative

import com.google.firebase.analytics.ParametersBuilder
import android.app.Activity
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.allViews
import androidx.core.view.updateLayoutParams
import com.google.ads.mediation.admob.AdMobAdapter
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.NativeBannerPosition
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.databinding.BannerLoadingBinding
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.getDisplayMetrics
import com.tech.libAds.utils.getAdInfo
import com.tech.libAds.utils.getAdPaid
import com.tech.libAds.utils.isNetworkAvailable
import com.tech.libAds.utils.runCatchingRE
import com.tech.libAds.utils.getScreenWidth
import java.util.UUID

/**
 * A banner variant of BannerNativeAD whose ad instance is an AdView configured from a
 * NativeBannerPosition.
 */
class BannerAd(
    position: NativeBannerPosition,
) : BannerNativeAD<AdView>(position) {

    private val mUnitId: String by lazy {
        position.unitId
    }

    private val mUnitIdExtra: String? by lazy {
        position.unitIdExtra
    }

    /**
     * The unit id most recently passed to handleLoadBanner. It starts as mUnitId and becomes
     * mUnitIdExtra when the extra unit is requested, so show logging reports the unit actually
     * loaded.
     */
    private var mCurrentLoadId = mUnitId

    /**
     * The name of the position's type enum, or null. It selects the ad size, the layout mode and
     * the collapsible request extras.
     */
    private val typePosition: String?
        get() = position.type?.name

    /**
     * The container that should receive the ad when the current load succeeds. onAdLoaded clears
     * it after filling it, and a failed load leaves it set.
     */
    private var mViewGroupWaitingFill: FrameLayout? = null

    /**
     * Attaches the loaded AdView to the layout and reports the show only the first time this
     * loaded ad is placed.
     */
    private fun fillExistAdToViewGroup(
        layout: FrameLayout,
        callback: TAdCallback?,
    ) {
        Tracking.logEvent("dev_banner_ad") { logShowBannerParams(this) }
        layout.visibility = View.VISIBLE
        // The lock and the mIsLoading check keep a half-loaded AdView out of the layout. While
        // loading, nothing is attached.
        synchronized(this) {
            if (!mIsLoading) {
                mAdInstance?.let {
                    (it.parent as? ViewGroup)?.removeAllViews()
                    layout.removeAllViews()
                    layout.addView(it)
                    // onAdLoaded resets mIsImpressed to false, so onAdCallToShow fires once per
                    // loaded ad. Setting it true here also lets the next loadAd proceed.
                    if (!mIsImpressed) {
                        AdsSDK.mAdCallback.onAdCallToShow(mCurrentLoadId, AdType.Banner)
                        callback?.onAdCallToShow(mCurrentLoadId, AdType.Banner)
                        mIsImpressed = true
                    }
                }
            }
        }
    }

    internal fun logShowBannerParams(params: ParametersBuilder) {
        // Keeps only the segment after the last slash, for example "a/b/123" becomes "123".
        params.param("ad_unit", mCurrentLoadId.substringAfterLast("/"))
        params.param("callback", "show")
    }

    /**
     * Makes the container visible and sizes it for the expected ad. For non-inline types, it also
     * shows a loading placeholder until fillExistAdToViewGroup replaces it.
     */
    private fun fillLoadingToViewGroup(
        nameSpace: String,
        layout: FrameLayout,
    ) {
        // update layout params
        layout.visibility = View.VISIBLE
        val size = genAdSize()

        (layout.layoutParams as? FrameLayout.LayoutParams)?.let {
            it.gravity = Gravity.CENTER
        }

        // Inline adaptive banners choose their own height, so the container wraps its content and
        // gets no placeholder.
        if (typePosition == "BannerInline") {
            layout.updateLayoutParams {
                width = ViewGroup.LayoutParams.MATCH_PARENT
                height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        } else {
            // The container is reserved at the ad's pixel size, for example 320x50 dp at density 2
            // gives 640x100 px, so the layout does not jump when the ad arrives.
            layout.updateLayoutParams {
                width = size.getWidthInPixels(layout.context)
                height = size.getHeightInPixels(layout.context)
            }
            // add loading layout
            val view = BannerLoadingBinding.inflate(LayoutInflater.from(layout.context), null, false).root
            layout.removeAllViews()
            // A failure while adding the placeholder is caught, so a load can still proceed.
            runCatchingRE {
                layout.addView(view)
            }
        }
        layout.requestLayout()
    }

    /**
     * Builds the request after letting the optional provider customise the builder.
     */
    private fun genAdRequest(nameSpace: String): AdRequest {
        val builder = AdRequest.Builder()
        AdsSDK.iProvideRequestBuilder?.provideBannerRequestAd(builder)
        val extras = Bundle()
        // Only the two collapsible types get AdMob network extras: a "collapsible" placement of
        // top or bottom and a fresh random request id. Other types send a plain request.
        when (typePosition) {
            "BannerCollapsibleTop" -> {
                extras.putString("collapsible", "top")
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            }

            "BannerCollapsibleBottom" -> {
                extras.putString("collapsible", "bottom")
                builder.addNetworkExtrasBundle(AdMobAdapter::class.java, extras)
                extras.putString("collapsible_request_id", UUID.randomUUID().toString())
            }
        }
        val request = builder.build()
        return request
    }

    private fun genAdSize(): AdSize {
        val adWidthPixels = getScreenWidth()
        val widthInPixel = adWidthPixels
        val density = getDisplayMetrics().density
        // Converts the screen width from pixels to dp for the adaptive size APIs, for example 1080
        // px / 2.625 = 411 dp.
        val adWidth = (widthInPixel / density).toInt()
        val anchoredSize =
            AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(AdsSDK.mApp, adWidth)
        val inlineSize =
            AdSize.getCurrentOrientationInlineAdaptiveBannerAdSize(AdsSDK.mApp, adWidth)
        // Collapsible and "BannerAdaptive" use the anchored adaptive size, and inline uses the
        // inline adaptive size. An unknown or null type falls back to the standard banner size.
        val size = when (typePosition) {
            "BannerAdaptive" -> anchoredSize
            "BannerCollapsibleTop" -> anchoredSize
            "BannerCollapsibleBottom" -> anchoredSize
            "BannerBig" -> AdSize.MEDIUM_RECTANGLE
            "BannerLarge" -> AdSize.LARGE_BANNER
            "BannerInline" -> inlineSize
            else -> {
                AdSize.BANNER
            }
        }
        return size
    }

    /**
     * Creates an AdView for the given unit id, wires its listener and starts the load. It returns
     * the view immediately and marks mIsLoading until the listener ends the load. onFailure runs
     * only after a failed load.
     */
    fun handleLoadBanner(
        activity: Activity,
        nameSpace: String,
        mUnitId: String,
        callback: TAdCallback? = null,
        onFailure: () -> Unit = {},
    ): AdView {
        mCurrentLoadId = mUnitId
        val adView = AdView(activity).let { view ->

            mIsLoading = true
            view.adUnitId = mUnitId
            view.adListener = object : AdListener() {
                override fun onAdClicked() {
                    Tracking.logEvent("dev_banner_ad") {
                        param("ad_unit", mUnitId.substringAfterLast("/"))
                        param("callback", "onAdClicked")
                    }
                    val adInfo = getAdInfo(mUnitId, "Banner", mAdInstance?.responseInfo)
                    AdsSDK.mAdCallback.onAdClicked(mUnitId, AdType.Banner, adInfo)
                    callback?.onAdClicked(mUnitId, AdType.Banner, adInfo)
                }

                override fun onAdClosed() {
                    Tracking.logEvent("dev_banner_ad") {
                        param("ad_unit", mUnitId.substringAfterLast("/"))
                        param("callback", "onAdClosed")
                    }
                    AdsSDK.mAdCallback.onAdClosed(mUnitId, AdType.Banner)
                    callback?.onAdClosed(mUnitId, AdType.Banner)
                }

                // Setting mIsImpressed to true and clearing mIsLoading lets the next loadAd pass
                // its guards. onFailure then lets the caller try another unit.
                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    Tracking.logEvent("dev_banner_ad") {
                        param("ad_unit", mUnitId.substringAfterLast("/"))
                        param("callback", "onAdFailedToLoad")
                    }
                    AdsSDK.mAdCallback.onAdFailedToLoad(mUnitId, AdType.Banner, loadAdError)
                    callback?.onAdFailedToLoad(mUnitId, AdType.Banner, loadAdError)
                    runCatching {
                        Throwable(loadAdError.message)
                    }
                    mIsImpressed = true
                    mIsLoading = false
                    onFailure()
                }

                override fun onAdImpression() {
                    Tracking.logEvent("dev_banner_ad") {
                        param("ad_unit", mUnitId.substringAfterLast("/"))
                        param("callback", "onAdImpression")
                    }
                    AdsSDK.mAdCallback.onAdImpression(mUnitId, AdType.Banner)
                    callback?.onAdImpression(mUnitId, AdType.Banner)
                    mIsImpressed = true
                }

                // The paid-event listener is attached only after a successful load, so revenue
                // reports use the loaded response info.
                override fun onAdLoaded() {
                    Tracking.logEvent("dev_banner_ad") {
                        param("ad_unit", mUnitId.substringAfterLast("/"))
                        param("callback", "onAdLoaded")
                    }
                    AdsSDK.mAdCallback.onAdLoaded(mUnitId, AdType.Banner, Bundle())
                    callback?.onAdLoaded(mUnitId, AdType.Banner, Bundle())

                    view.setOnPaidEventListener { adValue ->
                        val adPaid =
                            getAdPaid(adValue, mUnitId, "Banner", view.responseInfo)
                        AdsSDK.mAdCallback.onPaidValueListener(adPaid)
                        callback?.onPaidValueListener(adPaid)
                    }

                    // A fresh ad counts as not yet shown, so loadAd refuses to replace it until it
                    // is placed or impressed.
                    mIsImpressed = false
                    mIsLoading = false
                    // Delivers the ad to a container that showAd parked while this load was in
                    // flight.
                    mViewGroupWaitingFill?.let {
                        fillExistAdToViewGroup(it, callback)
                        mViewGroupWaitingFill = null
                    }
                }
            }
            // The size and unit id are set before loadAd, which AdView requires.
            view.setAdSize(genAdSize())
            // Start loading the ad in the background.
            AdsSDK.mAdCallback.onLoadAd(mUnitId, AdType.Banner)
            callback?.onLoadAd(mUnitId, AdType.Banner)

            view.loadAd(genAdRequest(nameSpace))
            Tracking.logEvent("dev_banner_ad") {
                param("ad_unit", mUnitId.substringAfterLast("/"))
                param("callback", "loadAd")
            }
            return@let view
        }
        return adView
    }

    /**
     * Replaces the current ad with a newly loaded one, subject to network, config and state
     * guards.
     */
    override fun loadAd(
        nameSpace: String,
        callback: TAdCallback?,
    ) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }
        if (!isCanShowAds()) return
        if (!isPositionValid(nameSpace)) return
        if (!isPositionEnable(nameSpace)) return
        // A request already in flight is never duplicated.
        if (mIsLoading) return
        // An ad that has loaded but has not been shown or impressed is kept rather than reloaded.
        if (!mIsImpressed) return

        // clear ad instance
        mAdInstance?.let {
            // Tears down the old AdView's view tree and destroys it before a new one is created.
            it.allViews.toList()
                .filterIsInstance<ViewGroup>()
                .map { group -> group }
                .forEach { group ->
                    group.removeAllViews()
                }
            (it.parent as? ViewGroup)?.removeAllViews()
            it.removeAllViews()
            it.destroy()
        }
        mAdInstance = null
        System.gc()

        runCatching {
            // Without an activity, nothing loads and mAdInstance stays null. Exceptions during the
            // load are swallowed by runCatching. With only the main unit, it loads the main unit.
            // With only the extra unit, it loads the extra one. With both, it tries the extra unit
            // first. With neither, the result is null.
            this@BannerAd.getActivity()?.let { act ->
                mAdInstance = if (mUnitIdExtra?.isNotEmpty() != true && mUnitId.isNotEmpty()) {
                    handleLoadBanner(act, nameSpace, mUnitId, callback)
                } else if (mUnitIdExtra?.isNotEmpty() == true && mUnitId.isEmpty()) {
                    handleLoadBanner(act, nameSpace, mUnitIdExtra!!, callback)
                } else if (mUnitIdExtra?.isNotEmpty() == true && mUnitId.isNotEmpty()) {
                    // fall back to the main unit id when the extra one fails
                    handleLoadBanner(act, nameSpace, mUnitIdExtra!!, callback) {
                        // Runs from the failure listener of the extra unit's AdView, so the main
                        // unit replaces mAdInstance only after the extra unit fails.
                        mAdInstance = handleLoadBanner(act, nameSpace, mUnitId, callback)
                    }
                } else {
                    // no case here
                    null
                }
            }
        }
    }

    /**
     * Warms up an ad before any container exists. The position-enable check is left to loadAd.
     */
    override fun preload(
        nameSpace: String,
        callback: TAdCallback?,
    ) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }
        if (!isCanShowAds()) return
        if (!isPositionValid(nameSpace)) return

        loadAd(nameSpace, callback)
    }

    /**
     * Shows the ad for this position in frameLayout. It hides the container when ads are not
     * allowed or the position is invalid or disabled.
     */
    override fun showAd(
        frameLayout: FrameLayout,
        nameSpace: String,
        callback: TAdCallback?,
    ) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }
        if (!isCanShowAds()) {
            frameLayout.visibility = View.GONE
            return
        }
        if (!isPositionValid(nameSpace)) {
            frameLayout.visibility = View.GONE
            return
        }
        if (!isPositionEnable(nameSpace)) {
            frameLayout.visibility = View.GONE
            return
        }
        // The placeholder goes in first. Every branch below either replaces it with the ad or
        // leaves it until a load finishes.
        fillLoadingToViewGroup(nameSpace, frameLayout)
        // While a load runs, the container is only recorded, and onAdLoaded fills it later.
        if (mIsLoading) {
            // fill once the pending load finishes
            mViewGroupWaitingFill = frameLayout
        } else if (mAdInstance != null) {
            // show right now
            fillExistAdToViewGroup(frameLayout, callback)
            // Collapsible banners are shown once and then a replacement is loaded at once. Forcing
            // mIsImpressed to true makes loadAd pass its guard, and the placeholder shows again
            // until the new ad arrives.
            if (typePosition?.contains("BannerCollapsible") == true) {
                mIsImpressed = true
                mViewGroupWaitingFill = frameLayout
                fillLoadingToViewGroup(nameSpace, frameLayout)
                loadAd(nameSpace, callback)
            } else if (isForceReloadSpace(nameSpace) == true) {
                // A force-reload namespace keeps the current ad visible while a newer one loads
                // into the same container.
                mViewGroupWaitingFill = frameLayout
                loadAd(nameSpace, callback)
            }
        } else {
            // no ad yet, so load
            mViewGroupWaitingFill = frameLayout
            // With no ad yet, the container waits for this first load. If a guard in loadAd stops
            // it, the placeholder stays.
            loadAd(nameSpace, callback)
        }
    }
}
