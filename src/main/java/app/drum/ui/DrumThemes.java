/*
 * Holds the fixed set of drum themes and restores the user's saved choice from preferences.
 * `loadSavedTheme` reads the stored id and returns the matching theme from `themes`. It falls back
 * to `defaultTheme` when nothing matches or the lookup throws, so it never returns null.
 */
package app.drum.ui;

import androidx.appcompat.app.AppCompatActivity;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.lorleza.learnpiano.playmusic.instrument.model.DrumTheme;

import java.util.Iterator;
import java.util.List;

import app.prefs.AppPrefs;
import kotlin.collections.CollectionsKt;

public abstract class DrumThemes {
    /**
     * Theme id 1, used both as the stored-id default and as the fallback result. The arguments
     * after the name are drawable resources in the `DrumTheme` constructor's order, and several
     * slots reuse the same image.
     */
    public static final DrumTheme defaultTheme = new DrumTheme(1, "Vibrant Day", R.drawable.thumb_drum_1, R.drawable.bg_drum_1, R.drawable.drum_crash_1, R.drawable.drum_crash_1, R.drawable.drum_crash_1, R.drawable.drum_ride, R.drawable.drum_ride, R.drawable.drum_bell_left, R.drawable.drum_bell_right, R.drawable.drum_tom_left_1, R.drawable.drum_tom_center_1, R.drawable.drum_tom_left_1, R.drawable.drum_block, R.drawable.drum_tambourine, R.drawable.drum_bass_left_1, R.drawable.drum_snare, R.drawable.drum_bass_left_1);
    /**
     * Five themes with ids 1 to 5. The first element is the same `defaultTheme` instance. Ids
     * should stay unique, because the lookup returns the first match.
     */
    public static final List themes = CollectionsKt.listOf(new DrumTheme[]{defaultTheme, new DrumTheme(2, "Hot Chilli", R.drawable.thumb_drum_2, R.drawable.bg_drum_2, R.drawable.drum_crash_2, R.drawable.drum_crash_2, R.drawable.drum_crash_2, R.drawable.drum_ride, R.drawable.drum_ride, R.drawable.drum_bell_left, R.drawable.drum_bell_right, R.drawable.drum_tom_left_2, R.drawable.drum_tom_center_2, R.drawable.drum_tom_left_2, R.drawable.drum_block, R.drawable.drum_tambourine, R.drawable.drum_bass_left_2, R.drawable.drum_snare, R.drawable.drum_bass_left_2), new DrumTheme(3, "Darker Side", R.drawable.thumb_drum_3, R.drawable.bg_drum_3, R.drawable.drum_crash_3, R.drawable.drum_crash_3, R.drawable.drum_crash_3, R.drawable.drum_ride, R.drawable.drum_ride, R.drawable.drum_bell_left, R.drawable.drum_bell_right, R.drawable.drum_tom_left_3, R.drawable.drum_tom_center_3, R.drawable.drum_tom_left_3, R.drawable.drum_block, R.drawable.drum_tambourine, R.drawable.drum_bass_left_3, R.drawable.drum_snare, R.drawable.drum_bass_left_3), new DrumTheme(4, "Street Vibe", R.drawable.thumb_drum_4, R.drawable.bg_drum_4, R.drawable.drum_crash_4, R.drawable.drum_crash_4, R.drawable.drum_crash_4, R.drawable.drum_ride, R.drawable.drum_ride, R.drawable.drum_bell_left, R.drawable.drum_bell_right, R.drawable.drum_tom_left_4, R.drawable.drum_tom_center_4, R.drawable.drum_tom_left_4, R.drawable.drum_block, R.drawable.drum_tambourine, R.drawable.drum_bass_left_4, R.drawable.drum_snare, R.drawable.drum_bass_right_4), new DrumTheme(5, "Concert Night", R.drawable.thumb_drum_5, R.drawable.bg_drum_5, R.drawable.drum_crash_5, R.drawable.drum_crash_5, R.drawable.drum_crash_5, R.drawable.drum_ride, R.drawable.drum_ride, R.drawable.drum_bell_left, R.drawable.drum_bell_right, R.drawable.drum_tom_left_5, R.drawable.drum_tom_center_5, R.drawable.drum_tom_left_5, R.drawable.drum_block, R.drawable.drum_tambourine, R.drawable.drum_bass_left_5, R.drawable.drum_snare, R.drawable.drum_bass_right_5)});

    /**
     * Returns the theme whose id is stored under `KEY_THEME_DRUM`, the key `ThemeSelectAction`
     * writes.
     */
    public static final DrumTheme loadSavedTheme(AppCompatActivity activity) {
        DrumTheme drumTheme = defaultTheme;
        try {
            AppPrefs appPrefs = AppPrefs.getInstance(activity);
            appPrefs.getClass();
            int id = drumTheme.getId();
            // With no saved value, the default theme's id (1) comes back, which then matches the
            // first list entry.
            int savedId = appPrefs.preferences.getInt("KEY_THEME_DRUM", id);
            // A linear scan that stops at the first theme whose id equals `savedId`, leaving
            // `found` null if the list runs out.
            Iterator it = themes.iterator();
            Object found;
            while (true) {
                if (!it.hasNext()) {
                    found = null;
                    break;
                }
                found = it.next();
                if (((DrumTheme) found).getId() == savedId) {
                    break;
                }
            }
            DrumTheme savedTheme = (DrumTheme) found;
            // A stale or unknown id such as 7 finds nothing, so the default theme is returned.
            return savedTheme == null ? drumTheme : savedTheme;
        } catch (Exception e) {
            e.printStackTrace();
            return drumTheme;
        }
    }
}
