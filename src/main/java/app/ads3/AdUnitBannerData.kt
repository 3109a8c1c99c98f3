/*
 * Bundles a banner view with its width and height as one value.
 */
package app.ads3

import android.view.ViewGroup

internal data class AdUnitBannerData(
    val bannerView: ViewGroup,
    val bannerWidth: Int,
    val bannerHeight: Int
)
