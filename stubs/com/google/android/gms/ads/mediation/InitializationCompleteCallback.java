// Stand-in for Google Mobile Ads mediation (not served): an adapter's initialization callback.
package com.google.android.gms.ads.mediation;

public interface InitializationCompleteCallback {
    void onInitializationSucceeded();
    void onInitializationFailed(String error);
}
