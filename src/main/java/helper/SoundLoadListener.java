package helper;

import android.media.SoundPool;
import android.view.View;

import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity;

/**
 * Counts the guitar screen's finished sample loads. Once the six open-string samples are in, the
 * loading cover hides and the strings and chord buttons respond (chordsMode 1).
 */
public final class SoundLoadListener implements SoundPool.OnLoadCompleteListener {
    public final GuitarScreenActivity activity;

    public SoundLoadListener(GuitarScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
        GuitarScreenActivity a = activity;
        a.loadState++;
        if (a.loadState == 6) {
            a.chordsMode = 1;
            a.runOnUiThread(() -> a.loadingLayout.setVisibility(View.GONE));
        }
    }
}
