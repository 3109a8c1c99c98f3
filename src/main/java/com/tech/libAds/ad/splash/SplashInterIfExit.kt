package com.tech.libAds.ad.splash

/**
 * The two show callbacks that [SplashAdsV2.showSplashInterIfExit] hands to invokeShowInter before
 * its next action: the ad closing and a failed show. Only the next action continues the flow, so
 * neither does anything of its own.
 */
object SplashInterIfExit {
    fun tryClose() {
    }

    fun tryContinue() {
    }
}
