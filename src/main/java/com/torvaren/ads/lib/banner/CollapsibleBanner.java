/*
 * Loads an AdMob anchored adaptive banner at full screen width and asks, on the first request, for
 * a collapsible ad anchored at the bottom. initView builds a hidden AdView, the chained setters
 * store the ad unit and an AdBannerListener, and loadAd sets the size, installs the listener and
 * sends the request. scheduleRefresh later reloads the same AdView once on the main thread,
 * reusing that listener, so loadAd must run first to give the view its size. Since
 * shouldRequestCollapsible returns false, refreshed requests carry no collapsible extra.
 */
package com.torvaren.ads.lib.banner;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.FrameLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;

public class CollapsibleBanner {
    private Activity activity;
    private AdView adView;
    private AdBannerListener adBannerListener;

    public static CollapsibleBanner initView(Activity activity, FrameLayout adContainerView) {
        return new CollapsibleBanner(activity, adContainerView);
    }

    private CollapsibleBanner(Activity activity, FrameLayout adContainerView) {
        this.activity = activity;
        this.adView = new AdView(activity);
        this.adView.setVisibility(View.GONE);
    }
    /**
     * AdView unique ID
     *
     */
    public CollapsibleBanner setAdUnitId(String adUnitId) {
        this.adView.setAdUnitId(adUnitId);
        return this;
    }

    public CollapsibleBanner setAdListener(AdBannerListener adBannerListener) {
        this.adBannerListener = adBannerListener;
        return this;
    }

    public void loadAd() {
        Bundle extras = new Bundle();
        // This network extra, passed through AdMobAdapter, asks for a banner that collapses toward
        // the bottom edge.
        extras.putString("collapsible", "bottom");
        AdRequest adRequest = new AdRequest.Builder()
                .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                .build();
        AdSize adSize = getAdSize();
        // A null activity gives no size, so nothing loads and the listener is never told.
        if(adView == null || adSize == null) return;
        adView.setAdSize(adSize);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                adView.setVisibility(View.VISIBLE);
                // The listener receives the shown AdView and is responsible for adding it to a
                // layout.
                if (adBannerListener != null)
                    adBannerListener.onAdLoaded(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                adView.setVisibility(View.GONE);
                if (adBannerListener != null)
                    adBannerListener.onAdLoadFailed(loadAdError.getCode());
            }
        });
        adView.loadAd(adRequest);
    }

    /**
     * Runs once, not repeatedly: secondsBetween 30 posts a single reload after 30 * 1000 = 30000
     * ms.
     */
    public void scheduleRefresh(int secondsBetween) {
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Ask for a collapsible ad only when it is wanted.
                AdRequest.Builder builder = new AdRequest.Builder();
                if (shouldRequestCollapsible()) {
                    Bundle extras = new Bundle();
                    extras.putString("collapsible", "bottom");
                    builder.addNetworkExtrasBundle(AdMobAdapter.class, extras);
                }

                AdRequest adRequest = builder.build();
                // No size or listener is set here, so the reload relies on what loadAd installed
                // and its result goes through the same visibility and callback path.
                adView.loadAd(adRequest);
            }
        }, secondsBetween * 1000);
    }

    private AdSize getAdSize() {
        if(activity == null) return null;
        // Determine the screen width (less decorations) to use for the ad width.
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);

        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;

        // Unlike the scaled banner, the full width is used: 1080 px at density 2.625 gives 411 dp.
        int adWidth = (int) (widthPixels / density);

        // Return the optimal size depends on the orientation.
        return com.google.android.gms.ads.AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                activity,
                adWidth);
    }

    public boolean shouldRequestCollapsible() {
        return false;
    }


    public interface AdBannerListener {
        void onAdLoaded(AdView adView);

        void onAdLoadFailed(int errorCode);
    }
}
