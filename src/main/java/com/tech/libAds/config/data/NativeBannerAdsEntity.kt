/*
 * Holds an enable flag and a position list, defaulting to enabled with no positions.
 */
package com.tech.libAds.config.data

data class NativeBannerAdsEntity(
    val isEnable: Boolean = true,
    val positions: List<NativeBannerPosition> = emptyList()
)
