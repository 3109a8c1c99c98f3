/*
 * Checks the lesson-finished screen under Robolectric. One test builds it from an intent that
 * carries a score and a show-next flag, then follows the next button to a result. The other builds
 * it with no extras and expects it to finish straight away.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolessonfinished;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PianoLessonFinishedActivityTest {

    @Test
    public void showsTheScoreAndGoesOnToTheNextLesson() {
        // The extra keys are written here as literals, so they must match the keys the activity
        // reads. A score of 85 is expected to show as the accuracy label followed by " 85%".
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PianoLessonFinishedActivity.class)
                .putExtra("LESSON_SCORE", 85).putExtra("LESSON_SHOW_NEXT", true);
        PianoLessonFinishedActivity activity = Robolectric.buildActivity(PianoLessonFinishedActivity.class, intent).setup().get();
        TextView score = activity.findViewById(R.id.tvTheTotalAccuracyOfTheLessonIs);
        assertEquals(activity.getString(R.string.the_total_accuracy_of_the_lesson_is) + " 85%", score.getText().toString());
        View next = activity.findViewById(R.id.btnNextLesson);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        // The next button both sets RESULT_OK and finishes the screen, and both effects are
        // checked. The shadow reports the code the activity passed to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void withoutAScoreTheScreenCloses() {
        // With no intent extras there is no score to show, so setup alone leaves the activity
        // finishing.
        PianoLessonFinishedActivity activity = Robolectric.buildActivity(PianoLessonFinishedActivity.class).setup().get();
        assertTrue(activity.isFinishing());
    }
}
