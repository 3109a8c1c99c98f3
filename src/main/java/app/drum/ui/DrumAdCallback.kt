package app.drum.ui

import com.google.android.gms.ads.LoadAdError
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

/** Ad events of a drum theme list ad row: a failed load runs [onFailed]. */
class DrumAdCallback(val onFailed: () -> Unit) : TAdCallback {
    override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
        onFailed()
    }
}
