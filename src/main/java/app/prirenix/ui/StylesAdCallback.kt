/*
 * Native ad callback for the style list that sends the adapter's current list to the activity when
 * the ad cannot be shown.
 */
package app.prirenix.ui

import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType
import android.os.Bundle

class StylesAdCallback(val adapter: PrireNixAdapter) : TAdCallback {

    /**
     * Only defers to the interface default; a loaded ad needs no change to the list.
     */
    override fun onAdLoaded(adUnit: String, adType: AdType, bundle: Bundle) {
        super.onAdLoaded(adUnit, adType, bundle)
    }

    /**
     * Load failure and lack of network are handled the same way: the activity receives the list as
     * it stands.
     */
    override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
        super.onAdFailedToLoad(adUnit, adType, error)
            adapter.run {
                listener.onNativeAdFailed(currentList)
            }
    }

    override fun onNetworkNotAvailable() {
        super.onNetworkNotAvailable()
        adapter.run {
            listener.onNativeAdFailed(currentList)
        }
    }
}
