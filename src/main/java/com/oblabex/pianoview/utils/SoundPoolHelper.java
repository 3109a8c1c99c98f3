/*
 * Holds one shared SoundPool set up for media music playback, plus the bookkeeping callers need
 * while loading key sounds: a load counter, loading and finished flags, white-key and black-key
 * sound-id maps, a min/max sound id range and a stored timestamp. Callers get the instance through
 * getInstance and then drive these values through the setters and incrementLoadNum, since the
 * class only changes them itself at construction and release.
 */
package com.oblabex.pianoview.utils;

import android.media.AudioAttributes;
import android.media.SoundPool;
import android.util.SparseIntArray;

public class SoundPoolHelper {
    private SoundPool pool;
    private boolean isLoading;
    private boolean isLoadFinish;
    private int loadNum;
    private final SparseIntArray whiteKeyMusics = new SparseIntArray();
    private final SparseIntArray blackKeyMusics = new SparseIntArray();
    /**
     * Both bounds start at -1 and stay there until a caller sets them.
     */
    private int minSoundId = -1;
    private int maxSoundId = -1;
    private int maxStream;
    private long currentTime;
    public volatile static SoundPoolHelper mInstance = null;

    /**
     * maxStream caps how many sounds the pool plays at once, and loading state starts cleared with
     * a zero count.
     */
    private SoundPoolHelper(int maxStream) {
        this.maxStream = maxStream;
        pool = new SoundPool.Builder().setMaxStreams(maxStream).setAudioAttributes(
                        new AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                                .setUsage(AudioAttributes.USAGE_MEDIA).build())
                .build();
        loadNum = 0;
        isLoading = false;
        isLoadFinish = false;
    }

    /**
     * Only the first call after creation or release builds the pool, so maxSteam is ignored while
     * an instance exists; e.g. getInstance(10) then getInstance(4) both return a pool limited to
     * 10 streams.
     */
    public static SoundPoolHelper getInstance(int maxSteam) {
        if (mInstance == null) {
            mInstance = new SoundPoolHelper(maxSteam);
        }
        return mInstance;
    }

    public SoundPool getPool() {
        return pool;
    }

    public int getLoadNum() {
        return loadNum;
    }

    public void incrementLoadNum() {
        loadNum++;
    }

    public boolean isLoadFinish() {
        return isLoadFinish;
    }

    public boolean isLoading() {
        return isLoading;
    }

    public void setIsLoadFinish(boolean isLoadFinish) {
        this.isLoadFinish = isLoadFinish;
    }

    public void setIsLoading(boolean isLoading) {
        this.isLoading = isLoading;
    }

    public SparseIntArray getWhiteKeyMusics() {
        return whiteKeyMusics;
    }

    public SparseIntArray getBlackKeyMusics() {
        return blackKeyMusics;
    }

    public int getMinSoundId() {
        return minSoundId;
    }

    public void setMinSoundId(int minSoundId) {
        this.minSoundId = minSoundId;
    }

    public int getMaxSoundId() {
        return maxSoundId;
    }

    public void setMaxSoundId(int maxSoundId) {
        this.maxSoundId = maxSoundId;
    }

    public long getCurrentTime() {
        return currentTime;
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    /**
     * Drops the pool reference, empties both key maps and clears the singleton, so the next
     * getInstance call builds a fresh helper with new flags and a zero load count.
     */
    public void release() {
        pool = null;
        whiteKeyMusics.clear();
        blackKeyMusics.clear();
        mInstance = null;
    }
}
