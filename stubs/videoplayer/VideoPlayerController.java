// Stand-in for the ad SDK's MediaPlayer video player (not served): its position, its listener, its
// retry flag and restart. No ad is ever shown, so no such player exists at run time.
package videoplayer;

public class VideoPlayerController {
    public interface Listener {
        void onPlaybackFinished();
    }

    public int currentPosition;
    public Listener listener;
    public boolean retryOnError;

    public void restart() {}
}
