/*
 * Groups the settings for each ad kind into one data class. Every property has a default, so
 * constructing it with no arguments yields a complete configuration with empty ids.
 */
package com.tech.libAds.config.data

data class AdsEntity(
    val admobAppId: String = "",
    val interAds: InterAdsEntity = InterAdsEntity(),
    val splashAds: SplashAdsEntity = SplashAdsEntity(),
    val resumeAds: ResumeAdsEntity = ResumeAdsEntity(),
    val nativeBannerAds: NativeBannerAdsEntity = NativeBannerAdsEntity(),
    val rewardedAds: RewardedAdsEntity = RewardedAdsEntity(),
    val splashInterAds: SplashAdsV2Entity = SplashAdsV2Entity(),
    val splashOpenAds: SplashAdsV2Entity = SplashAdsV2Entity()
)
