/*
 * Holds settings for one native or banner ad slot, where only type has an explicit Gson key, and
 * sorts the slot by matching text in the type's name.
 */
package com.tech.libAds.config.data

import com.google.gson.annotations.SerializedName

/**
 * Configuration entity for Native / Banner ads.
 */
data class NativeBannerPosition(
    @SerializedName("type")
    val type: BannerNativeType? = BannerNativeType.BannerAdaptive,

    var unitId: String = "",

    var unitIdExtra: String? = "",

    val nameSpace: String = "",

    val isEnable: Boolean = false,

    val forceReload: Boolean = false
) {
    fun isBanner(): Boolean {
        return try {
            // The match is case-sensitive, and a null type gives false.
            type?.name?.contains("Banner") == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    fun isNative(): Boolean {
        return try {
            // A name containing both words makes both checks true.
            type?.name?.contains("Native") == true
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }
}
