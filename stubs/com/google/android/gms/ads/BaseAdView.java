// Stand-in for Google Mobile Ads (not served): a banner view that never fills; each loadAd ends
// in the listener's onAdFailedToLoad with a no-fill error.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

/**
 * Stores unit id, listener, size and paid-event listener and returns them unchanged; nothing is
 * fetched or drawn.
 */
public abstract class BaseAdView extends ViewGroup {
    private String adUnitId;
    private AdListener adListener;
    private AdSize adSize;
    private OnPaidEventListener onPaidEventListener;

    protected BaseAdView(Context context) { super(context); }
    protected BaseAdView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void setAdUnitId(String adUnitId) { this.adUnitId = adUnitId; }
    public String getAdUnitId() { return adUnitId; }
    public void setAdListener(AdListener adListener) { this.adListener = adListener; }
    public AdListener getAdListener() { return adListener; }
    public void setAdSize(AdSize adSize) { this.adSize = adSize; }
    public AdSize getAdSize() { return adSize; }
    public void setOnPaidEventListener(OnPaidEventListener listener) { this.onPaidEventListener = listener; }
    public OnPaidEventListener getOnPaidEventListener() { return onPaidEventListener; }
    public ResponseInfo getResponseInfo() { return null; }
    public boolean isLoading() { return false; }

    public void loadAd(AdRequest adRequest) {
        NoFill.post(() -> {
            // Read when the post runs, so a listener set right after loadAd still receives the
            // failure.
            AdListener listener = adListener;
            if (listener != null) listener.onAdFailedToLoad(NoFill.error());
        });
    }

    public void pause() {}
    public void resume() {}
    public void destroy() {}

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).layout(0, 0, r - l, b - t);
        }
    }
}
