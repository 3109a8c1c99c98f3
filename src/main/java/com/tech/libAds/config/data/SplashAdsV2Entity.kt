package com.tech.libAds.config.data

/**
 * Configuration entity for Splash ads, version 2.
 */
data class SplashAdsV2Entity(
    var unitId: String = "",
    var unitIdExtra: String = "",
    val isEnable: Boolean = true,
    val timeout: Int = 25000
)
