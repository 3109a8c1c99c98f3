/*
 * Exercises the ad layer in Robolectric with no ad served. It waits for the start-up begun by
 * MyApplication and grants consent through CMP. It then checks that the interstitial, splash,
 * reward and banner calls each take their no-ad path, that a real load ends in its failure
 * callback, and that the premium flag stops a load before it is requested. Callback results are
 * caught in one-element arrays because lambdas can only capture effectively final locals, and each
 * Kotlin function callback returns Unit.INSTANCE.
 */
package com.tech.libAds;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.tech.libAds.ad.bannerNative.BannerNativeAds;
import com.tech.libAds.ad.inter.InterAds;
import com.tech.libAds.ad.inter.InterAdsUtilsKt;
import com.tech.libAds.ad.reward.RewardAds;
import com.tech.libAds.callback.TAdCallback;
import com.tech.libAds.config.data.enums.AdType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

@RunWith(RobolectricTestRunner.class)
public class AdLayerTest {

    @Test
    public void startUpConsentAndAdCallsEndInTheNoAdPaths() throws InterruptedException {
        // MyApplication.onCreate started the ad layer; its background start-up ends when the SDK
        // reports it is initialized.
        for (int i = 0; i < 1000 && !MyApplication.adsReady; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(MyApplication.adsReady);

        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        boolean[] consentDone = {false};
        CMP.showCMP(activity, false, () -> {
            consentDone[0] = true;
            return Unit.INSTANCE;
        });
        // Idled so the consent callback and anything else posted to the main looper run before the
        // checks.
        shadowOf(getMainLooper()).idle();
        assertTrue(consentDone[0]);
        assertTrue(CMP.getCanShowAd());

        // With no interstitial loaded, the action behind it runs at once.
        boolean[] next = {false};
        InterAds.showInter("inter_screen_piano_button_guitar", () -> {
            next[0] = true;
            return Unit.INSTANCE;
        });
        // Checked without idling: the action must run inside showInter itself.
        assertTrue(next[0]);

        // The splash goes on to the next screen; no reward ad is configured, so the reward flow
        // ends at once; a banner space with no position leaves its container empty.
        boolean[] splashNext = {false};
        AdsSDK.INSTANCE.loadAndShowCombineOpenInterSplash(activity, null, () -> {
            splashNext[0] = true;
            return Unit.INSTANCE;
        });
        // Idled so anything the splash call posted runs before the check.
        shadowOf(getMainLooper()).idle();
        assertTrue(splashNext[0]);
        boolean[] rewardDismissed = {false};
        RewardAds.INSTANCE.loadAndShow(activity, null, () -> Unit.INSTANCE, () -> Unit.INSTANCE, item -> Unit.INSTANCE, () -> {
            rewardDismissed[0] = true;
            return Unit.INSTANCE;
        });
        // Checked without idling: the dismiss callback runs during loadAndShow.
        assertTrue(rewardDismissed[0]);
        FrameLayout banner = new FrameLayout(activity);
        BannerNativeAds.show(banner, "space_screen_piano_banner", null);
        // No views were added, so the container stays empty.
        assertEquals(0, banner.getChildCount());

        // A load reaches the network and ends in its failure callback with no fill.
        List<Integer> errors = new ArrayList<>();
        boolean[] failed = {false};
        InterAdsUtilsKt.loadInter("unit", () -> Unit.INSTANCE, ad -> Unit.INSTANCE, () -> {
            failed[0] = true;
            return Unit.INSTANCE;
        }, new TAdCallback() {
            @Override
            public void onAdFailedToLoad(String adUnit, AdType adType, LoadAdError error) {
                errors.add(error.getCode());
            }
        });
        // After idling, both the load's own failure lambda and the TAdCallback's onAdFailedToLoad
        // must have run, the latter exactly once with error code 3.
        shadowOf(getMainLooper()).idle();
        assertTrue(failed[0]);
        assertEquals(List.of(3), errors);
    }

    @Test
    public void aPremiumAppRequestsNoAd() {
        // Consent is given first, so only the premium flag holds the ad back.
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Consent is granted and idled first so that getCanShowAd is true before the premium flag
        // is set.
        CMP.showCMP(activity, false, () -> Unit.INSTANCE);
        shadowOf(getMainLooper()).idle();
        assertTrue(CMP.getCanShowAd());

        // setPremiumApp is static state, so it is reset in finally to keep later tests from
        // running as premium.
        AdsSDK.setPremiumApp(true);
        try {
            List<String> requested = new ArrayList<>();
            boolean[] failed = {false};
            InterAdsUtilsKt.loadInter("unit", () -> Unit.INSTANCE, ad -> Unit.INSTANCE, () -> {
                failed[0] = true;
                return Unit.INSTANCE;
            }, new TAdCallback() {
                @Override
                public void onLoadAd(String adUnit, AdType adType) {
                    requested.add(adUnit);
                }
            });
            assertTrue(failed[0]);
            // The failure lambda runs at once, without idling, and onLoadAd is never called, so
            // the load ends without a request.
            assertTrue(requested.isEmpty());
        } finally {
            AdsSDK.setPremiumApp(false);
        }
    }
}
