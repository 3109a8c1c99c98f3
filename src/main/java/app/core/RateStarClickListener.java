/*
 * Click handler for one rating star. It logs the same tracking event with a per-star parameter
 * object, then passes that star's rating to the RateDialog.
 */
package app.core;

import android.view.View;

import com.tech.libAds.utils.Tracking;

import app.action.AdCallbackDispatcher;

public final class RateStarClickListener implements View.OnClickListener {
    // Selects which star this listener stands for
    public final int variant;
    public final RateDialog listener;

    public RateStarClickListener(RateDialog listener, int index) {
        this.variant = index;
        this.listener = listener;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Variants 0, 1 and 2 map to ratings 1, 2 and 3; any other variant gives 4. The event is
        // logged before updateRating, so it is recorded even if updateRating throws.
        switch (this.variant) {
            case 0:
                Tracking.logEvent("app_rate_click_btn_star", new StarParamSetter(3));
                this.listener.updateRating(1);
                return;
            case 1:
                Tracking.logEvent("app_rate_click_btn_star", new StarParamSetter(2));
                this.listener.updateRating(2);
                return;
            case 2:
                Tracking.logEvent("app_rate_click_btn_star", new AdCallbackDispatcher(29));
                this.listener.updateRating(3);
                return;
            default:
                Tracking.logEvent("app_rate_click_btn_star", new StarParamSetter(0));
                this.listener.updateRating(4);
                return;
        }
    }
}
