/*
 * Saves a chosen theme and closes the theme screen; it is run as a Kotlin `Function0` callback.
 * Mode 0 treats the activity as `DrumThemeActivity` and the item as `DrumTheme`. Any other mode
 * treats them as `GuitarThemeActivity` and `GuitarTheme`. Each branch stores the theme id, logs an
 * analytics value and finishes the activity.
 */
package app.drum.ui;

import android.content.SharedPreferences;

import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2;
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity;
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity;
import com.lorleza.learnpiano.playmusic.instrument.model.DrumTheme;
import com.lorleza.learnpiano.playmusic.instrument.model.GuitarTheme;

import app.analytics.AnalyticsLogger;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.prefs.AppPrefs;

public final class ThemeSelectAction implements Function0 {
    public final int mode;
    public final BaseActivity2 activity;
    /**
     * Must be a `DrumTheme` when mode is 0 and a `GuitarTheme` otherwise, or the cast in `invoke`
     * throws.
     */
    public final Object item;
    /**
     * Used only in the analytics label; for example, 3 gives "Style_3".
     */
    public final int styleIndex;

    public ThemeSelectAction(BaseActivity2 activity, Object item, int styleIndex, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.item = item;
        this.styleIndex = styleIndex;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                DrumThemeActivity drumThemeActivity = (DrumThemeActivity) this.activity;
                AppPrefs drumPrefs = AppPrefs.getInstance(drumThemeActivity);
                DrumTheme drumTheme = (DrumTheme) this.item;
                int id = drumTheme.getId();
                SharedPreferences.Editor editor = drumPrefs.editor;
                // This is the key `DrumThemes.loadSavedTheme` reads back.
                editor.putInt("KEY_THEME_DRUM", id);
                // `apply` writes asynchronously but updates the in-memory preferences at once, so
                // a screen reading the value after `finish` sees the new id.
                editor.apply();
                AnalyticsLogger.logEventValue("on_style_drum_clicked", "Style_" + this.styleIndex);
                drumThemeActivity.finish();
                return Unit.INSTANCE;
            default:
                GuitarThemeActivity guitarThemeActivity = (GuitarThemeActivity) this.activity;
                AppPrefs guitarPrefs = AppPrefs.getInstance(guitarThemeActivity);
                GuitarTheme guitarTheme = (GuitarTheme) this.item;
                int id2 = guitarTheme.getId();
                SharedPreferences.Editor editor2 = guitarPrefs.editor;
                // A separate key from the drum one, so drum and guitar choices are stored
                // independently.
                editor2.putInt("KEY_THEME_GUITAR", id2);
                editor2.apply();
                AnalyticsLogger.logEventValue("SCREEN_STYLE_GUITAR_SCROLL_THEME", "Style_" + this.styleIndex);
                guitarThemeActivity.finish();
                return Unit.INSTANCE;
        }
    }
}
