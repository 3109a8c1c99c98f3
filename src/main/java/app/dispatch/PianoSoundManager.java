/*
 * Keeps one shared manager that loads the 88 piano samples into the shared SoundPoolHolder and
 * plays them. Loading runs on a cached thread pool; SoundLoadListener counts completions and posts
 * progress and finish codes to handler, a kind-0 MessageDispatcher on the main looper that relays
 * them to callback. Key presses go through the same pool only once every sample has loaded, and
 * release shuts the pool down and can tear down the sound pool as well.
 */
package app.dispatch;

import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;
import android.os.Message;

import com.oblabex.pianoview.entity.Piano;
import com.oblabex.pianoview.entity.PianoKey;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.RejectedExecutionException;

import app.analytics.AnalyticsLogger;
import common.AppFlags;
import listener.SongSelectListener;

public final class PianoSoundManager {
    public static PianoSoundManager instance;
    public SongSelectListener callback;
    public Context context;
    public ExecutorService executor = Executors.newCachedThreadPool();
    public final MessageDispatcher handler;
    public final int poolIndex;
    public final AudioManager audioManager;
    public float volume = 1.0f;

    public PianoSoundManager(Context context, SongSelectListener songSelectListener, int i) {
        new ArrayList();
        new ArrayList();
        this.context = context;
        this.callback = songSelectListener;
        // Kind 0 makes handleMessage forward what codes 1 to 4 to callback on the main thread.
        this.handler = new MessageDispatcher(this, context.getMainLooper(), 0);
        this.poolIndex = i;
        // Creates the holder if needed; i sets the stream limit only when the holder is first
        // built, since later calls return the existing one.
        SoundPoolHolder.getInstance(i);
        this.audioManager = (AudioManager) context.getSystemService("audio");
    }

    public static PianoSoundManager getInstance(Context context, SongSelectListener songSelectListener, int i) {
        // A new manager is built when none exists or the holder's pool has been released, and the
        // check is repeated under the class lock before building.
        if (instance == null || SoundPoolHolder.getInstance(i).soundPool == null) {
            synchronized (PianoSoundManager.class) {
                if (instance == null || SoundPoolHolder.getInstance(i).soundPool == null) {
                    instance = new PianoSoundManager(context, songSelectListener, i);
                }
            }
        } else if (instance.context == null) {
            instance = new PianoSoundManager(context, songSelectListener, i);
        }
        return instance;
    }

    public final void loadSounds(Piano piano) {
        int i = this.poolIndex;
        Handler mainHandler = this.handler;
        // Without a pool, context or executor, the caller is told at once that loading finished
        // (what 2).
        if (SoundPoolHolder.getInstance(i) == null || SoundPoolHolder.getInstance(i).soundPool == null || this.context == null || this.executor == null) {
            mainHandler.sendEmptyMessage(2);
            return;
        }
        if (piano != null) {
            // With 88 already loaded, 100 percent and finish are reported without reloading.
            if (SoundPoolHolder.getInstance(i).loadedCount >= 88) {
                mainHandler.sendMessage(Message.obtain(mainHandler, 4, 100));
                mainHandler.sendEmptyMessage(2);
            } else if (!SoundPoolHolder.getInstance(i).loading && !SoundPoolHolder.getInstance(i).released) {
                // Set before the work starts so a second call while loading, or after all samples
                // are in, starts nothing.
                SoundPoolHolder.getInstance(i).loading = true;
                SoundPoolHolder.getInstance(i).soundPool.setOnLoadCompleteListener(new SoundLoadListener(this));
                if (AppFlags.needsAssetCopy() || AppFlags.needsAssetUpdate()) {
                    Context context = this.context;
                    try {
                        String[] fileNames = context.getAssets().list("standard");
                        if (fileNames != null) {
                            for (String fileName : fileNames) {
                                // Each file under the standard asset folder is passed to
                                // AnalyticsLogger.copyAsset with its folder path and bare name; an
                                // IOException while listing skips the copy, but loading still goes
                                // ahead.
                                AnalyticsLogger.copyAsset(context, "standard/" + fileName, fileName);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // The piano is handed to a kind-1 DispatchRunnable on the executor.
                this.executor.execute(new DispatchRunnable(1, this, piano));
            }
        }
    }

    public final void playSound(int i) {
        int index = this.poolIndex;
        if (SoundPoolHolder.getInstance(index) == null || SoundPoolHolder.getInstance(index).soundPool == null) {
            return;
        }
        AudioManager audioManager = this.audioManager;
        if (audioManager != null) {
            audioManager.getStreamVolume(3);
            audioManager.getStreamMaxVolume(3);
        }
        // this.volume goes into the rate argument of SoundPool.play, while left and right volume
        // are fixed at 1.0, priority 1 and no loop.
        SoundPoolHolder.getInstance(index).soundPool.play(i, 1.0f, 1.0f, 1, 0, this.volume);
    }

    public final void playKey(PianoKey pianoKey) {
        // Presses are dropped until released turns true, which SoundLoadListener sets when the
        // 88th sample completes, and also for a null key or key type.
        if (pianoKey == null || this.executor == null || !SoundPoolHolder.getInstance(this.poolIndex).released || pianoKey.getType() == null) {
            return;
        }
        try {
            this.executor.execute(new DispatchRunnable(0, this, pianoKey));
        } catch (RejectedExecutionException e) {
            e.printStackTrace();
        }
    }

    public final void release(boolean z) {
        ExecutorService executorService = this.executor;
        if (executorService != null) {
            // shutdown stops new tasks but lets tasks already queued finish.
            executorService.shutdown();
        }
        this.context = null;
        // Only with z true is the SoundPool released and the holder singleton dropped, so the next
        // getInstance builds a fresh pool and the samples must be loaded again.
        if (z) {
            int i = this.poolIndex;
            if (SoundPoolHolder.getInstance(i) != null && SoundPoolHolder.getInstance(i).soundPool != null) {
                SoundPoolHolder.getInstance(i).soundPool.release();
                SoundPoolHolder.getInstance(i).soundPool = null;
                SoundPoolHolder.getInstance(i).loadedSounds.clear();
                SoundPoolHolder.getInstance(i).pendingSounds.clear();
                SoundPoolHolder.instance = null;
            }
        }
        // Clearing the singleton makes the next getInstance build a new manager with a new
        // executor.
        instance = null;
    }
}
