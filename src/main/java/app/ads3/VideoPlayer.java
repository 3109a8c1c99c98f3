/*
 * Common controls for a video player: playback, volume, size, release and a listener.
 */
package app.ads3;

public interface VideoPlayer {
    float getVolume();

    boolean isPlaying();

    void pause();

    void play();

    void prepare();

    void release();

    void setDimensions(int width, int height);

    void setListener(DownloadAsset adView);

    void stop();
}
