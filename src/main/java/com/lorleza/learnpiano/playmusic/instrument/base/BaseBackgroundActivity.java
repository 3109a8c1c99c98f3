/*
 * Base for activities that draw behind the system bars and show a user-chosen background. onCreate
 * sets the window appearance once: it uses an insets controller on API 30 and newer, and the
 * full-screen flag on older versions. onResume reapplies the saved background each time the
 * activity returns.
 */
package com.lorleza.learnpiano.playmusic.instrument.base;

import app.view.tree.InsetsController;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.lorleza.learnpiano.playmusic.instrument.R;

import androidx.core.view.WindowInsetsControllerCompat;

import app.prefs.AppPrefs;

public abstract class BaseBackgroundActivity extends BaseActivity {

    /**
     * Subclasses return the view that gets the background; returning null skips the update.
     */
    public abstract View getBackgroundView();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            new WindowInsetsControllerCompat(getWindow(), getWindow().getDecorView()).setAppearanceLightStatusBars(false);

            Window window = getWindow();
            View v = getWindow().getDecorView();
            InsetsController windowInsetsController = new InsetsController(window, v);
            windowInsetsController.applyTypes(7);

            windowInsetsController.configure();
        } else {
            // The value is also passed as the mask, so only the full-screen bit changes.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN
            );
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            View v = getBackgroundView();
            if (v != null) {
                // The stored value is a resource id and falls back to the default mipmap when none
                // is saved. Reading it on every resume picks up a change made on another screen.
                int currentBackground = AppPrefs.getInstance(this).preferences
                        .getInt("PREF_CURRENT_BACKGROUND", R.mipmap.bg_app_default);
                v.setBackgroundResource(currentBackground);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
