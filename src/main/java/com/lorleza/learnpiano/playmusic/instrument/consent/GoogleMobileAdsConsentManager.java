/*
 * Wraps the User Messaging Platform consent state in one process-wide instance. The constructor
 * fetches the SDK's ConsentInformation once, and each public method either reads that state or
 * starts an SDK call. The SDK callbacks pass through chains of static helpers before reaching the
 * caller's listener. gatherConsent2 and loadConsentForm both refresh consent info with the same
 * request parameters first, and only when that succeeds do they load or show a form; if the
 * refresh fails, its error goes straight to the listener. showForm, showMessage and
 * showPrivacyOptionsForm skip the refresh and call the SDK form methods directly, and md5 is a
 * standalone hex-digest helper.
 */
package com.lorleza.learnpiano.playmusic.instrument.consent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.security.MessageDigest;
import java.util.concurrent.atomic.AtomicBoolean;


public class GoogleMobileAdsConsentManager {

    /**
     * Set by the first getInstance call and never cleared, so it lives as long as the class stays
     * loaded.
     */
    @SuppressLint("StaticFieldLeak")
    private static GoogleMobileAdsConsentManager instance;

    @NonNull
    private final ConsentInformation consentInformation;

    /**
     * Starts false, and this class never reads or changes it, so setting it is left to callers.
     */
    @NonNull
    public final AtomicBoolean isMobileAdsInitializeCalled = new AtomicBoolean(false);

    /**
     * The context is used only to fetch ConsentInformation and is not stored in this object.
     */
    private GoogleMobileAdsConsentManager(@NonNull Context context) {
        consentInformation = UserMessagingPlatform.getConsentInformation(context);
    }

    /**
     * The first call's context builds the instance, and later calls ignore their context argument.
     */
    public static GoogleMobileAdsConsentManager getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new GoogleMobileAdsConsentManager(context);
        }
        return instance;
    }

    /**
     * Delegates to the SDK, which answers from the consent status stored by earlier consent
     * updates.
     */
    public boolean canRequestAds() {
        this.consentInformation.canRequestAds();

        return this.consentInformation.canRequestAds();
    }

    /**
     * A null error means the flow finished without a form error.
     */
    public interface OnConsentGatheringCompleteListener {
        void consentGatheringComplete(@Nullable FormError error);
    }

    /**
     * showMessageForm reports that a form has loaded, though the form itself is not handed over;
     * onError reports a failed refresh or a failed load.
     */
    public interface OnRequestConsentListener {
        void showMessageForm();

        void onError(@Nullable FormError error);
    }

    /**
     * Runs in two steps: first refresh consent info, then on success let the SDK load and show a
     * form only if one is required. On both paths the listener ends with consentGatheringComplete,
     * carrying either the refresh error or the form's error.
     */
    public void gatherConsent2(
            @NonNull final Activity activity,
            @NonNull final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        // These debug settings ask the SDK to treat the request as coming from the EEA.
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("")
                .build();
        // Requests are not tagged as under the age of consent, and loadConsentForm rebuilds the
        // same parameters.
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> showConsentFormIfRequired(activity, onConsentGatheringCompleteListener),
                formError -> onGatherConsentComplete2(onConsentGatheringCompleteListener, formError)
        );
    }

    /**
     * Returns true only for REQUIRED, so both NOT_REQUIRED and UNKNOWN give false.
     */
    public boolean isPrivacyOptionsRequired() {
        return consentInformation.getPrivacyOptionsRequirementStatus()
                == ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED;
    }

    /**
     * Does the same refresh as gatherConsent2, but on success it only loads a form and reports
     * showMessageForm. If either the refresh or the load fails, the listener gets onError.
     */
    public void loadConsentForm(@NonNull Activity activity, @NonNull OnRequestConsentListener onRequestConsentListener) {
        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(activity)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId("")
                .build();
        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();
        consentInformation.requestConsentInfoUpdate(
                activity,
                params,
                () -> loadConsentFormInternal(activity, onRequestConsentListener),
                formError -> onLoadConsentFormError(onRequestConsentListener, formError)
        );
    }

    public void reset() {
    }

    /**
     * Routes the dismissal through onShowFormDismissed, which skips a null listener, whereas
     * showPrivacyOptionsForm hands the listener to the SDK directly.
     */
    public void showForm(@NonNull Activity activity,
                         @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity,
                formError -> onShowFormDismissed(onConsentFormDismissedListener, formError));
    }

    /**
     * Does not refresh consent info first, so the SDK decides from its stored state whether a form
     * is required. Completion, with or without a form, reaches the listener through
     * onShowMessageComplete.
     */
    public void showMessage(@NonNull final Activity activity,
                              @NonNull final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                formError -> onShowMessageComplete(onConsentGatheringCompleteListener, formError));
    }

    public void showPrivacyOptionsForm(@NonNull Activity activity,
                                       @NonNull ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener) {
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener);
    }

    /**
     * Hex-encodes the MD5 digest of the string's bytes in the platform default charset: 16 bytes
     * at two lowercase characters each give 32 characters. A null input or any other exception is
     * caught, printed, and ends in the fallback return.
     */
    public static String md5(String input) {
        try {
            MessageDigest md = MessageDigest.getInstance("MD5");
            md.update(input.getBytes());
            byte[] digest = md.digest();
            StringBuffer sb = new StringBuffer();
            for (byte b : digest) {
                // Masking with 0xFF maps the signed byte into 0..255. For example, byte -1 gives
                // 255, which becomes "ff" rather than the sign-extended "ffffffff".
                String hex = Integer.toHexString(b & 0xFF);
                // Pads values below 16 to two digits: 10 becomes "a" and then "0a", so every byte
                // takes a fixed width.
                while (hex.length() < 2) {
                    hex = "0" + hex;
                }
                sb.append(hex);
            }
            return sb.toString();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return "";
    }

    private static void notifyConsentFormLoadError(OnRequestConsentListener listener, FormError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    /**
     * Signals success only; the loaded form argument is not passed on to the listener.
     */
    private static void notifyConsentFormLoaded(OnRequestConsentListener listener, ConsentForm form) {
        if (listener != null) {
            listener.showMessageForm();
        }
    }

    private static void loadAndShowConsentFormIfRequired(
            final Activity          activity,
            final OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(
                activity,
                formError -> onGatherConsentComplete(onConsentGatheringCompleteListener, formError));
    }

    public static void loadConsentFormInternal(@NonNull Activity activity, @NonNull OnRequestConsentListener onRequestConsentListener) {
        loadConsentFormWithListener(activity, onRequestConsentListener);
    }

    private static void loadConsentFormWithListener(@NonNull Activity activity, @NonNull OnRequestConsentListener onRequestConsentListener) {
        UserMessagingPlatform.loadConsentForm(
                activity,
                consentForm -> onConsentFormLoaded(onRequestConsentListener, consentForm),
                formError -> onConsentFormLoadError(onRequestConsentListener, formError)
        );
    }

    /**
     * Unlike the helpers that check for null, this one and notifyGatherConsentComplete2 call the
     * listener directly, so a null listener throws.
     */
    private static void notifyGatherConsentComplete(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    private static void notifyGatherConsentComplete2(OnConsentGatheringCompleteListener listener, FormError error) {
        listener.consentGatheringComplete(error);
    }

    private static void notifyLoadConsentFormError(OnRequestConsentListener listener, FormError error) {
        if (listener != null) {
            listener.onError(error);
        }
    }

    private static void notifyShowFormDismissed(final ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener, FormError formError) {
        if (onConsentFormDismissedListener != null) {
            onConsentFormDismissedListener.onConsentFormDismissed(formError);
        }
    }

    private static void notifyShowMessageComplete(@Nullable OnConsentGatheringCompleteListener listener, @Nullable FormError error) {
        if (listener != null) {
            listener.consentGatheringComplete(error);
        }
    }

    // Entry points used by the callback classes passed to the UMP SDK above.

    public static void onGatherConsentComplete(@NonNull OnConsentGatheringCompleteListener listener, @Nullable FormError error) {
        notifyGatherConsentComplete(listener, error);
    }

    public static void onGatherConsentComplete2(@NonNull OnConsentGatheringCompleteListener listener, @Nullable FormError error) {
        notifyGatherConsentComplete2(listener, error);
    }

    public static void onLoadConsentFormError(@Nullable OnRequestConsentListener listener, @Nullable FormError error) {
        notifyLoadConsentFormError(listener, error);
    }

    public static void onShowFormDismissed(@Nullable ConsentForm.OnConsentFormDismissedListener onConsentFormDismissedListener, @Nullable FormError formError) {
        notifyShowFormDismissed(onConsentFormDismissedListener, formError);
    }

    /**
     * Serves as the success path of gatherConsent2. The SDK calls back after a form is dismissed,
     * or at once when no form is needed.
     */
    public static void showConsentFormIfRequired(@NonNull Activity activity, @NonNull OnConsentGatheringCompleteListener onConsentGatheringCompleteListener) {
        loadAndShowConsentFormIfRequired(activity, onConsentGatheringCompleteListener);
    }

    public static void onConsentFormLoaded(@Nullable OnRequestConsentListener listener, ConsentForm consentForm) {
        notifyConsentFormLoaded(listener, consentForm);
    }

    public static void onConsentFormLoadError(@Nullable OnRequestConsentListener listener, @Nullable FormError error) {
        notifyConsentFormLoadError(listener, error);
    }

    public static void onShowMessageComplete(@Nullable OnConsentGatheringCompleteListener listener, @Nullable FormError error) {
        notifyShowMessageComplete(listener, error);
    }

    /**
     * Passes the error straight to consentGatheringComplete without a null check on the listener.
     */
    public static void notifyConsentFailure(@NonNull OnConsentGatheringCompleteListener listener, @Nullable FormError error) {
        listener.consentGatheringComplete(error);
    }
}
