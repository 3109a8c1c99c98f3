package app.adsinit

import com.google.android.gms.ads.AdError

/** Told whether the ad network started. */
interface InitializationListener {
    fun onInitializationSucceeded()
    fun onInitializationFailed(error: AdError)
}
