// Stand-in for a Facebook SDK helper (shrunk name; the SDK is not served) that the piano screen calls to get a drawable: it reads the app's own drawable.
package com.facebook.appevents;

import android.content.Context;
import android.graphics.drawable.Drawable;
import androidx.core.content.ContextCompat;

public final class h_2 {
    private h_2() {}
    public static Drawable k(Context context, int resId) { return ContextCompat.getDrawable(context, resId); }
}
