/*
 * Loads an AdMob anchored adaptive banner whose width is a chosen fraction of the screen. initView
 * builds a hidden AdView, the chained setters store the ad unit and a listener, and loadAd sizes
 * the view, installs an SDK listener and sends a plain request. That listener shows or hides the
 * AdView and forwards the result to the AdBannerListener, which receives the AdView and must place
 * it on screen itself. setAdUnitId has to run before loadAd, since the SDK needs both a unit id
 * and a size before a request.
 */
package com.torvaren.ads.lib.banner;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class AdmobAdaptiveBanner {
    /**
     * Fraction of the screen width the banner may take; 1.0 means full width, 0.5 half.
     */
    private float scale = 1.0f;
    private Activity activity;
    private AdView adView;
    private AdBannerListener adBannerListener;

    private AdmobAdaptiveBanner(Activity activity, FrameLayout adContainerView, float scale) {
        this.activity = activity;
        this.adView = new AdView(activity);
        this.adView.setVisibility(View.GONE);
        this.scale = scale;
    }

    public static AdmobAdaptiveBanner initView(Activity activity, FrameLayout adContainerView, float scale) {
        return new AdmobAdaptiveBanner(activity, adContainerView, scale);
    }

    /**
     * AdView unique ID
     *
     * @param adUnitId adUnitId
     */
    public AdmobAdaptiveBanner setAdUnitId(String adUnitId) {
        this.adView.setAdUnitId(adUnitId);
        return this;
    }

    public AdmobAdaptiveBanner setAdListener(AdBannerListener adBannerListener) {
        this.adBannerListener = adBannerListener;
        return this;
    }

    public void loadAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        AdSize adSize = getAdSize();
        // With no activity the size is null and loadAd returns without notifying the listener.
        if (adView == null || adSize == null) {
            return;
        }
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                if (adBannerListener != null) {
                    adBannerListener.onAdLoaded(adView);
                }
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setVisibility(View.GONE);
                if (adBannerListener != null) {
                    adBannerListener.onAdLoadFailed(loadAdError.getCode());
                }

            }
        });
        adView.loadAd(adRequest);
    }

    private AdSize getAdSize() {
        if(activity == null) return null;
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        // Pixels are converted to dp because the SDK takes dp: with scale 0.5, 1080 px wide and
        // density 2.625, 540 / 2.625 = 205.7, truncated to 205 dp.
        float widthPixels = scale * outMetrics.widthPixels;
        float density = outMetrics.density;
        int adWidth = (int) (widthPixels / density);
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                adWidth);
    }

    public interface AdBannerListener {
        void onAdLoaded(AdView adView);

        void onAdLoadFailed(int errorCode);
    }
}
