package com.tech.libAds.config.data

import com.tech.libAds.R

/**
 * The kind of a banner or native position, named in the ads config by its constant name. Banner
 * types are drawn by BannerAd from their names and have no layouts; native types name the layout
 * the ad is drawn into, the one shown while it loads, and an expanded overlay where there is one.
 */
enum class BannerNativeType(
    val layoutId: Int? = null,
    val layoutLoadingId: Int? = null,
    val layoutIdExpanded: Int? = null
) {
    BannerAdaptive,
    BannerCollapsibleTop,
    BannerCollapsibleBottom,
    BannerBig,
    BannerLarge,
    BannerInline,
    NativeCustom1(R.layout.native_custom_1, R.layout.native_custom_loading_1),
    NativeCustom2(R.layout.native_custom_2, R.layout.native_custom_loading_2),
    NativeCustom3(R.layout.native_custom_3, R.layout.native_custom_loading_3)
}
