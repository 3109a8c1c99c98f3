/*
 * Loads AdMob native ads for one configured position and draws them into host FrameLayouts, with
 * an optional expanded overlay aligned to the bottom of the host and added to the activity's decor
 * view. loadAd picks which unit id to request. loadNative builds the AdLoader, whose listener
 * updates the shared mAdInstance, mIsLoading and mIsImpressed state. showAd either fills the
 * cached ad at once or parks the target layout in the waiting fields so that onAdLoaded fills it
 * later. Both the inline path and the expanded path end in populateUnifiedNativeAdView, and each
 * load and listener event is reported to Tracking, to the SDK-wide callback and to the per-call
 * callback.
 */
package com.tech.libAds.ad.bannerNative

import android.app.Activity
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.GONE
import android.view.View.INVISIBLE
import android.view.View.VISIBLE
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoOptions
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.firebase.analytics.ParametersBuilder
import com.tech.libAds.AdsSDK
import com.tech.libAds.R
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.BannerNativeType
import com.tech.libAds.config.data.NativeBannerPosition
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.getAdInfo
import com.tech.libAds.utils.getAdPaid
import com.tech.libAds.utils.isNetworkAvailable
import com.tech.libAds.utils.runCatchingRE

/**
 * Each instance serves one NativeBannerPosition and holds at most one loaded ad in mAdInstance. A
 * newly delivered ad destroys and replaces the previous one.
 */
class NativeAd(position: NativeBannerPosition) :
    BannerNativeAD<com.google.android.gms.ads.nativead.NativeAd>(position) {

    private val mUnitId: String by lazy {
        position.unitId
    }

    private val mUnitIdExtra: String? by lazy {
        position.unitIdExtra
    }

    private var mNameSpaceWaitingFill: String? = null
    private var mViewGroupWaitingFill: FrameLayout? = null
    /**
     * Unit id of the most recent request. Reading mUnitId here forces that lazy value at
     * construction. fillNativeToLayout and logShowCallback read this field, so after an
     * extra-to-main fallback it names the main unit that served the ad.
     */
    private var mCurrentLoadId = mUnitId
    private fun hasUnitExtra(): Boolean {
        // && binds tighter than ||, so this is true when a non-empty extra unit exists or the main
        // unit is empty. Example: main "" and extra null gives true, yet neither extra branch in
        // loadAd matches, so nothing is requested.
        return mUnitIdExtra != null && (mUnitIdExtra ?: "").isNotEmpty() || mUnitId.isEmpty()
    }

    /**
     * Runs the guards, then chooses between the main and extra unit ids. The SDK-wide and per-call
     * callbacks are told only about a missing network.
     */
    override fun loadAd(nameSpace: String, callback: TAdCallback?) {
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }

        // These guards return silently, without notifying any callback.
        if (!isCanShowAds()) return
        if (!isPositionValid(nameSpace)) return

        if (!isPositionEnable(nameSpace)) return

        if (mIsLoading) return
        // A new request goes ahead only after the current ad has had an impression or the last
        // request failed, because both of those set mIsImpressed true. A freshly loaded ad that
        // has not been seen blocks reloading.
        if (!mIsImpressed) return

        when {
            !hasUnitExtra() -> {
                loadNative(mUnitId, callback)
            }

            (mUnitIdExtra ?: "").isNotEmpty() && mUnitId.isEmpty() -> {
                loadNative(mUnitIdExtra ?: "", callback)
            }

            (mUnitIdExtra ?: "").isNotEmpty() && mUnitId.isNotEmpty() -> {
                // The extra unit is tried first, and its onLoadFail falls back to the main unit.
                // The fallback call uses the default empty onLoadFail, so a second failure ends
                // the chain.
                loadNative(mUnitIdExtra ?: "", callback) {

                    // case load extra fail => load main
                    loadNative(mUnitId, callback)
                }
            }
        }
    }

    /**
     * Builds and starts one AdLoader request for unitId. onLoadFail runs last in onAdFailedToLoad,
     * which is how loadAd chains the main unit after the extra unit.
     */
    private fun loadNative(
        unitId: String,
        callback: TAdCallback?,
        onLoadFail: () -> Unit = {}
    ) {
        // Recorded before the loader exists, so later show and paid reporting name the unit of
        // this request.
        mCurrentLoadId = unitId
        val adLoader = AdLoader.Builder(AdsSDK.mApp, unitId)
            .forNativeAd { nativeAd ->
                Tracking.logEvent("dev_native_ad") {
                    logForNativeAdCallback(unitId)
                }
                // The old ad is destroyed before the swap. The new ad starts as not impressed, so
                // loadAd will not replace it until it has been shown.
                mAdInstance?.destroy()
                mAdInstance = nativeAd
                mIsLoading = false
                mIsImpressed = false
            }
            .withAdListener(object : AdListener() {
                override fun onAdClicked() {
                    Tracking.logEvent("dev_native_ad") {
                        logClickCallback(unitId)
                    }

                    // Ad info comes from whichever ad mAdInstance holds at click time.
                    val adInfo = getAdInfo(unitId, "Native", mAdInstance?.responseInfo)
                    AdsSDK.mAdCallback.onAdClicked(
                        unitId,
                        AdType.Native,
                        adInfo
                    )
                    callback?.onAdClicked(
                        unitId,
                        AdType.Native,
                        adInfo
                    )
                }

                override fun onAdClosed() {
                    Tracking.logEvent("dev_native_ad") {
                        logCloseCallback(unitId)
                    }

                    AdsSDK.mAdCallback.onAdClosed(unitId, AdType.Native)
                    callback?.onAdClosed(unitId, AdType.Native)
                }

                override fun onAdFailedToLoad(adError: LoadAdError) {
                    Tracking.logEvent("dev_native_ad") {
                        logLoadFailCallback(unitId)
                    }

                    AdsSDK.mAdCallback.onAdFailedToLoad(
                        unitId,
                        AdType.Native,
                        adError
                    )
                    callback?.onAdFailedToLoad(
                        unitId,
                        AdType.Native,
                        adError
                    )

                    runCatching {
                        Throwable(adError.message)
                    }
                    // These two flags let a later loadAd pass its loading and impression guards.
                    // onLoadFail runs after them, so a fallback request sets mIsLoading back to
                    // true.
                    mIsImpressed = true
                    mIsLoading = false

                    onLoadFail.invoke()
                }

                override fun onAdImpression() {
                    Tracking.logEvent("dev_native_ad") {
                        logImpressionCallback(unitId)
                    }

                    AdsSDK.mAdCallback.onAdImpression(unitId, AdType.Native)
                    callback?.onAdImpression(unitId, AdType.Native)
                    // Marks the ad as seen, which lets the next loadAd or force reload go ahead.
                    mIsImpressed = true
                }

                override fun onAdLoaded() {
                    Tracking.logEvent("dev_native_ad") {
                        logLoadSuccessCallback(unitId)
                    }

                    AdsSDK.mAdCallback.onAdLoaded(unitId, AdType.Native, Bundle())
                    callback?.onAdLoaded(unitId, AdType.Native, Bundle())
                    mIsImpressed = false
                    mIsLoading = false

                    try {
                        // Fills a layout that showAd parked while this request was in flight, but
                        // only if forNativeAd has already stored an instance. The waiting fields
                        // are cleared after the fill, so the same layout is not filled again by
                        // the next load.
                        if (mAdInstance != null && mViewGroupWaitingFill != null && mNameSpaceWaitingFill != null) {
                            fillNativeToLayout(
                                layout = mViewGroupWaitingFill!!,
                                nameSpace = mNameSpaceWaitingFill!!,
                                callback = callback
                            )
                            mNameSpaceWaitingFill = null
                            mViewGroupWaitingFill = null
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

                override fun onAdOpened() {
                    Tracking.logEvent("dev_native_ad") {
                        logOpenCallback(unitId)
                    }

                    AdsSDK.mAdCallback.onAdOpened(unitId, AdType.Native)
                    callback?.onAdOpened(unitId, AdType.Native)
                }

            })
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setVideoOptions(VideoOptions.Builder().setStartMuted(true).build())
                    .build()
            )
            .build()

        AdsSDK.apply {
            // The builder goes through the optional iProvideRequestBuilder hook before build, so
            // the host can adjust the request.
            val adRequest = AdRequest.Builder().apply { iProvideRequestBuilder?.provideNativeRequestAd(this) }.build()
            adLoader.loadAd(adRequest)

            Tracking.logEvent("dev_native_ad") {
                logLoadCallback(unitId)
            }
            // Set once the request is issued. It is cleared by forNativeAd, onAdLoaded or
            // onAdFailedToLoad.
            mIsLoading = true

            mAdCallback.onLoadAd(unitId, AdType.Native)
            callback?.onLoadAd(unitId, AdType.Native)
        }

    }

    /**
     * Preloading is the same as loading; the result waits in mAdInstance for a later showAd.
     */
    override fun preload(nameSpace: String, callback: TAdCallback?) {
        loadAd(nameSpace, callback)
    }

    /**
     * Shows the cached ad in frameLayout, or parks frameLayout and starts or awaits a load.
     */
    override fun showAd(
        frameLayout: FrameLayout,
        nameSpace: String,
        callback: TAdCallback?,
    ) {
        // With no network, the callbacks are told but frameLayout keeps its visibility. The other
        // guards hide it with GONE.
        if (!AdsSDK.mApp.isNetworkAvailable()) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }
        if (!isCanShowAds()) {
            frameLayout.visibility = GONE
            return
        }

        if (!isPositionValid(nameSpace)) {
            frameLayout.visibility = GONE
            return
        }

        if (!isPositionEnable(nameSpace)) {
            frameLayout.visibility = GONE
            return
        }

        // The placeholder goes in first in every branch; fillNativeToLayout later clears it with
        // removeAllViews.
        fillLoadingToViewGroup(nameSpace, frameLayout)

        // There are three cases: a request in flight parks this layout for onAdLoaded, a cached ad
        // is shown now with an optional reload, and no ad parks the layout and starts a load. Only
        // the latest parked layout is kept, so an earlier one that was waiting stays on its
        // placeholder.
        if (mIsLoading) {
            // waiting for loaded
            mViewGroupWaitingFill = frameLayout
            mNameSpaceWaitingFill = nameSpace

        } else if (mAdInstance != null) {
            // fill to layout
            fillNativeToLayout(frameLayout, nameSpace, callback)

            // reload
            if (isForceReloadSpace(nameSpace) == true) {
                // The layout is parked again so that the reloaded ad replaces the one just shown.
                // loadAd's guards may still skip the request, for example while the shown ad has
                // no impression yet.
                mViewGroupWaitingFill = frameLayout
                mNameSpaceWaitingFill = nameSpace
                loadAd(nameSpace, callback)
            }
        } else {
            mViewGroupWaitingFill = frameLayout
            mNameSpaceWaitingFill = nameSpace
            loadAd(nameSpace, callback)
        }
    }

    private fun fillLoadingToViewGroup(nameSpace: String, group: ViewGroup) {
        group.visibility = VISIBLE
        // Uses the loading layout configured for the namespace, or banner_loading when none is
        // configured.
        val loadingLayoutId = getLayoutLoadingIdOfSpace(nameSpace) ?: R.layout.banner_loading

        val adView =
            LayoutInflater.from(group.context).inflate(loadingLayoutId, null)
        val ad_tvAd = adView.findViewById<TextView>(R.id.tvAd)
        val ad_call_to_action = adView.findViewById<TextView>(R.id.ad_call_to_action)
        val ad_headline = adView.findViewById<TextView>(R.id.ad_headline)
        val ad_body = adView.findViewById<TextView>(R.id.ad_body)
        val backgroundView = adView.findViewById<ViewGroup>(R.id.background)

        // SET Custom config (0 means not configured)
        runCatching {
            if (BannerNativeAds.cButton != 0) {
                ad_tvAd.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cButton)
            }
        }

        runCatching {
            if (BannerNativeAds.cButton != 0) {
                ad_call_to_action.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cButton)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextTitle != 0) {
                ad_headline.setTextColor(BannerNativeAds.cTextTitle)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextDesc != 0) {
                ad_body.setTextColor(BannerNativeAds.cTextDesc)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextCTA != 0) {
                ad_call_to_action.setTextColor(BannerNativeAds.cTextCTA)
            }
        }

        runCatching {
            if (BannerNativeAds.cBackground != 0) {
                backgroundView.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cBackground)
            }
        }


        group.visibility = VISIBLE
        // Drops whatever the group held before, including an ad shown earlier.
        group.removeAllViews()

        runCatchingRE {
            // add new view
            group.addView(adView, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))

        }
        group.requestLayout()
    }

    /**
     * Renders mAdInstance into layout. With no cached ad it only makes layout VISIBLE. Any
     * exception is caught and printed.
     */
    fun fillNativeToLayout(
        layout: FrameLayout,
        nameSpace: String,
        callback: TAdCallback?,
    ) {
        try {
            layout.visibility = VISIBLE
            // Local copy, so the paid listener and population work on one ad even if mAdInstance
            // is replaced meanwhile.
            val adInstance = mAdInstance
            if (adInstance != null) {
                val layoutId = getLayoutIdOfSpace(nameSpace) ?: R.layout.native_ads_small_1

                // Captured now, so paid events are credited to the unit that loaded this ad and
                // not to a later request.
                val paidUnitId = mCurrentLoadId
                adInstance.setOnPaidEventListener { adValue ->
                    val paid = getAdPaid(
                        adValue,
                        paidUnitId,
                        "Native",
                        adInstance.responseInfo
                    )
                    AdsSDK.mAdCallback.onPaidValueListener(paid)
                    callback?.onPaidValueListener(paid)
                }

                // Inflate a layout and add it to the parent ViewGroup.
                val adView =
                    LayoutInflater.from(layout.context).inflate(layoutId, null, false)

                val ad_tvAd = adView.findViewById<TextView>(R.id.tvAd)
                val ad_call_to_action = adView.findViewById<TextView>(R.id.ad_call_to_action)
                val ad_headline = adView.findViewById<TextView>(R.id.ad_headline)
                val ad_body = adView.findViewById<TextView>(R.id.ad_body)
                val backgroundView = adView.findViewById<ViewGroup>(R.id.background)

                // SET Custom config
                shouldOverrideColorConfig(nameSpace) {
                    applyColorConfig(ad_tvAd, ad_call_to_action, ad_headline, ad_body, backgroundView)
                }

                // The wrapper is built with the application context and receives the inflated
                // layout; populateUnifiedNativeAdView registers the assets on it.
                val frameNativeAds = NativeAdView(AdsSDK.mApp)
                frameNativeAds.layoutParams =
                    ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

                // remove old parent
                (adView.parent as ViewGroup?)?.removeView(adView)
                runCatchingRE {
                    // add new view
                    frameNativeAds.addView(adView)

                }

                // Stop the loading shimmer
                val shimmerFrameLayout = layout.findViewById<ShimmerFrameLayout>(R.id.shimmer)
                // The shimmer belongs to the placeholder that fillLoadingToViewGroup put in. It is
                // stopped before removeAllViews discards it.
                shimmerFrameLayout?.stopShimmer()

                layout.removeAllViews()
                // The wrapper is populated before it is attached to layout.
                populateUnifiedNativeAdView(adInstance, frameNativeAds)
                runCatchingRE {
                    Tracking.logEvent("dev_native_ad") { logShowCallback(this) }

                    val width = layout.width
                    val height = layout.height

                    // Thêm view quảng cáo vào layout mặc định
                    layout.addView(frameNativeAds)

                    // onAdCallToShow fires only while this ad has no impression, so showing an ad
                    // that was already seen does not report it again.
                    if (!mIsImpressed) {
                        AdsSDK.mAdCallback.onAdCallToShow(mCurrentLoadId, AdType.Native)
                        callback?.onAdCallToShow(mCurrentLoadId, AdType.Native)
                    }

                    runCatching {
                        // The expanded overlay is tried after every fill; its failures are
                        // swallowed here.
                        showExpandNative(layout, adInstance)
                    }
                }

            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Applies the same tints as the loading placeholder to a real ad layout. A zero color leaves
     * the layout's own value in place.
     */
    private fun applyColorConfig(
        ad_tvAd: TextView,
        ad_call_to_action: TextView,
        ad_headline: TextView,
        ad_body: TextView,
        backgroundView: ViewGroup
    ) {
        runCatching {
            if (BannerNativeAds.cButton != 0) {
                ad_tvAd.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cButton)
            }
        }

        runCatching {
            if (BannerNativeAds.cButton != 0) {
                ad_call_to_action.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cButton)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextTitle != 0) {
                ad_headline.setTextColor(BannerNativeAds.cTextTitle)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextDesc != 0) {
                ad_body.setTextColor(BannerNativeAds.cTextDesc)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextCTA != 0) {
                ad_call_to_action.setTextColor(BannerNativeAds.cTextCTA)
            }
        }

        runCatching {
            if (BannerNativeAds.cBackground != 0) {
                backgroundView.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cBackground)
            }
        }
    }

    /**
     * Returns null when the anchor's context is not an Activity. Otherwise it returns the
     * container at once, before it is measured or attached, because attaching happens in a posted
     * task.
     */
    fun overlayBottomAligned(
        anchorView: View,
        layoutId: Int,
        onOverlayAdded: ((ViewGroup, ViewGroup, NativeAdView) -> Unit)? = null
    ): View? {
        // 1. Tìm DecorView của Activity hiện tại
        // Sử dụng context của anchorView để đảm bảo context là Activity
        val activity = anchorView.context as? Activity ?: return null
        // The overlay is added straight to the window's decor view, so it can extend above the
        // anchor's own bounds.
        val decorView = activity.window.decorView as ViewGroup

        val adOverlayLayoutId: Int = layoutId

        // 2. Inflate Layout Quảng cáo toàn màn hình (overlayViewContainer)
        // Đây là khung chứa toàn bộ overlay
        val overlayViewContainer =
            LayoutInflater.from(anchorView.context).inflate(adOverlayLayoutId, decorView, false) as ViewGroup

        // 3. Inflate Nội dung Quảng cáo thực tế (thường là NativeAdView)
        val overlayViewContent =
            LayoutInflater.from(anchorView.context).inflate(adOverlayLayoutId, decorView, false) as NativeAdView
        // The same layout id is inflated twice, once as the container and once as the content. The
        // content's root must be a NativeAdView, or the cast throws before this block runs. The
        // namespace tag lets a later overlay find and remove this one.
        runCatching {

            // Gắn Tag cho overlay để nhận biết
            overlayViewContainer.tag = position.nameSpace

            // 2. Chờ Layout hoàn tất để có vị trí và kích thước chính xác của AdView
            anchorView.post {
                // Posted so that the anchor has been laid out and its window location and height
                // are real when they are read.
                positionOverlayBottomAligned(
                    anchorView,
                    overlayViewContainer,
                    decorView,
                    this@NativeAd,
                    onOverlayAdded,
                    overlayViewContent,
                    anchorView
                )
            }
        }

        return overlayViewContainer
    }

    /**
     * Shows the expanded overlay over viewGroup when the position's type has an expanded layout.
     */
    fun showExpandNative(
        viewGroup: ViewGroup,
        nativeAd: com.google.android.gms.ads.nativead.NativeAd
    ) {
        runCatching {
            // A null expanded layout means no overlay. This return leaves showExpandNative itself,
            // because runCatching is inline.
            val layoutId: Int? = position.type?.layoutIdExpanded
            if (layoutId == null) return

            overlayBottomAligned(viewGroup, layoutId) { decorView, overlayContainer, overlayContent ->
                showExpandNativeOverlay(this@NativeAd, nativeAd, decorView, overlayContainer, overlayContent)
            }
        }
    }

    // --- Hàm Tiện ích: Xử lý Overlay Quảng cáo ---
    private fun showExpandNativeOverlay(
        thisRunCatching: NativeAd,
        nativeAd: com.google.android.gms.ads.nativead.NativeAd,
        decorView: ViewGroup,
        overlayViewContainer: ViewGroup,
        overlayViewContent: NativeAdView
    ) {
        // 3. Điền dữ liệu Quảng cáo lớn vào NativeAdView
        thisRunCatching.fillNativeToViewGroupExpanded(
            group = overlayViewContainer,
            ad = nativeAd,
            frameNativeAds = overlayViewContent
        )

        // 4. Thêm Nút Đóng (Close Button)
        val closeButton: View = overlayViewContent.findViewById(R.id.buttonCloseAds)
        // Close only detaches the container from the decor view; the native ad is not destroyed
        // here.
        closeButton.setOnClickListener { decorView.removeView(overlayViewContainer) }
    }

    /**
     * Measures the container at the anchor's width, then adds it to the decor view so that its
     * bottom edge meets the anchor's bottom edge.
     */
    private fun positionOverlayBottomAligned(
        anchorView: View,
        overlayViewContainer: ViewGroup,
        decorView: ViewGroup,
        thisRunCatching: NativeAd,
        onOverlayAdded: ((ViewGroup, ViewGroup, NativeAdView) -> Unit)?,
        overlayViewContent: NativeAdView,
        thisOverlayBottomAligned: View
    ) {
        // LẤY VỊ TRÍ VÀ KÍCH THƯỚC CỦA LAYOUT GỐC
        val location = IntArray(2)
        // Window coordinates match the decor view that receives the overlay.
        anchorView.getLocationInWindow(location) // Lấy tọa độ X, Y so với cửa sổ
        val parentLeft = location[0]
        val parentTop = location[1]
        val parentWidth = anchorView.width

        // Đo chiều cao của overlay: (Chiều rộng gốc, View.MeasureSpec.UNSPECIFIED)
        val widthSpec = View.MeasureSpec.makeMeasureSpec(parentWidth, View.MeasureSpec.EXACTLY)
        // Width is fixed to the anchor's width and height is left free, so measuredHeight is the
        // overlay's natural height at that width.
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)

        // Example of the topMargin formula below: anchor top 1500, anchor height 300 and overlay
        // height 800 give topMargin 1000. The overlay then spans 1000 to 1800 and ends where the
        // anchor ends.
        overlayViewContainer.measure(widthSpec, heightSpec)

        // 3. Tạo LayoutParams cho Container
        val params = FrameLayout.LayoutParams(
            anchorView.width,
            overlayViewContainer.measuredHeight // Dùng chiều cao đã đo được
        ).apply {
            // 4. Căn chỉnh vị trí:
            // Lề trái = Lề trái của AdView Cha
            leftMargin = parentLeft

            // Lề trên = (Vị trí Y của AdView Cha + Chiều cao AdView Cha) - Chiều cao Container
            // Đây chính là công thức căn chỉnh dưới cùng
            topMargin = (thisOverlayBottomAligned.height + parentTop - overlayViewContainer.measuredHeight)
        }

        // Removes any earlier overlay tagged with this namespace, so each position has one overlay
        // in the decor view.
        decorView.removeView(decorView.findViewWithTag(thisRunCatching.position.nameSpace))

        // THÊM TRỰC TIẾP TOÀN BỘ KHUNG OVERLAY VÀO DECOR VIEW
        decorView.addView(overlayViewContainer, params)

        // Thêm nút đóng, v.v...
        onOverlayAdded?.invoke(decorView, overlayViewContainer, overlayViewContent)
    }

    // ĐIỀN DATA (Xử lý lỗi khi NativeAd không có trường nào đó)
    private fun fillNativeToViewGroupExpanded(
        group: ViewGroup,
        ad: com.google.android.gms.ads.nativead.NativeAd,
        frameNativeAds: NativeAdView
    ) {
        try {
            // group is the overlay container. Its inflated children are cleared below and replaced
            // by a wrapper that holds the content view.
            group.visibility = VISIBLE

            val ad_tvAd = frameNativeAds.findViewById<TextView>(R.id.tvAd)
            val ad_call_to_action = frameNativeAds.findViewById<TextView>(R.id.ad_call_to_action)
            val ad_headline = frameNativeAds.findViewById<TextView>(R.id.ad_headline)
            val ad_body = frameNativeAds.findViewById<TextView>(R.id.ad_body)
            val backgroundView = frameNativeAds.findViewById<ViewGroup>(R.id.background)

            // SET Custom config
            shouldOverrideColorConfig(position.nameSpace) {
                // Whether to tint the expanded layout follows the same override rules as the
                // inline layout.
                applyExpandedColorConfig(ad_tvAd, ad_call_to_action, ad_headline, ad_body, backgroundView)
            }

            val unifiedNativeAdView = NativeAdView(AdsSDK.mApp)
            unifiedNativeAdView.layoutParams =
                ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT)

            // remove old parent
            (frameNativeAds.parent as ViewGroup?)?.removeView(frameNativeAds)
            // frameNativeAds is detached first, because a view can have only one parent.
            runCatchingRE {
                // add new view
                unifiedNativeAdView.addView(frameNativeAds)

            }

            // Stop the loading shimmer
            val shimmerFrameLayout = group.findViewById<ShimmerFrameLayout>(R.id.shimmer)
            shimmerFrameLayout?.stopShimmer()

            // Removes the container's own inflated copy of the layout, leaving only the populated
            // wrapper.
            group.removeAllViews()
            populateUnifiedNativeAdView(ad, unifiedNativeAdView)
            runCatchingRE {
                // Thêm view quảng cáo vào layout mặc định
                group.addView(unifiedNativeAdView)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Same tints as applyColorConfig, reached from the expanded overlay path.
     */
    private fun applyExpandedColorConfig(
        ad_tvAd: TextView,
        ad_call_to_action: TextView,
        ad_headline: TextView,
        ad_body: TextView,
        backgroundView: ViewGroup
    ) {
        runCatching {
            if (BannerNativeAds.cButton != 0) {
                ad_tvAd.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cButton)
            }
        }

        runCatching {
            if (BannerNativeAds.cButton != 0) {
                ad_call_to_action.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cButton)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextTitle != 0) {
                ad_headline.setTextColor(BannerNativeAds.cTextTitle)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextDesc != 0) {
                ad_body.setTextColor(BannerNativeAds.cTextDesc)
            }
        }

        runCatching {
            if (BannerNativeAds.cTextCTA != 0) {
                ad_call_to_action.setTextColor(BannerNativeAds.cTextCTA)
            }
        }

        runCatching {
            if (BannerNativeAds.cBackground != 0) {
                backgroundView.backgroundTintList = ColorStateList.valueOf(BannerNativeAds.cBackground)
            }
        }
    }

    /**
     * nameSpace is not read. The global override flag forces tinting; otherwise the three custom
     * types keep their own colors and every other type is tinted.
     */
    private fun shouldOverrideColorConfig(nameSpace: String, function: () -> Unit) {
        if (BannerNativeAds.isOverrideCustomLayout) {
            function.invoke()
            return
        }

        // custom layouts keep their own colors
        when (position.type) {
            BannerNativeType.NativeCustom1 -> return
            BannerNativeType.NativeCustom2 -> return
            BannerNativeType.NativeCustom3 -> return
            else -> {
            }
        }

        function.invoke()
    }

    /**
     * Registers the asset views on frameNativeAds and fills each one from the ad. Most assets have
     * their own try, so a missing or mistyped view skips only that asset.
     */
    private fun populateUnifiedNativeAdView(
        ad: com.google.android.gms.ads.nativead.NativeAd,
        frameNativeAds: NativeAdView
    ) {

        // media
        frameNativeAds.findViewById<ViewGroup?>(R.id.ad_media)?.let { adMediaLayout ->
            frameNativeAds.mediaView = MediaView(frameNativeAds.context).apply {
                runCatchingRE {
                    // add new view
                    adMediaLayout.addView(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                }
            }
        }


        // icon
        try {
            // A ViewGroup placeholder gets a new ImageView as the icon. Any other view is
            // registered as it is, and the icon step below casts it to ImageView; a failed cast is
            // caught there.
            frameNativeAds.findViewById<View?>(R.id.ad_app_icon)?.let { placeholderIconView ->
                // Make the existing view visible so it can affect layout
                placeholderIconView.visibility = VISIBLE

                if (placeholderIconView is ViewGroup) {

                    val iconImageView = ImageView(frameNativeAds.context).apply {
                        runCatchingRE {
                            // add new view
                            placeholderIconView.addView(this, ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
                        }
                    }

                    // Register the newly created ImageView with the AdMob SDK
                    frameNativeAds.iconView = iconImageView

                } else {
                    // If the layout's iconView is not a ViewGroup (e.g., ImageView or TextView),
                    // just register it directly with the AdMob SDK.
                    frameNativeAds.iconView = placeholderIconView
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
            frameNativeAds.findViewById<View?>(R.id.ad_app_icon)?.visibility = GONE
        }

        // findViewById returns null for ids missing from the layout, which leaves that asset
        // unregistered and its block below skipped.
        frameNativeAds.headlineView = frameNativeAds.findViewById(R.id.ad_headline)
        frameNativeAds.bodyView = frameNativeAds.findViewById(R.id.ad_body)
        frameNativeAds.callToActionView = frameNativeAds.findViewById(R.id.ad_call_to_action)
        frameNativeAds.priceView = frameNativeAds.findViewById(R.id.ad_price)
        frameNativeAds.starRatingView = frameNativeAds.findViewById(R.id.ad_stars)
        frameNativeAds.storeView = frameNativeAds.findViewById(R.id.ad_store)
        frameNativeAds.advertiserView = frameNativeAds.findViewById(R.id.ad_advertiser)
        frameNativeAds.adChoicesView = frameNativeAds.findViewById(R.id.ad_choices_container)

        try {
            (frameNativeAds.headlineView as TextView).text = ad.headline

            // Media content is set only when an ad_media container produced a MediaView and the ad
            // carries media.
            if (frameNativeAds.mediaView != null && ad.mediaContent != null) {
                frameNativeAds.mediaView?.mediaContent = ad.mediaContent
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // A missing body is hidden with GONE. A layout without ad_body throws on !!, and the catch
        // tries to hide it as well.
        try {
            // Optional assets: hide the view when the ad does not provide them.
            if (ad.body == null) {
                frameNativeAds.bodyView!!.visibility = GONE
            } else {
                frameNativeAds.bodyView!!.visibility = VISIBLE
                (frameNativeAds.bodyView as TextView?)!!.text = ad.body
            }
        } catch (e: Exception) {
            e.printStackTrace()
            frameNativeAds.bodyView?.visibility = GONE
        }

        // A missing call to action uses INVISIBLE, which keeps its space in the layout, while body
        // and star rating use GONE.
        try {
            if (frameNativeAds.callToActionView != null) {
                if (frameNativeAds.callToActionView != null && ad.callToAction == null) {
                    frameNativeAds.callToActionView!!.visibility = INVISIBLE
                } else {
                    frameNativeAds.callToActionView!!.visibility = VISIBLE
                    if (frameNativeAds.callToActionView is Button) {
                        (frameNativeAds.callToActionView as Button?)!!.text = ad.callToAction
                    } else {
                        (frameNativeAds.callToActionView as TextView?)!!.text = ad.callToAction
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (frameNativeAds.iconView != null) {
                if (ad.icon == null) {
                    frameNativeAds.iconView!!.visibility = INVISIBLE
                } else {
                    (frameNativeAds.iconView as ImageView?)!!.setImageDrawable(
                        ad.icon!!.drawable
                    )
                    frameNativeAds.iconView!!.visibility = VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (frameNativeAds.priceView != null) {
                if (ad.price == null) {
                    frameNativeAds.priceView!!.visibility = INVISIBLE
                } else {
                    frameNativeAds.priceView!!.visibility = VISIBLE
                    (frameNativeAds.priceView as TextView?)!!.text = ad.price
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            if (frameNativeAds.storeView != null) {
                if (ad.store == null) {
                    frameNativeAds.storeView!!.visibility = INVISIBLE
                } else {
                    frameNativeAds.storeView!!.visibility = VISIBLE
                    (frameNativeAds.storeView as TextView?)!!.text = ad.store
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        try {
            // A missing star rating is hidden with GONE. Otherwise the Double rating is converted
            // to Float for the RatingBar.
            if (frameNativeAds.starRatingView != null) {
                if (ad.starRating == null) {
                    frameNativeAds.starRatingView!!.visibility = GONE
                } else {
                    (frameNativeAds.starRatingView as RatingBar?)!!.rating =
                        ad.starRating!!.toFloat()
                    frameNativeAds.starRatingView!!.visibility = VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Advertiser is the last asset. setNativeAd follows only after every asset view has been
        // registered.
        try {
            if (frameNativeAds.advertiserView != null) {
                if (ad.advertiser == null) {
                    frameNativeAds.advertiserView!!.visibility = INVISIBLE
                } else {
                    (frameNativeAds.advertiserView as TextView?)!!.text = ad.advertiser
                    frameNativeAds.advertiserView!!.visibility = VISIBLE
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // Assign native ad object to the native view.
        frameNativeAds.setNativeAd(ad)
    }

    /**
     * Logs only the part of the unit id after the last slash. split returns at least one element,
     * so the "" fallback is never reached, and an id without slashes is logged whole. Example:
     * "a/b/c" logs "c".
     */
    private fun ParametersBuilder.logForNativeAdCallback(unitId: String) {
        param("ad_unit", unitId.split("/").lastOrNull() ?: "")
        param("callback", "forNativeAd")
    }

    /**
     * Sent once the request has been issued, alongside the onLoadAd callbacks.
     */
    private fun ParametersBuilder.logLoadCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "loadAd")
    }

    private fun ParametersBuilder.logImpressionCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "onAdImpression")
    }

    private fun ParametersBuilder.logLoadSuccessCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "onAdLoaded")
    }

    private fun ParametersBuilder.logClickCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "onAdClicked")
    }

    private fun ParametersBuilder.logOpenCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "onAdOpened")
    }

    private fun ParametersBuilder.logCloseCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "onAdClosed")
    }

    private fun ParametersBuilder.logLoadFailCallback(adUnitId: String) {
        param("ad_unit", adUnitId.split("/").lastOrNull() ?: "")
        param("callback", "onAdFailedToLoad")
    }

    /**
     * Gives the Tracking lambda in fillNativeToLayout access to the private show logger, reporting
     * mCurrentLoadId.
     */
    internal fun logShowCallback(params: ParametersBuilder) = params.logShowCallback(mCurrentLoadId)

    private fun ParametersBuilder.logShowCallback(unitId: String) {
        param("ad_unit", unitId.split("/").lastOrNull() ?: "")
        param("callback", "show")
    }
}
