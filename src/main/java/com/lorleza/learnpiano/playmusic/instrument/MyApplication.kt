package com.lorleza.learnpiano.playmusic.instrument

import android.app.Application
import app.deferred.DeferredValueSupplier
import app.events.AdConsentSetup
import app.prefs.AppPrefs
import app.prefs.PrefsHolder
import com.google.firebase.FirebaseApp
import com.tech.libAds.AdsSDK
import com.tech.libAds.IMobileAds
import com.tencent.mmkv.MMKV
import premium.SkuId

/**
 * The application class named in the manifest. Its companion holds the process-wide flags and
 * counters that the screens read and write.
 */
class MyApplication : Application() {

    companion object {
        /** Set once the ad SDKs finished initializing. */
        @JvmField var adsReady = false
        @JvmField var isHomeShown = false
        @JvmField var isGDPR = false
        @JvmField var interCount = 0
        @JvmField var sDisplayCount = 0
        @JvmField var stopCount = 0
        @JvmField var popupMode = 0
        @JvmField var initialized = false
        @JvmField var guideEnabled = false

    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        MMKV.initialize(this)
        PrefsHolder.init(this)
        AppPrefs.getInstance(this).countAppOpen()
        initialized = true

        // The ad layer starts here; the consent hooks grant the mediated networks their consent
        // around the SDK setup, and adsReady is raised once the SDK reports it is initialized. The
        // purchase library is set up with the app's subscription and one-time product ids, the
        // payment screen's plans among them.
        val adConsentSetup = AdConsentSetup(this)
        @Suppress("UNCHECKED_CAST")
        val subsIds = DeferredValueSupplier(19).invoke() as List<String> + SkuId.WEEKLY_6_99.id
        @Suppress("UNCHECKED_CAST")
        val inAppIds = DeferredValueSupplier(20).invoke() as List<String> + SkuId.LIFETIME_18_99.id
        AdsSDK.init(this, false, subsIds, inAppIds, ads = object : IMobileAds {
            override fun onAfterFirebaseInit() = adConsentSetup.onAfterFirebaseInit()

            override fun onBeforeInitialize() = adConsentSetup.onBeforeInitialize()

            override fun onAfterInitialize() {
                adConsentSetup.onAfterInitialize()
                adsReady = true
            }
        })
    }
}
