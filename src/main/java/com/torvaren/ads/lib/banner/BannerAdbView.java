/*
 * Self-loading banner layout: every constructor runs init, which inflates a banner container with
 * a loading label into this view and immediately calls loadBanner. With the switch-off guard in
 * place, loadBanner only hides the whole view; the steps after it build a full-width AdView, take
 * its unit id and request from the shared AdsUtils instance, and on success swap the loading label
 * for the ad inside the container.
 */
package com.torvaren.ads.lib.banner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.torvaren.ads.lib.AdsUtils;
import com.torvaren.ads.lib.R;
import com.torvaren.ads.lib.model.AdmobModel;

public class BannerAdbView extends RelativeLayout {
    private TextView loadingView;
    private LinearLayout bannerLayout;

    public BannerAdbView(Context context) {
        super(context);
        init(context);
    }

    public BannerAdbView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BannerAdbView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        // Inflating with attachToRoot true returns this view itself, so the lookups below search
        // its own children.
        View view = LayoutInflater.from(context).inflate(R.layout.ads_banner_view, this, true);
        bannerLayout = view.findViewById(R.id.layoutBanner);
        loadingView = view.findViewById(R.id.tvLoadingAds);
        loadBanner();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void loadBanner() {
        // Banner loading is currently switched off
        if (true) {
            setVisibility(View.GONE);
            return;
        }
        // The global isDisableBanner flag skips the request and leaves visibility as it is.
        if (AdmobModel.isDisableBanner) {
            return;
        }
        AdView adView = new AdView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0, 10, 0, 0);
        adView.setLayoutParams(layoutParams);
        // FULL_WIDTH stretches the banner to its container's width, with the height fixed at 50
        // dp.
        adView.setAdSize(new AdSize(AdSize.FULL_WIDTH, 50));

        adView.setAdUnitId(AdsUtils.getInstance().getAdsModel().getKeyBanner(getContext()));
        setClickable(false);
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                if (adView == null || getContext() == null) {
                    removeAllViews();
                    setVisibility(View.GONE);
                    return;
                }

                loadingView.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                adView.setVisibility(View.VISIBLE);

                // Clearing the container first leaves exactly one banner in it if the load
                // callback fires again.
                bannerLayout.removeAllViews();
                bannerLayout.addView(adView);
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failure removes every child, the loading label and container included, and
                // hides this view.
                removeAllViews();
                setVisibility(View.GONE);
            }

            @Override
            public void onAdOpened() {
            }

            @Override
            public void onAdClicked() {
                super.onAdClicked();
            }

            @Override
            public void onAdClosed() {
            }
        });

        adView.loadAd(AdsUtils.getInstance().getAdsRequest());
        // Shown right away so the loading label is visible while the request is pending.
        setVisibility(View.VISIBLE);
    }
}
