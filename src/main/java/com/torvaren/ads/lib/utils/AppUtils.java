package com.torvaren.ads.lib.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

public final class AppUtils {
    private AppUtils() {
    }

    /** The activity a context belongs to, looking through context wrappers; null when none. */
    public static Activity getActivityFromContext(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
