/*
 * Plays one saxophone note per click. The listener stores the screen and a note index, and on each
 * click reads the matching sample id from the screen's fields and passes it to the screen's sound
 * pool.
 */
package listeners;

import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.saxophone.SaxoPhoneScreenActivity;

/**
 * Handles one saxophone note button; index picks the sample (soundId0 to soundId11) that plays.
 */
public final class NoteClickListener implements View.OnClickListener {
    public final SaxoPhoneScreenActivity activity;
    public final int index;

    public NoteClickListener(SaxoPhoneScreenActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public final void onClick(View view) {
        // Sample ids are read at click time, not when the listener is built, so ids the screen
        // loads after creating its listeners are still used.
        SaxoPhoneScreenActivity activity = this.activity;
        int soundId;
        // Any index outside 0 to 10, negative ones included, takes the default branch; index 12
        // plays soundId11, the same sample as index 11.
        switch (index) {
            case 0: soundId = activity.soundId0; break;
            case 1: soundId = activity.soundId1; break;
            case 2: soundId = activity.soundId2; break;
            case 3: soundId = activity.soundId3; break;
            case 4: soundId = activity.soundId4; break;
            case 5: soundId = activity.soundId5; break;
            case 6: soundId = activity.soundId6; break;
            case 7: soundId = activity.soundId7; break;
            case 8: soundId = activity.soundId8; break;
            case 9: soundId = activity.soundId9; break;
            case 10: soundId = activity.soundId10; break;
            default: soundId = activity.soundId11; break;
        }
        // Full volume on both channels, priority 0, no loop and normal rate.
        activity.soundPool.play(soundId, 1.0f, 1.0f, 0, 0, 1.0f);
    }
}
