package com.tech.libAds.utils

import android.os.Bundle
import com.google.firebase.remoteconfig.FirebaseRemoteConfigValue
import com.tech.libAds.config.data.enums.AdType

/**
 * log() discards everything, so these helpers produce no output.
 */
object AdsLogger {
    fun log(message: String) {
        // Logging output is disabled.
    }

    fun logAdCallback(adType: AdType, adUnit: String, message: String) {
        log("[$adType] [$adUnit] $message")
    }

    fun logRemoteConfig(key: String, value: FirebaseRemoteConfigValue) {
        // Logging output is disabled.
    }

    fun logBundle(bundle: Bundle) {
    }
}
