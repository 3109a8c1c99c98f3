package app.events;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.fyber.inneractive.sdk.external.InneractiveAdManager;
import com.inmobi.sdk.InMobiSdk;
import com.ironsource.mediationsdk.IronSource;
import com.mbridge.msdk.out.MBridgeSDKFactory;
import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.tech.libAds.IMobileAds;
import com.unity3d.ads.metadata.MetaData;

import consent.BehavioralType;
import consent.CcpaConsent;
import consent.CcpaOptType;
import consent.GdprConsent;

import org.json.JSONException;
import org.json.JSONObject;

import privacy.CoroutineUtils;

import settings.AppContext;

import store.ConsentStore;

/**
 * Grants user consent to the mediated ad networks before and after the ad SDKs are initialized.
 */
public final class AdConsentSetup implements IMobileAds {

    public final MyApplication application;

    public AdConsentSetup(MyApplication application) {
        this.application = application;
    }

    @Override
    public void onAfterFirebaseInit() {
        IMobileAds.DefaultImpls.onAfterFirebaseInit(this);
    }

    /**
     * Called before the ad SDKs initialize. Every value set here is fixed and does not depend on
     * any user choice, except the two consent strings, which come from the consent platform.
     */
    @Override
    public void onBeforeInitialize() {
        boolean isGDPR = MyApplication.isGDPR;

        MBridgeSDKFactory.getMBridgeSDK().setConsentStatus(application, 1);
        MBridgeSDKFactory.getMBridgeSDK().setDoNotTrackStatus(false);

        // APPLOVIN
        AppLovinPrivacySettings.setHasUserConsent(true, application);
        // CCPA
        AppLovinPrivacySettings.setDoNotSell(true, application);
        // IRONSOURCE
        IronSource.setConsent(true);
        // CCPA
        IronSource.setMetaData("do_not_sell", "true");

        // INNERACTIVE: the consent strings that the consent platform stored under the IAB keys
        SharedPreferences iab = PreferenceManager.getDefaultSharedPreferences(application);
        InneractiveAdManager.setGdprConsent(true);
        InneractiveAdManager.setGdprConsentString(iab.getString("IABTCF_TCString", null));

        // CCPA
        InneractiveAdManager.setUSPrivacyString(iab.getString("IABUSPrivacy_String", null));
    }

    /**
     * Called after initialization. It repeats the Inneractive calls from before initialization
     * with the same arguments.
     */
    @Override
    public void onAfterInitialize() {
        boolean isGDPR = MyApplication.isGDPR;
        AppContext.setGDPRStatus(true, "v1.0.0");
        AppContext.setCCPAStatus(true);

        // INMOBI
        JSONObject consentObject = new JSONObject();
        // On JSONException the partly filled object is still sent and stored.
        try {
            consentObject.put(InMobiSdk.IM_GDPR_CONSENT_AVAILABLE, true);
            consentObject.put("gdpr", "1");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        JSONObject previousConsent = ConsentStore.consent;
        // InMobi is updated only when its SDK is already initialized. The object is stored in
        // ConsentStore.consent either way.
        if (InMobiSdk.isSDKInitialized()) {
            InMobiSdk.updateGDPRConsent(consentObject);
        }
        ConsentStore.consent = consentObject;

        // INNERACTIVE
        SharedPreferences iab = PreferenceManager.getDefaultSharedPreferences(application);
        InneractiveAdManager.setGdprConsent(true);
        InneractiveAdManager.setGdprConsentString(iab.getString("IABTCF_TCString", null));
        InneractiveAdManager.setUSPrivacyString(iab.getString("IABUSPrivacy_String", null));

        // UNITY
        MetaData metaData = new MetaData(application);
        // Each MetaData object is committed on its own, so the two keys go through separate
        // commits.
        metaData.set("gdpr.consent", Boolean.TRUE);
        metaData.commit();
        MetaData privacyConsent = new MetaData(application);
        privacyConsent.set("privacy.consent", Boolean.TRUE);
        privacyConsent.commit();

        // The consents apply in order: first GDPR as non-behavioral, then CCPA as opt-in to sale.
        CoroutineUtils.applyConsent(application, new GdprConsent(BehavioralType.NON_BEHAVIORAL));
        CcpaConsent ccpaConsent = new CcpaConsent(CcpaOptType.OPT_IN_SALE);
        CoroutineUtils.applyConsent(application, ccpaConsent);
    }
}
