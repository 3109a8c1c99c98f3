/*
 * Runs the User Messaging Platform consent check and keeps its outcome in canShowAd. showCMP and
 * checkConsent both request a consent info update. They load a consent form only when one is
 * available and consent is required; otherwise they go straight to reading canRequestAds. showCMP
 * shows the form on the activity it was given and signals completion through onDone, while
 * checkConsent shows it on AdsSDK.activityOnTop and passes the flag to onResult. Every path,
 * success or failure, refreshes canShowAd before calling back, so callers can read it inside their
 * callback.
 */
package com.tech.libAds

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.provider.Settings
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform
import com.tech.libAds.utils.AdsLogger
import java.security.MessageDigest
import kotlin.jvm.internal.Ref

/**
 * Consent through the User Messaging Platform. canShowAd holds UMP's answer to "may ads be
 * requested" after the last consent check; until one finishes it is false.
 */
object CMP {
    /**
     * Written only through updateCanShowAd, so it mirrors the canRequestAds value read by the last
     * finished check.
     */
    @JvmStatic
    var canShowAd: Boolean = false
        private set

    /** The hashed id under which this device is registered as a test device. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    fun getDeviceID(context: Context): String {
        // A null ANDROID_ID is hashed as an empty string rather than failing.
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID) ?: ""
        val digest = MessageDigest.getInstance("MD5").digest(androidId.toByteArray())
        // Each byte becomes two zero-padded hex digits and the result is uppercased, so the
        // 16-byte MD5 digest gives 32 characters.
        return digest.joinToString("") { "%02x".format(it) }.uppercase()
    }

    private fun consentInformation(context: Context): ConsentInformation =
        UserMessagingPlatform.getConsentInformation(context)

    private fun requestParameters(activity: Activity, isTestOnDevice: Boolean): ConsentRequestParameters {
        // Users are never tagged as under the age of consent.
        val builder = ConsentRequestParameters.Builder().setTagForUnderAgeOfConsent(false)
        if (isTestOnDevice) {
            // Test mode only: UMP treats the device as being in the EEA, so the form path can run,
            // and registers this device's hashed id as a test device.
            builder.setConsentDebugSettings(
                ConsentDebugSettings.Builder(activity)
                    .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                    .addTestDeviceHashedId(getDeviceID(activity))
                    .build()
            )
        }
        return builder.build()
    }

    private fun updateCanShowAd(context: Context) {
        canShowAd = consentInformation(context).canRequestAds()
    }

    /**
     * Updates the consent info and shows the consent form when one is required. onDone runs once
     * the check is over, whatever its outcome.
     */
    @JvmStatic
    fun showCMP(activity: Activity, isTestOnDevice: Boolean, onDone: () -> Unit) {
        val startTime = System.currentTimeMillis()
        consentInformation(activity).requestConsentInfoUpdate(
            activity,
            requestParameters(activity, isTestOnDevice),
            { handleInfoUpdateSuccess(startTime, activity, onDone) },
            { formError ->
                AdsLogger.log("CMP info update failed: ${formError.message}")
                // Even after a failed update, canRequestAds is read, so canShowAd reflects
                // whatever consent state UMP already holds.
                updateCanShowAd(activity)
                onDone()
            }
        )
    }

    @JvmStatic
    fun handleInfoUpdateSuccess(startTime: Long, activity: Activity, onDone: () -> Unit) {
        val info = consentInformation(activity)
        if (info.isConsentFormAvailable && info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
            // One flag per form load, shared with onConsentFormLoaded, so a repeated load callback
            // cannot show the form twice.
            val isFormShown = Ref.BooleanRef()
            UserMessagingPlatform.loadConsentForm(
                activity,
                { form -> onConsentFormLoaded(startTime, activity, isFormShown, onDone, form) },
                { formError ->
                    AdsLogger.log("CMP form load failed: ${formError.message}")
                    updateCanShowAd(activity)
                    onDone()
                }
            )
        } else {
            updateCanShowAd(activity)
            AdsLogger.log("CMP done in ${System.currentTimeMillis() - startTime} ms")
            onDone()
        }
    }

    /** Shows a loaded form once; onDone runs when it is dismissed. */
    @JvmStatic
    fun onConsentFormLoaded(
        startTime: Long,
        activity: Activity,
        isFormShown: Ref.BooleanRef,
        onDone: () -> Unit,
        form: ConsentForm
    ) {
        // The first call sets the flag; any later call for the same load returns without showing
        // the form or calling onDone.
        if (isFormShown.element) return
        isFormShown.element = true
        form.show(activity) {
            updateCanShowAd(activity)
            AdsLogger.log("CMP done in ${System.currentTimeMillis() - startTime} ms")
            onDone()
        }
    }

    /**
     * Checks consent and tells onResult whether ads may be requested; a required form is shown
     * on the activity on top first.
     */
    @JvmStatic
    fun checkConsent(activity: Activity, isTestOnDevice: Boolean, onResult: (Boolean) -> Unit) {
        val info = consentInformation(activity)
        info.requestConsentInfoUpdate(
            activity,
            requestParameters(activity, isTestOnDevice),
            {
                // Any other status, or no form available, means no form is needed and the result
                // is read straight away.
                if (info.isConsentFormAvailable && info.consentStatus == ConsentInformation.ConsentStatus.REQUIRED) {
                    UserMessagingPlatform.loadConsentForm(
                        activity,
                        { form -> handleFormLoadSuccess(onResult, form) },
                        { formError -> handleFormLoadFailure(onResult, formError) }
                    )
                } else {
                    updateCanShowAd(activity)
                    onResult(canShowAd)
                }
            },
            { formError -> handleInfoUpdateFailure(onResult, formError) }
        )
    }

    @JvmStatic
    fun handleFormLoadSuccess(onResult: (Boolean) -> Unit, form: ConsentForm) {
        // With no activity on top, the form is skipped and onResult gets the current canShowAd,
        // which is still false if no check has finished yet.
        val activity = AdsSDK.activityOnTop ?: run {
            onResult(canShowAd)
            return
        }
        form.show(activity) {
            updateCanShowAd(activity)
            onResult(canShowAd)
        }
    }

    @JvmStatic
    fun handleFormLoadFailure(onResult: (Boolean) -> Unit, formError: FormError?) {
        AdsLogger.log("CMP form load failed: ${formError?.message}")
        // No activity is passed in here, so consent state is read through the application context.
        updateCanShowAd(AdsSDK.mApp)
        onResult(canShowAd)
    }

    @JvmStatic
    fun handleInfoUpdateFailure(onResult: (Boolean) -> Unit, formError: FormError?) {
        AdsLogger.log("CMP info update failed: ${formError?.message}")
        updateCanShowAd(AdsSDK.mApp)
        onResult(canShowAd)
    }
}
