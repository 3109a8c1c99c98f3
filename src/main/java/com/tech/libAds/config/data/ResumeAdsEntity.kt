package com.tech.libAds.config.data

/**
 * Configuration entity for Resume ads.
 */
data class ResumeAdsEntity(
    var unitId: String = "",

    var timeInterval: Long = 0L,

    val isEnable: Boolean = true
)
