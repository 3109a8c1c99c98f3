/*
 * Keeps one cached interstitial ad for the whole app and decides, call by call, whether to show
 * it. loadInter fetches an ad, trying the extra unit id before the main one, and onInterLoaded
 * stores it. showInter passes each request through a network check, a one-shot skip flag and a
 * per-namespace position; canShowCommonInter then checks enable flags, the cached ad, spacing
 * since the last interstitial and open-resume ad, and a step counter. An allowed ad is shown
 * directly or after a short loading dialog. Dismissal or show failure clears the cache and may
 * start a reload.
 */
package com.tech.libAds.ad.inter

import androidx.lifecycle.Lifecycle
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.openAd.OpenResume
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.config.data.InterPosition
import com.tech.libAds.dialog.PrepareLoadingAdsDialog
import com.tech.libAds.utils.delay
import com.tech.libAds.utils.isNetworkAvailable
import com.tech.libAds.utils.waitActivityResumed
import com.tech.libAds.utils.waitActivityStop

object InterAds {

    /**
     * The single cached ad, where null means none is ready; onInterLoaded sets it and dismissal or
     * show failure clears it.
     */
    private var mInterAd: InterstitialAd? = null

    /**
     * One-shot flag set by preventShowNextInter; the next showInter call resets it and goes
     * straight to the callback.
     */
    private var isPreventShowNextInter = false

    /**
     * True while a load request is in flight, so loadInter and the show paths don't start a second
     * one; each failure branch in loadInter clears it.
     */
    private var mInterLoading = false

    /**
     * Time in milliseconds of the last dismissed interstitial, read by validTimeInterval; it stays
     * 0 until one is dismissed.
     */
    internal var mLastTimeInterShown: Long = 0L

    /**
     * Passes on every stepCount-th call, starting with the first: with stepCount 3, currentStep 0,
     * 1, 2, 3 gives true, false, false, true. The counter is advanced after the check, so each
     * call changes the position; a stepCount of zero or less passes and leaves the counter alone.
     */
    private fun validStepCount(interPosition: InterPosition): Boolean {
        if (interPosition.stepCount <= 0) return true

        val result = interPosition.currentStep % interPosition.stepCount == 0
        interPosition.currentStep++

        return result
    }

    /**
     * Both gaps must strictly exceed their configured values; while mLastTimeInterShown is still 0
     * the first gap is the full epoch time, so it passes.
     */
    private fun validTimeInterval(): Boolean {
        return (System.currentTimeMillis() - mLastTimeInterShown > AdsConfig.timeIntervalINTERvsINTER &&
                (System.currentTimeMillis() - OpenResume.lastTimeShowOpenResume > AdsConfig.timeIntervalINTERvsOPEN))
    }

    private fun canShowCommonInter(interPosition: InterPosition): Boolean {
        // Every check runs, so the step counter advances even when another check fails
        val isEnable = AdsConfig.interAdsConfig?.isEnable == true && interPosition.isEnable
        val hasAd = mInterAd != null
        val validTimeInterval = validTimeInterval()
        val validStepCount = validStepCount(interPosition)
        val validShowAds = AdsSDK.isValidShowAds()
        return isEnable
                && hasAd
                && validTimeInterval
                && validStepCount
                && validShowAds
    }

    /**
     * Shows the preparing dialog only if the top activity is resumed, waits 1500 ms, then runs
     * nextAction once the activity is resumed again. It also dismisses the dialog if the activity
     * stops in the meantime. With no top activity or a non-resumed one, nextAction runs at once.
     */
    private fun showLoadingInter(nextAction: () -> Unit) {
        val activity = AdsSDK.AppCompatActivityOnTop ?: run {
            nextAction()
            return
        }

        val dialog = PrepareLoadingAdsDialog(activity)

        if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
            if (!dialog.isShowing) {
                dialog.show()
                activity.waitActivityStop {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                delay(1500) {
                    if (activity.lifecycle.currentState == Lifecycle.State.RESUMED) {
                        if (dialog.isShowing) {
                            dialog.dismiss()
                        }
                        nextAction()
                    } else {
                        activity.waitActivityResumed {
                            if (dialog.isShowing) {
                                dialog.dismiss()
                            }
                            nextAction()
                        }
                    }
                }
            }
        } else {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            nextAction()
        }
    }

    @JvmStatic
    @JvmOverloads
    fun showInter(
        nameSpace: String,
        isBreak: Boolean = true,
        attemptReload: Boolean = true,
        delayTime: Long = 0L,
        adCallback: TAdCallback? = null,
        callback: () -> Unit
    ) {
        // Without a network the ad is neither shown nor loaded; the global and per-call callbacks
        // both hear about it before the caller continues.
        if (!isNetworkAvailable(AdsSDK.mApp)) {
            AdsSDK.mAdCallback.onNetworkNotAvailable()
            adCallback?.onNetworkNotAvailable()
            callback()
            return
        }

        if (isPreventShowNextInter) {
            isPreventShowNextInter = false
            callback()
            return
        }

        // A namespace with no configured position never shows an ad, but it still starts a load if
        // nothing is cached or loading.
        val interPosition = AdsConfig.getInter(nameSpace)

        if (interPosition == null) {
            if (mInterAd == null && !mInterLoading) {
                loadInter(adCallback)
            }
            callback()
            return
        }

        showInterCommon(interPosition, isBreak, attemptReload, delayTime, adCallback, callback)
    }

    private fun showInterCommon(
        inter: InterPosition,
        isBreak: Boolean = true,
        attemptReload: Boolean = true,
        delayTime: Long = 0L,
        adCallback: TAdCallback? = null,
        nextAction: () -> Unit
    ) {
        // This SDK-wide gate and the full-screen check below run before canShowCommonInter, so a
        // refusal here does not advance the step counter.
        if (!AdsSDK.isValidShowAds()) {
            nextAction()
            return
        }

        // Passed to invokeShowInter; on dismissal the cache is cleared, the interval timestamp is
        // updated and a reload may start.
        val onDismissCallback = { onInterShown(attemptReload, adCallback) }
        val onShowFailureCallback = { onInterShowFailed(attemptReload, adCallback) }

        if (AdsSDK.isFullAdsShowing) {
            nextAction()
            return
        }

        if (canShowCommonInter(inter)) {
            // The dialog is started with an empty continuation, and the ad is shown 400 ms later
            // once the top activity is resumed. mInterAd is read again at that point because it
            // may have been cleared in the meantime.
            if (inter.isShowLoading) {
                showLoadingInter {}
                delay(400) {
                    val topActivity = AdsSDK.AppCompatActivityOnTop

                    if (topActivity != null) {
                        topActivity.waitActivityResumed {
                            mInterAd?.let {
                                invokeShowInter(
                                    it,
                                    adCallback,
                                    isBreak,
                                    delayTime,
                                    onDismissCallback,
                                    onShowFailureCallback,
                                    nextAction
                                )
                            }
                        }
                    } else {
                        mInterAd?.let {
                            invokeShowInter(
                                it,
                                adCallback,
                                isBreak,
                                delayTime,
                                onDismissCallback,
                                onShowFailureCallback,
                                nextAction
                            )
                        }
                    }
                }
            } else {
                // hasAd in canShowCommonInter checked mInterAd on this same call path just before.
                invokeShowInter(
                    mInterAd!!,
                    adCallback,
                    isBreak,
                    delayTime,
                    onDismissCallback,
                    onShowFailureCallback,
                    nextAction
                )
            }
        } else {
            // A refused show still starts a load when the cache is empty and no load is running,
            // so a later call can succeed.
            if (mInterAd == null && !mInterLoading) {
                loadInter(adCallback)
            }
            nextAction()
        }
    }

    private fun onInterShown(attemptReload: Boolean = true, adCallback: TAdCallback? = null) {
        mInterAd = null
        mLastTimeInterShown = System.currentTimeMillis()

        if (attemptReload) {
            loadInter(adCallback)
        }
    }

    /**
     * Unlike onInterShown, this leaves mLastTimeInterShown unchanged, so the interval gate is not
     * restarted.
     */
    private fun onInterShowFailed(attemptReload: Boolean = true, adCallback: TAdCallback? = null) {
        mInterAd = null

        if (attemptReload) {
            loadInter(adCallback)
        }
    }

    /**
     * Does nothing while an ad is cached or a load is running. If only one unit id is set, that
     * one is used. If both are set, unitIdExtra is tried first. If neither is set, only the
     * loading flag is cleared.
     */
    @JvmStatic
    @JvmOverloads
    fun loadInter(adCallback: TAdCallback? = null) {
        val unitId = AdsConfig.interAdsConfig?.unitId
        val unitIdExtra = AdsConfig.interAdsConfig?.unitIdExtra

        // Marks loading as started and routes success to onInterLoaded; the onFailure lambda
        // chosen below decides whether to retry with the other id or end the loading state.
        fun loadInter(adCallback: TAdCallback?, unitAdId: String, onFailure: () -> Unit) {
            loadInter(
                unitAdId,
                { mInterLoading = true },
                { interstitialAd -> onInterLoaded(interstitialAd) },
                { onFailure() },
                adCallback
            )
        }

        if (mInterAd == null && !mInterLoading) {
            if (!isNetworkAvailable(AdsSDK.mApp)) {
                AdsSDK.mAdCallback.onNetworkNotAvailable()
                adCallback?.onNetworkNotAvailable()
                return
            }
            if (unitIdExtra.isNullOrEmpty() && !unitId.isNullOrEmpty()) {
                loadInter(adCallback, unitId) {
                    mInterLoading = false
                }
            } else if (!unitIdExtra.isNullOrEmpty() && unitId.isNullOrEmpty()) {
                loadInter(adCallback, unitIdExtra) {
                    mInterLoading = false
                }
            } else if (!unitIdExtra.isNullOrEmpty() && !unitId.isNullOrEmpty()) {
                // Falls back to the main unit id when the extra one fails to load
                loadInter(adCallback, unitIdExtra) {
                    loadInter(adCallback, unitId) {
                        mInterLoading = false
                    }
                }
            } else {
                mInterLoading = false
            }
        }
    }

    /**
     * Storing the ad and clearing the loading flag lets later show calls pass hasAd and stops
     * further load requests.
     */
    internal fun onInterLoaded(interstitialAd: InterstitialAd) {
        mInterAd = interstitialAd

        mInterLoading = false
    }

    /**
     * Only the very next showInter call is skipped, and it still runs its callback.
     */
    @JvmStatic
    fun preventShowNextInter() {
        isPreventShowNextInter = true
    }

    /** Closes the "preparing ad" dialog if it is still up. */
    fun dismissLoadingDialog(dialog: PrepareLoadingAdsDialog) {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
