/*
 * Settings data class in which unitId is the only var, so it alone can be reassigned after
 * construction.
 */
package com.tech.libAds.config.data

data class InterAdsEntity(
    var unitId: String = "",
    val unitIdExtra: String = "",
    val interval: Long = 20000L,
    val intervalWithOpenAds: Long = 0,
    val isEnable: Boolean = true,
    val positions: List<InterPosition> = emptyList()
)
