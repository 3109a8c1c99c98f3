// Stand-in for an InMobi SDK internal media player listener (shrunk name; not served): no ad is
// shown, so no player of it completes or fails.
package com.inmobi.media;

import android.media.MediaPlayer;

public class v8_2 {
    public static void a(v8_2 target, MediaPlayer player) {}

    /** Reports the error as handled. */
    public static boolean a(v8_2 target, MediaPlayer player, int what, int extra) {
        return true;
    }

    /** Reports the info event as not handled. */
    public static boolean b(v8_2 target, MediaPlayer player, int what, int extra) {
        return false;
    }
}
