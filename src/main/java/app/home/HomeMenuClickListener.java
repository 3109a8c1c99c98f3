/*
 * Click listener for RamadanHomeFragment's buttons, where the integer fixed at construction
 * selects one of five HomeActivity callbacks. The activity is fetched from the fragment on every
 * click instead of being stored. A null activity makes the click a no-op.
 */
package app.home;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final RamadanHomeFragment fragment;

    public HomeMenuClickListener(RamadanHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes to piano, 1 to guitar, 2 to saxophone and 3 to drum set; every other code, for
        // example 7, opens the theme callback.
        switch (this.action) {
            case 0: {
                HomeActivity activity = this.fragment.getHomeActivity();
                // Skipping on null keeps a click that arrives while the fragment has no
                // HomeActivity from throwing a NullPointerException.
                if (activity != null) {
                    activity.onPianoClicked();
                }
                break;
            }
            case 1: {
                HomeActivity activity = this.fragment.getHomeActivity();
                if (activity != null) {
                    activity.onGuitarClicked();
                }
                break;
            }
            case 2: {
                HomeActivity activity = this.fragment.getHomeActivity();
                if (activity != null) {
                    activity.onSaxophoneClicked();
                }
                break;
            }
            case 3: {
                HomeActivity activity = this.fragment.getHomeActivity();
                if (activity != null) {
                    activity.onDrumsetClicked();
                }
                break;
            }
            default: {
                HomeActivity activity = this.fragment.getHomeActivity();
                if (activity != null) {
                    activity.onThemeClicked();
                }
            }
        }

    }
}
