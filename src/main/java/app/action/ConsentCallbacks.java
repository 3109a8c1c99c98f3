/*
 * Bridges the User Messaging Platform consent listeners and the rewarded-ad earned-reward listener
 * to a single Kotlin Function1. The three consent events pass both the callback and the event
 * payload to CMP's static handlers, and those handlers decide what reaches the callback. The
 * reward event calls the callback itself with the RewardItem.
 */
package app.action;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.tech.libAds.CMP;

import kotlin.jvm.functions.Function1;

public final class ConsentCallbacks implements UserMessagingPlatform.OnConsentFormLoadSuccessListener, UserMessagingPlatform.OnConsentFormLoadFailureListener, ConsentInformation.OnConsentInfoUpdateFailureListener, OnUserEarnedRewardListener {
    /**
     * All four listener methods share this one function. An instance registered for several events
     * routes every one of them here, so the callback sees whatever each path hands it.
     */
    public final Function1 callback;

    public ConsentCallbacks(Function1 callback) {
        this.callback = callback;
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadFailureListener
    public void onConsentFormLoadFailure(FormError formError) {
        // Form-load failures and info-update failures both carry a FormError but go to different
        // CMP handlers. The handler that is called, not the error object, tells which consent step
        // failed.
        CMP.handleFormLoadFailure(this.callback, formError);
    }

    @Override // com.google.android.ump.UserMessagingPlatform.OnConsentFormLoadSuccessListener
    public void onConsentFormLoadSuccess(ConsentForm consentForm) {
        CMP.handleFormLoadSuccess(this.callback, consentForm);
    }

    @Override // com.google.android.ump.ConsentInformation.OnConsentInfoUpdateFailureListener
    public void onConsentInfoUpdateFailure(FormError formError) {
        CMP.handleInfoUpdateFailure(this.callback, formError);
    }

    /**
     * Reward events skip CMP: the earned reward goes straight to the same callback, as in
     * RewardAds' show.
     */
    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public void onUserEarnedReward(RewardItem rewardItem) {
        this.callback.invoke(rewardItem);
    }
}
