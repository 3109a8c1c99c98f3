/*
 * Handles clicks on the lesson list screen, with action choosing the behavior: 0 moves to the
 * first tab, 1 moves to the second tab, and any other value closes the activity. Each tab click
 * does nothing when isFirstTabSelected shows that its tab is already current.
 */
package app.lesson;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity;
import com.tech.libAds.AdsSDK;

public final class LessonListClickListener implements View.OnClickListener {
    public final int action;
    public final PianoLessonListActivity activity;

    public LessonListClickListener(PianoLessonListActivity pianoLessonListActivity, int i) {
        this.action = i;
        this.activity = pianoLessonListActivity;
    }

    @Override
    public final void onClick(View view) {
        PianoLessonListActivity pianoLessonListActivity = this.activity;
        switch (this.action) {
            case 0:
                // Selecting the first tab is skipped when it is already showing.
                if (!pianoLessonListActivity.isFirstTabSelected) {
                    pianoLessonListActivity.selectFirstTab();
                    return;
                }
                return;
            case 1:
                if (pianoLessonListActivity.isFirstTabSelected) {
                    // When the second tab may not be opened yet, the next open-resume ad is
                    // suppressed, access is requested, and the tab stays unselected for now.
                    if (!pianoLessonListActivity.canOpenSecondTab()) {
                        AdsSDK.preventShowNextOpenResume();
                        pianoLessonListActivity.requestSecondTabAccess();
                        return;
                    } else {
                        pianoLessonListActivity.selectSecondTab();
                        return;
                    }
                }
                return;
            default:
                int i = PianoLessonListActivity.DEFAULT_VALUE;
                pianoLessonListActivity.finish();
                return;
        }
    }
}
