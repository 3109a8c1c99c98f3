// Stand-in for the ad SDK video player's logger (not served): logs to logcat.
package videoplayer;

import android.util.Log;

public class PlayerLogger {
    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
