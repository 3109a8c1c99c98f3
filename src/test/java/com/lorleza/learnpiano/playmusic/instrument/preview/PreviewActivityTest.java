package com.lorleza.learnpiano.playmusic.instrument.preview;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.lorleza.learnpiano.playmusic.instrument.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreviewActivityTest {

    @Test
    public void closeEndsThePreview() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PreviewActivity.class)
                .putExtra("BUNDLE_FILE_TITLE", "My song")
                .putExtra("BUNDLE_IS_PIANO_RECORD", true);
        PreviewActivity activity = Robolectric.buildActivity(PreviewActivity.class, intent).setup().get();
        activity.findViewById(R.id.tvRecordList).performClick();
        assertTrue(activity.isFinishing());
    }
}
