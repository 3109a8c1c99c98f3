package app.ads

import com.google.firebase.analytics.ParametersBuilder
import com.tech.libAds.ad.bannerNative.BannerAd
import com.tech.libAds.ad.bannerNative.`BannerAd$handleLoadBanner$2$1`
import com.tech.libAds.ad.bannerNative.NativeAd
import com.tech.libAds.ad.bannerNative.`NativeAd$loadNative$adLoader$2`
import com.tech.libAds.ad.inter.`InterAdsUtilsKt$loadInter$3`
import com.tech.libAds.ad.inter.logLoadInterParams
import com.tech.libAds.ad.openAd.`OpenAdsUtilsKt$loadOpen$4`
import com.tech.libAds.ad.openAd.logLoadOpenParams
import com.tech.libAds.ad.reward.RewardAds
import com.tech.libAds.ad.reward.`RewardAds$loadReward$3`

/**
 * Pairs a string with an id code. Invoking it hands the string to the logger chosen by id. The
 * argument must be a ParametersBuilder, or the cast throws.
 */
class ParamFunction(val param: String, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Ids 0–5 are banner, 6–13 native, 14–16 inter, 17–19 open and 20–22 reward ad events.
            0 -> BannerAd.logLoadBannerParams(param, p1 as ParametersBuilder)
            1 -> `BannerAd$handleLoadBanner$2$1`.logBannerLoaded(param, p1 as ParametersBuilder)
            2 -> `BannerAd$handleLoadBanner$2$1`.logBannerFailed(param, p1 as ParametersBuilder)
            3 -> `BannerAd$handleLoadBanner$2$1`.logBannerImpression(param, p1 as ParametersBuilder)
            4 -> `BannerAd$handleLoadBanner$2$1`.logBannerClicked(param, p1 as ParametersBuilder)
            5 -> `BannerAd$handleLoadBanner$2$1`.logBannerOpened(param, p1 as ParametersBuilder)
            6 -> NativeAd.logLoadAdCallback(param, p1 as ParametersBuilder)
            7 -> NativeAd.logForNativeAdCallback(param, p1 as ParametersBuilder)
            8 -> `NativeAd$loadNative$adLoader$2`.logAdImpression(param, p1 as ParametersBuilder)
            9 -> `NativeAd$loadNative$adLoader$2`.logAdClosed(param, p1 as ParametersBuilder)
            10 -> `NativeAd$loadNative$adLoader$2`.logAdClicked(param, p1 as ParametersBuilder)
            11 -> `NativeAd$loadNative$adLoader$2`.logAdFailedToLoad(param, p1 as ParametersBuilder)
            12 -> `NativeAd$loadNative$adLoader$2`.logAdOpened(param, p1 as ParametersBuilder)
            13 -> `NativeAd$loadNative$adLoader$2`.logAdLoaded(param, p1 as ParametersBuilder)
            14 -> logLoadInterParams(param, p1 as ParametersBuilder)
            15 -> `InterAdsUtilsKt$loadInter$3`.logFailedToLoadParams(param, p1 as ParametersBuilder)
            16 -> `InterAdsUtilsKt$loadInter$3`.logLoadedParams(param, p1 as ParametersBuilder)
            17 -> logLoadOpenParams(param, p1 as ParametersBuilder)
            18 -> `OpenAdsUtilsKt$loadOpen$4`.logAdFailedToLoadParams(param, p1 as ParametersBuilder)
            19 -> `OpenAdsUtilsKt$loadOpen$4`.logAdLoadedParams(param, p1 as ParametersBuilder)
            20 -> RewardAds.buildLoadAdParams(param, p1 as ParametersBuilder)
            21 -> `RewardAds$loadReward$3`.buildOnAdLoadedParams(param, p1 as ParametersBuilder)
            22 -> `RewardAds$loadReward$3`.buildOnAdFailedToLoadParams(param, p1 as ParametersBuilder)
            else -> {
                // Any id outside 0–22 ends here and records param under "level".
                val p1 = p1 as ParametersBuilder
                p1.param("level", param)
            }
        }
    }
}
