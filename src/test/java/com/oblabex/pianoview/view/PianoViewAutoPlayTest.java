/*
 * Schedules two notes on a PianoView with autoPlay and steps Robolectric's main-looper clock in
 * 500 ms jumps. After each jump it checks which key is pressed and that the autoPlaying flag stays
 * set until the last note is released. The listener must hear start at once and end only after
 * that release.
 */
package com.oblabex.pianoview.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.oblabex.pianoview.entity.AutoPlayEntity;
import com.oblabex.pianoview.entity.Piano;
import com.oblabex.pianoview.entity.PianoKey;
import com.oblabex.pianoview.listener.OnPianoAutoPlayListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PianoViewAutoPlayTest {
    @Test
    public void playsEachNoteAtItsTimeAndTellsTheEnd() {
        PianoView view = new PianoView(RuntimeEnvironment.getApplication());
        // initPiano builds the key groups read below; the view is never measured or laid out here.
        view.initPiano();
        List<String> calls = new ArrayList<>();
        view.setAutoPlayListener(new OnPianoAutoPlayListener() {
            @Override
            public void onPianoAutoPlayStart() {
                calls.add("start");
            }

            @Override
            public void onPianoAutoPlayEnd() {
                calls.add("end");
            }

            @Override
            public void onScroll(int scrollWidth) {
            }
        });
        // These are indexes 0 and 2 of group 4's white keys, the same group and positions the two
        // AutoPlayEntity values name.
        PianoKey c4 = view.piano.getWhitePianoKeys().get(4)[0];
        PianoKey e4 = view.piano.getWhitePianoKeys().get(4)[2];

        view.autoPlay(Arrays.asList(
                new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 0, 500),
                new AutoPlayEntity(Piano.PianoKeyType.WHITE, 4, 2, 1000)));
        // Start is reported during the autoPlay call itself, before any time passes.
        assertEquals(Arrays.asList("start"), calls);

        // idleFor moves the fake clock and runs every message due by then; at 500 ms only the
        // first key is down.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(c4.isPressed());
        assertFalse(e4.isPressed());

        // At 1000 ms the first key is up and the second is down, and play has not ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(c4.isPressed());
        assertTrue(e4.isPressed());
        assertTrue(view.autoPlaying);

        // By 1500 ms the second key is released, the flag is cleared and end has been reported
        // once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(e4.isPressed());
        assertFalse(view.autoPlaying);
        assertEquals(Arrays.asList("start", "end"), calls);
    }
}
