/*
 * One click listener class serves several buttons of NewYearHomeFragment, and the action code
 * given at construction picks which HomeActivity callback runs. Each click asks the fragment for
 * its HomeActivity at click time, so the listener never holds the activity itself. If the fragment
 * returns null, the click is dropped.
 */
package app.home;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

public final class HomeBannerClickListener implements View.OnClickListener {
    public final int action;
    public final NewYearHomeFragment fragment;

    public HomeBannerClickListener(NewYearHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 3 pick piano, guitar, saxophone and drum set; any other value, for example 4
        // or -1, falls through to the theme callback.
        switch (this.action) {
            case 0: {
                HomeActivity activity = this.fragment.getHomeActivity();
                // This null check covers a click that arrives when the fragment has no
                // HomeActivity, so nothing runs and nothing throws.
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
                HomeActivity homeActivity = this.fragment.getHomeActivity();
                if (homeActivity != null) {
                    homeActivity.onDrumsetClicked();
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
