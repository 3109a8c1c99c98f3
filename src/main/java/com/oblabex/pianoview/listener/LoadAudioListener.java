package com.oblabex.pianoview.listener;

/**
 * Loading of the key sounds; each call comes on the main thread.
 */
public interface LoadAudioListener {
    void onStartLoadAudio();

    /**
     * progress is the loaded share in percent.
     */
    void onDownloading(int progress);

    void onLoadAudioFail(Exception throwable);

    void onLoadAudioFinish();
}
