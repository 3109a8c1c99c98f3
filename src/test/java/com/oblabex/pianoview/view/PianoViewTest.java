package com.oblabex.pianoview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.oblabex.pianoview.entity.Piano;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.listener.PianoEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PianoViewTest {
    private PianoView view;
    private final List<String> clicks = new ArrayList<>();

    @Before
    public void setUp() {
        view = new PianoView(RuntimeEnvironment.getApplication());
        view.setPianoListener(new PianoEventListener() {
            @Override
            public void onPianoKeyClick(Piano.PianoKeyType type, Piano.PianoVoice voice, int group, int positionOfGroup) {
                clicks.add(type + " " + voice + " " + group + "/" + positionOfGroup);
            }

            @Override
            public void onPianoScrolled(int progress) {
            }

            @Override
            public void onPianoInitFinish() {
            }
        });
        // At mdpi a white key is 61 px wide; black keys cover the top 60% of the 400 px height.
        view.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 800, 400);
    }

    private void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchingAKeyReportsItsNoteAndShowsItPressed() {
        PianoKey c1 = view.piano.getWhitePianoKeys().get(1)[0];

        // The third white key from the left (A0, B0, then C1), low enough to miss the black keys.
        touch(MotionEvent.ACTION_DOWN, 2 * 61 + 30, 350);
        assertEquals(1, clicks.size());
        assertEquals("WHITE DO 1/0", clicks.get(0));
        assertTrue(c1.isPressed());

        touch(MotionEvent.ACTION_UP, 2 * 61 + 30, 350);
        assertFalse(c1.isPressed());
    }

    @Test
    public void aTouchOverABlackKeyPlaysTheBlackKeyOnTop() {
        // The line between C1 and D1 at x = 183, in the upper part where C#1 lies over both.
        touch(MotionEvent.ACTION_DOWN, 3 * 61 + 5, 100);
        assertEquals("BLACK DO 1/0", clicks.get(0));
        assertTrue(view.piano.getBlackPianoKeys().get(1)[0].isPressed());
    }
}
