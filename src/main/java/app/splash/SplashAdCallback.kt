/*
 * Splash ad callback that runs the base handling in each override first. It requests a new
 * interstitial load both when an ad loads and when one fails to load, and sets
 * SplashActivity.isFirstLaunch to true when a full-screen ad is dismissed.
 */
package app.splash

import android.os.Bundle
import com.google.android.gms.ads.LoadAdError
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

class SplashAdCallback : TAdCallback {
    override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
        super.onAdDismissedFullScreenContent(adUnit, adType)
        SplashActivity.isFirstLaunch = true
    }

    override fun onAdFailedToLoad(adUnit: String, adType: AdType, error: LoadAdError) {
        super.onAdFailedToLoad(adUnit, adType, error)
        InterAds.loadInter()
    }

    override fun onAdLoaded(adUnit: String, adType: AdType, bundle: Bundle) {
        super.onAdLoaded(adUnit, adType, bundle)
        InterAds.loadInter()
    }
}
