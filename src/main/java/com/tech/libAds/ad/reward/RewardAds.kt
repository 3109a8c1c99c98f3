/*
 * Loads and shows one rewarded ad at a time through Google Mobile Ads, keeping the loaded ad and a
 * loading flag as shared state in one object. loadAndShow checks that state and the configured
 * unit id, starts a timeout on the activity's lifecycle scope, then calls loadReward. Whichever
 * comes first, the timeout or the load result, decides whether showReward runs or onDismiss is
 * called. loadReward and showReward report each stage to both the SDK-wide callback and the
 * optional per-call callback and log a tracking event. Dismissal or a show failure clears the
 * stored ad, so the next loadAndShow loads a fresh one.
 */
package com.tech.libAds.ad.reward

import android.app.Activity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.coroutineScope
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.tech.libAds.AdsSDK
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.config.data.enums.AdType
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.getAdInfo
import com.tech.libAds.utils.getAdPaid
import com.tech.libAds.utils.getResponseInfoAd
import com.tech.libAds.utils.isNetworkAvailable
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Being an object, its state is one per process and shared by every caller and activity.
 */
object RewardAds {

    /**
     * Holds the ad from onAdLoaded until dismissal or show failure; while it is non-null,
     * loadAndShow starts no new load.
     */
    private var mRewardedAd: RewardedAd? = null
    /**
     * True from just before RewardedAd.load until either load callback runs.
     */
    private var isLoading = false

    val isRewardReady: Boolean
        get() {
            // Ready only when a loaded ad is held and no load is running.
            return !isLoading && mRewardedAd != null
        }


    fun loadAndShow(
        activity: AppCompatActivity,
        callback: TAdCallback? = null,
        onStartLoad: () -> Unit = {},
        onShowFailure: () -> Unit = {},
        onEarnedReward: (RewardItem) -> Unit = { _ -> },
        onDismiss: () -> Unit = {}
    ) {

        // Returns with no callback while an ad is held or a load runs, so a second call cannot
        // start a parallel load.
        if (mRewardedAd != null || isLoading) return

        val unitId = AdsConfig.rewardAdsConfig?.unitId
        // A null or blank unit id means there is nothing to show, so the caller is released
        // through onDismiss without loading.
        if (unitId.isNullOrBlank()) {
            onDismiss()
            return
        }
        // set once the load timeout has fired, so a late load is not shown
        var isHandled = false
        // delay takes milliseconds; with a rewardTimeout of 5000 and a load taking 7000, this
        // fires at 5000, sets isHandled and calls onDismiss, and the later load result only drops
        // the ad. The lifecycle scope also cancels the timer when the activity is destroyed.
        val job = activity.lifecycle.coroutineScope.launch {
            delay(AdsConfig.rewardTimeout)
            isHandled = true
            onDismiss()
        }

        // A load that finishes after the timeout is not shown, and the ad is dropped from
        // mRewardedAd so that a later loadAndShow loads again.
        loadReward(unitId, onStartLoad, { _ ->
            job.cancel()
            // The timer was cancelled just above, so once the ad is shown it cannot also call
            // onDismiss; showReward calls it when the ad closes.
            if (!isHandled) {
                showReward(activity, callback, onShowFailure, onEarnedReward, onDismiss)
            } else {
                mRewardedAd = null
            }
        }, {
            // On failure the timer is stopped; if it already fired it has called onDismiss, so the
            // check keeps onDismiss from running twice.
            job.cancel()
            if (!isHandled) {
                onDismiss()
            }
        }, callback)
    }


    /**
     * Nạp quảng cáo Reward
     * @param onStartLoad callback xử lý bắt đầu load quảng cáo
     * @param onLoaded callback xử lý quảng cáo đã nạp xong
     * @param onLoadFailure callback xử lý quảng cáo đã nạp thất bại
     */
    internal fun loadReward(
        adUnitId: String,
        onStartLoad: () -> Unit = {},
        onLoaded: (RewardedAd) -> Unit,
        onLoadFailure: () -> Unit,
        callback: TAdCallback? = null
    ) {
        // Without network the load is abandoned before isLoading is set, so the state stays
        // unchanged and only onLoadFailure reaches the caller.
        if (!isNetworkAvailable(AdsSDK.mApp)) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            onLoadFailure.invoke()
            return
        }
        // The optional provider may add settings to the builder before build() is called below.
        val adRequest = AdRequest.Builder().apply {
            AdsSDK.iProvideRequestBuilder?.provideRewardedRequestAd(this)
        }

        // start loading
        onStartLoad.invoke()

        // Set before the load so that loadAndShow and isRewardReady see it as in progress; both
        // load callbacks reset it.
        isLoading = true

        // start callback
        AdsSDK.mAdCallback.onLoadAd(adUnitId, AdType.Reward)
        callback?.onLoadAd(adUnitId, AdType.Reward)

        Tracking.logEvent("dev_RewardedAd") {
            // Logs only the part after the last slash, e.g. "a/b/123" becomes "123"; an id without
            // a slash is logged whole.
            param("ad_unit", adUnitId.substringAfterLast("/"))
            param("callback", "loadAd")
        }

        // The load uses the application context rather than the activity and reports back through
        // the two overrides below.
        RewardedAd.load(
            AdsSDK.mApp, adUnitId, adRequest.build(), object : RewardedAdLoadCallback() {


                override fun onAdFailedToLoad(loadAdError: LoadAdError) {

                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", adUnitId.substringAfterLast("/"))
                        param("callback", "onAdFailedToLoad")
                    }

                    //callback ad failed to load ad
                    AdsSDK.mAdCallback.onAdFailedToLoad(adUnitId, AdType.Reward, loadAdError)
                    callback?.onAdFailedToLoad(adUnitId, AdType.Reward, loadAdError)

                    // Both fields are cleared before onLoadFailure, so the caller may retry from
                    // inside it.
                    isLoading = false
                    mRewardedAd = null
                    onLoadFailure.invoke()
                }


                override fun onAdLoaded(ad: RewardedAd) {

                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", adUnitId.substringAfterLast("/"))
                        param("callback", "onAdLoaded")
                    }

                    //onAdLoaded
                    AdsSDK.mAdCallback.onAdLoaded(
                        adUnitId, AdType.Reward, ad.responseInfo.getResponseInfoAd()
                    )
                    callback?.onAdLoaded(adUnitId, AdType.Reward, ad.responseInfo.getResponseInfoAd())

                    // Each paid event becomes an ad-paid record sent to the SDK-wide and per-call
                    // callbacks.
                    ad.onPaidEventListener = OnPaidEventListener { adValue ->

                        val adPaid = getAdPaid(
                            adValue, adUnitId, "Reward", ad.responseInfo
                        )
                        //callback paid
                        AdsSDK.mAdCallback.onPaidValueListener(adPaid)

                        callback?.onPaidValueListener(adPaid)
                    }

                    // State is updated before onLoaded, so a showReward called from it finds
                    // mRewardedAd set.
                    isLoading = false
                    mRewardedAd = ad
                    onLoaded.invoke(ad)
                }


            })
    }


    /**
     * Show quảng cáo Reward
     * @param activity activity
     * @param onShowFailure callback xử lý show quảng cáo thất bại
     * @param onEarnedReward callback nhận Reward
     * @param onDismiss sau khi đóng quảng cáo
     */
    internal fun showReward(
        activity: Activity,
        callback: TAdCallback? = null,
        onShowFailure: () -> Unit = {},
        onEarnedReward: (RewardItem) -> Unit = { _ -> },
        onDismiss: () -> Unit = {}
    ) {
        // Without network the stored ad is kept, and none of onShowFailure, onEarnedReward or
        // onDismiss is called.
        if (!isNetworkAvailable(AdsSDK.mApp)) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            callback?.onNetworkNotAvailable()
            return
        }
        if (mRewardedAd != null) {
            // The local copy gives a non-null value that the callbacks below keep using after
            // mRewardedAd is cleared.
            val rewardedAd = mRewardedAd ?: return

            Tracking.logEvent("dev_RewardedAd") {
                param("ad_unit", rewardedAd.adUnitId.substringAfterLast("/"))
                param("callback", "showReward")
            }
            // Set before show so every full-screen event of this showing reaches the handlers.
            rewardedAd.fullScreenContentCallback = object : FullScreenContentCallback() {


                override fun onAdClicked() {

                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", rewardedAd.adUnitId.substringAfterLast("/"))
                        param("callback", "onAdClicked")
                    }

                    val adInfo =
                        getAdInfo(rewardedAd.adUnitId, "Reward", rewardedAd.responseInfo)
                    //callback ad clicked
                    AdsSDK.mAdCallback.onAdClicked(rewardedAd.adUnitId, AdType.Reward, adInfo)

                    callback?.onAdClicked(rewardedAd.adUnitId, AdType.Reward, adInfo)
                }


                override fun onAdDismissedFullScreenContent() {
                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", rewardedAd.adUnitId.substringAfterLast("/"))
                        param("callback", "onAdDismissedFullScreenContent")
                    }

                    //callback ad dismissed full content
                    AdsSDK.mAdCallback.onAdDismissedFullScreenContent(
                        rewardedAd.adUnitId, AdType.Reward
                    )

                    callback?.onAdDismissedFullScreenContent(rewardedAd.adUnitId, AdType.Reward)

                    // Clearing the stored ad lets the next loadAndShow load again, since a
                    // non-null ad makes it return early.
                    mRewardedAd = null
                    onDismiss.invoke()
                }


                override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", rewardedAd.adUnitId.substringAfterLast("/"))
                        param("callback", "onAdFailedToShowFullScreenContent")
                    }

                    //callback ad failed to show ad
                    AdsSDK.mAdCallback.onAdFailedToShowFullScreenContent(
                        rewardedAd.adUnitId, AdType.Reward, adError
                    )

                    callback?.onAdFailedToShowFullScreenContent(
                        rewardedAd.adUnitId, AdType.Reward, adError
                    )

                    // The ad is dropped on a show failure too, so it is not offered again.
                    mRewardedAd = null
                    onShowFailure.invoke()
                }


                // Impression and click events only report and log; they change no state.
                override fun onAdImpression() {

                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", rewardedAd.adUnitId.substringAfterLast("/"))
                        param("callback", "onAdImpression")
                    }

                    //callback ad impressing
                    AdsSDK.mAdCallback.onAdImpression(rewardedAd.adUnitId, AdType.Reward)

                    callback?.onAdImpression(rewardedAd.adUnitId, AdType.Reward)
                }


                // Only reports; the stored ad stays set until dismissal or a show failure.
                override fun onAdShowedFullScreenContent() {

                    Tracking.logEvent("dev_RewardedAd") {
                        param("ad_unit", rewardedAd.adUnitId.substringAfterLast("/"))
                        param("callback", "onAdShowedFullScreenContent")
                    }

                    //callback ad showed full content
                    AdsSDK.mAdCallback.onAdShowedFullScreenContent(
                        rewardedAd.adUnitId, AdType.Reward
                    )

                    callback?.onAdShowedFullScreenContent(rewardedAd.adUnitId, AdType.Reward)


                }
            }


            //call to show ad
            AdsSDK.mAdCallback.onAdCallToShow(rewardedAd.adUnitId, AdType.Reward)
            // Both callbacks hear the call to show before show starts.
            callback?.onAdCallToShow(rewardedAd.adUnitId, AdType.Reward)
            // The listener passed to show forwards each earned reward to onEarnedReward, apart
            // from dismissal, which comes through onAdDismissedFullScreenContent.
            rewardedAd.show(activity) { rewardItem ->

                onEarnedReward.invoke(rewardItem)
            }
        }
    }
}
