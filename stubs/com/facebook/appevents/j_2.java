// Stand-in for a Facebook SDK check (shrunk name; the SDK is not served) that the lesson list asks before showing a lesson's lock badge: the SDK is never set up here, so it answers false.
package com.facebook.appevents;

import android.content.Context;

public final class j_2 {
    private j_2() {}
    public static boolean j(Context context) { return false; }
}
