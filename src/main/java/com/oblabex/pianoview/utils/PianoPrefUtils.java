package com.oblabex.pianoview.utils;

import android.content.Context;

/**
 * The piano's saved choices, in the app's SHARE_PREFERENCES file.
 */
public class PianoPrefUtils {
    /**
     * Index of the built-in theme in ThemePianoUtil.getListTheme; 0 until one is chosen.
     */
    public static int getPrefThemePiano(Context context) {
        return context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getInt("PREF_THEME_PIANO", 0);
    }
}
