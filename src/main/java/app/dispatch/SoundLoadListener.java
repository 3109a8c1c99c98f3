/*
 * Counts completed SoundPool loads for PianoSoundManager and reports progress and completion
 * through its handler.
 */
package app.dispatch;

import android.media.SoundPool;
import android.os.Handler;
import android.os.Message;

public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final PianoSoundManager soundManager;

    public SoundLoadListener(PianoSoundManager pianoSoundManager) {
        this.soundManager = pianoSoundManager;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        PianoSoundManager psm = this.soundManager;
        int idx = psm.poolIndex;
        // Every callback is counted, whatever its status.
        SoundPoolHolder.getInstance(idx).loadedCount++;
        // At 88 the pool is marked released, 100 percent and finish are posted, and the sample
        // stored under key 0 starts playing silently in an endless loop at rate 2.0.
        if (SoundPoolHolder.getInstance(idx).loadedCount == 88) {
            SoundPoolHolder.getInstance(idx).released = true;
            psm.handler.sendMessage(Message.obtain(psm.handler, 4, 100));
            psm.handler.sendEmptyMessage(2);
            try {
                SoundPoolHolder.getInstance(idx).soundPool.play(SoundPoolHolder.getInstance(idx).loadedSounds.get(0), 0.0f, 0.0f, 1, -1, 2.0f);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (System.currentTimeMillis() - SoundPoolHolder.getInstance(idx).lastProgressTime >= 10) {
            Handler h = psm.handler;
            h.sendMessage(Message.obtain(h, 4, Integer.valueOf((int) ((SoundPoolHolder.getInstance(idx).loadedCount / 88.0f) * 100.0f))));
            SoundPoolHolder.getInstance(idx).lastProgressTime = System.currentTimeMillis();
        }
    }
}
