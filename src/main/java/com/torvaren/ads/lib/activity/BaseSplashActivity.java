/*
 * Abstract splash activity that answers the ActionAdsListener signal onNextActivity by calling
 * gotoMainActivity, which each concrete subclass implements to leave the splash.
 */
package com.torvaren.ads.lib.activity;

import android.os.Bundle;

import com.torvaren.ads.lib.callback.ActionAdsListener;

public abstract class BaseSplashActivity extends BaseActivity implements ActionAdsListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onNextActivity() {
        gotoMainActivity();
    }

    protected abstract void gotoMainActivity();
}
