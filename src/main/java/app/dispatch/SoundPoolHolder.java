/*
 * Holds the one shared SoundPool and its loading state for PianoSoundManager and
 * SoundLoadListener, created lazily on the first getInstance call.
 */
package app.dispatch;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

public final class SoundPoolHolder {
    public static volatile SoundPoolHolder instance;
    public long lastProgressTime;
    public int streamId;
    public int loadId;
    public boolean loading;
    public SoundPool soundPool;
    public boolean released = false;
    public final SparseIntArray loadedSounds = new SparseIntArray();
    public final SparseIntArray pendingSounds = new SparseIntArray();
    public int loadedCount = 0;

    public SoundPoolHolder(int i) {
        // Content type 2 and usage 1 are the AudioAttributes values for music and media, and i
        // caps the number of simultaneous streams.
        SoundPool soundPoolBuild = new SoundPool.Builder().setMaxStreams(i).setAudioAttributes(new AudioAttributes.Builder().setContentType(2).setUsage(1).build()).build();
        this.soundPool = soundPoolBuild;
        this.streamId = -1;
        this.loadId = -1;
        this.loading = false;
        this.released = false;
        this.loadedCount = 0;
    }

    /**
     * The argument matters only on first creation; later calls return the existing holder until
     * release sets instance to null.
     */
    public static SoundPoolHolder getInstance(int i) {
        if (instance == null) {
            instance = new SoundPoolHolder(i);
        }
        return instance;
    }
}
