package com.tech.libAds.ad.openAd

import com.google.android.gms.ads.appopen.AppOpenAd
import com.tech.libAds.AdsSDK
import com.tech.libAds.config.AdsConfig

/**
 * The app-open ad shown when the app comes back to the foreground. AdsSDK loads it when the app
 * stops and shows it on the next resume, with the resumeAds entry of the ads config.
 */
object OpenResume {
    private var mOpenResumeAd: AppOpenAd? = null
    private var mOpenResumeLoading = false

    /** When a resume ad was last shown; interstitials keep their distance from it. */
    internal var lastTimeShowOpenResume: Long = 0L

    fun load() {
        AdsConfig.ensureAdsParsed()
        val resumeAds = AdsConfig.resumeAds ?: return
        if (!resumeAds.isEnable || resumeAds.unitId.isBlank()) return
        if (mOpenResumeAd != null || mOpenResumeLoading) return
        if (!AdsSDK.isValidShowAds()) return

        mOpenResumeLoading = true
        loadOpen(
            resumeAds.unitId,
            onAdLoadFailure = { mOpenResumeLoading = false },
            onAdLoaded = { ad -> onResumeAdLoaded(ad) }
        )
    }

    internal fun onResumeAdLoaded(ad: AppOpenAd) {
        mOpenResumeAd = ad
        mOpenResumeLoading = false
    }

    /**
     * Shows the loaded ad once timeInterval has passed since the last one; with no ad loaded, a
     * load starts for the next resume.
     */
    fun show() {
        AdsConfig.ensureAdsParsed()
        val resumeAds = AdsConfig.resumeAds ?: return
        if (!resumeAds.isEnable || !AdsSDK.isValidShowAds()) return
        val ad = mOpenResumeAd ?: run {
            load()
            return
        }
        if (System.currentTimeMillis() - lastTimeShowOpenResume < resumeAds.timeInterval) return

        mOpenResumeAd = null
        lastTimeShowOpenResume = System.currentTimeMillis()
        showOpen(ad, onDismiss = { load() }, onFailure = { load() })
    }
}
