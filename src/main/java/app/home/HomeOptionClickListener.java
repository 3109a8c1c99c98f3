/*
 * Routes clicks on ChristmasHomeFragment's buttons to HomeActivity, using the action code supplied
 * at construction to choose among piano, guitar, saxophone, drum set and theme. The fragment is
 * asked for its HomeActivity each time a click happens. When that lookup yields null, the click
 * has no effect.
 */
package app.home;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity;

public final class HomeOptionClickListener implements View.OnClickListener {
    public final int action;
    public final ChristmasHomeFragment fragment;

    public HomeOptionClickListener(ChristmasHomeFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 through 3 have their own case; any other code, negative ones included, ends in
        // onThemeClicked.
        switch (this.action) {
            case 0: {
                HomeActivity activity = this.fragment.getHomeActivity();
                // This guard drops a click that comes while the fragment has no HomeActivity,
                // instead of dereferencing null.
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
