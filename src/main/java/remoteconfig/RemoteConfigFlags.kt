package remoteconfig

import com.tech.libAds.ad.bannerNative.BannerNativeAds

/**
 * Whether an ad space is switched on in the ads configuration.
 */
object RemoteConfigFlags {
    @JvmStatic
    fun isEnabled(space: String): Boolean = BannerNativeAds.isAdEnable(space)
}
