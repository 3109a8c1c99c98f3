// Stand-in for the ad SDK video player's constants (not served): its log tag.
package videoplayer;

public class PlayerConstants {
    public static final String TAG = "VideoPlayer";
}
