/*
 * Click handler for a RewardDialog that offers a lesson: code 0 starts a rewarded ad and any other
 * code unlocks everything. Both branches log an event with LessonTrackingParams built from the
 * dialog, the CategoryLesson and a marker, 2 for the ad and 1 for unlock-all.
 */
package app.popup;

import android.view.View;

import androidx.core.widget.ContentLoadingProgressBar;

import app.analytics.AnalyticsTracker;
import category.CategoryLesson;
import app.widget.VisibilityRunnable;

public final class RewardedAdClickListener implements View.OnClickListener {

    public final int action;
    public final RewardDialog dialog;
    public final CategoryLesson callback;

    public RewardedAdClickListener(RewardDialog _dialog, CategoryLesson categoryLesson, int _action) {
        action = _action;
        dialog = _dialog;
        callback = categoryLesson;
    }

    @Override public final void onClick(View v) {
        CategoryLesson category = callback;
        RewardDialog dialog = this.dialog;

        switch (action){
            case 0:{
                AnalyticsTracker.logEventWithParams("popup_lesson_ad_click_watch_ad", new LessonTrackingParams(dialog, category, 2));

                // The loading overlay is shown and a runnable is posted to the progress bar before
                // the ad request is made.
                View layout = dialog.getPrimaryBinding().layoutLoadingRewardedAd;
                layout.setVisibility(View.VISIBLE);
                ContentLoadingProgressBar progressBar = dialog.getPrimaryBinding().progressBarLoading;
                VisibilityRunnable runnable = new VisibilityRunnable(progressBar, 2);
                progressBar.post(runnable);

                // UnlockLessonFunction mode 1 goes in as the first callback and mode 2 as the
                // second; mode 1 reports the earned reward and mode 2 hides this overlay again.
                dialog.loadAndShowReward(new UnlockLessonFunction(dialog, 1), new UnlockLessonFunction(dialog, 2));
                break;
            }
            default:{
                AnalyticsTracker.logEventWithParams("popup_lesson_ad_unlock_all", new LessonTrackingParams(dialog, category, 1));

                ((UnlockLessonListener) dialog.getEvent()).onUnlockAll();
                // Dismiss runs only after onUnlockAll returns; a getEvent that is not an
                // UnlockLessonListener throws at the cast and leaves the dialog open.
                dialog.dismiss();
                break;
            }
        }
    }
}
