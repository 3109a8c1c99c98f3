// Stand-in for Google Mobile Ads mediation (not served): the events a mediated native ad reports.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdCallback extends MediationAdCallback {
    void onVideoComplete();
}
