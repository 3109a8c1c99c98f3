package helper;

import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity;

/**
 * Loads the six open-string samples of the guitar screen off the main thread. SoundLoadListener
 * unlocks the strings once all of them have loaded; cancel() stops a load still running.
 */
public final class SoundLoader extends Thread {
    public final GuitarScreenActivity activity;
    public volatile boolean cancelled;

    public SoundLoader(GuitarScreenActivity activity) {
        this.activity = activity;
    }

    public void cancel() {
        cancelled = true;
    }

    @Override
    public void run() {
        GuitarScreenActivity a = activity;
        if (cancelled) return;
        a.defaultSound1 = a.loadSound("string_1.ogg");
        if (cancelled) return;
        a.defaultSound2 = a.loadSound("string_2.ogg");
        if (cancelled) return;
        a.defaultSound3 = a.loadSound("string_3.ogg");
        if (cancelled) return;
        a.defaultSound4 = a.loadSound("string_4.ogg");
        if (cancelled) return;
        a.defaultSound5 = a.loadSound("string_5.ogg");
        if (cancelled) return;
        a.defaultSound6 = a.loadSound("string_6.ogg");
    }
}
