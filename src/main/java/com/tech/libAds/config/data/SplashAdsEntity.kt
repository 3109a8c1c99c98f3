package com.tech.libAds.config.data

/**
 * Configuration entity for Splash ads.
 */
data class SplashAdsEntity(
    var unitId: String = "",
    var unitIdExtra: String = "",
    val isEnable: Boolean = true,
    val timeout: Int = 25000,
    val isUseOpen: Boolean = true
)
