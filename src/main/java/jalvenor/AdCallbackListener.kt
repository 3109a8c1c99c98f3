/*
 * Passes ad load outcomes to the adapter's resultCallback together with the adapter's current
 * items: true when an ad loads, false on a load failure or when there is no network. Nothing
 * happens when no callback is set.
 */
package jalvenor

import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

class AdCallbackListener(val adapter: SoundAdapter) : TAdCallback {
    override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
        super.onAdFailedToLoad(adUnit, adType, error)
        adapter.resultCallback?.invoke(false,adapter.getData())
    }

    override fun onLoadAd(adUnit: String, adType: AdType) {
        super.onLoadAd(adUnit, adType)
        adapter.resultCallback?.invoke(true,adapter.getData())
    }

    override fun onNetworkNotAvailable() {
        super.onNetworkNotAvailable()
        adapter.resultCallback?.invoke(false,adapter.getData())

    }
}
