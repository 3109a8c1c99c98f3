/*
 * Supplies the fixed catalogue of piano skins and resolves which one the user picked. getListTheme
 * builds a new list on each call, pairing background, thumbnail, white-key and black-key drawables
 * with a display name. getPianoTheme uses the saved preference value as an index into that list.
 * The order of entries therefore defines what each stored index means, so inserting or reordering
 * themes changes which theme a saved index selects.
 */
package com.oblabex.pianoview.utils;

import android.content.Context;

import com.lorleza.learnpiano.playmusic.instrument.R;
import com.oblabex.pianoview.entity.PianoTheme;

import java.util.ArrayList;
import java.util.List;

public class ThemePianoUtil {

    /**
     * Entries are not in drawable-number order: index 0 is set 0, indices 1 to 11 are sets 4 to
     * 14, and indices 12 to 14 are sets 1 to 3; e.g. a stored index of 12 yields the set-1
     * drawables named Classic 2.
     */
    public static List<PianoTheme> getListTheme() {
        List<PianoTheme> data = new ArrayList<>();
        data.add(new PianoTheme(R.drawable.bg_piano_0, R.drawable.thumb_0, R.drawable.white_0, R.drawable.black_0, "Classic 1"));
        data.add(new PianoTheme(R.drawable.bg_piano_4, R.drawable.thumb_4, R.drawable.white_4, R.drawable.black_4, "Wood 1"));
        data.add(new PianoTheme(R.drawable.bg_piano_5, R.drawable.thumb_5, R.drawable.white_5, R.drawable.black_5, "Star Night"));
        data.add(new PianoTheme(R.drawable.bg_piano_6, R.drawable.thumb_6, R.drawable.white_6, R.drawable.black_6, "Flame"));
        data.add(new PianoTheme(R.drawable.bg_piano_7, R.drawable.thumb_7, R.drawable.white_7, R.drawable.black_7, "Sakura"));
        data.add(new PianoTheme(R.drawable.bg_piano_8, R.drawable.thumb_8, R.drawable.white_8, R.drawable.black_8, "Wood 2"));
        data.add(new PianoTheme(R.drawable.bg_piano_9, R.drawable.thumb_9, R.drawable.white_9, R.drawable.black_9, "Ocean"));
        data.add(new PianoTheme(R.drawable.bg_piano_10, R.drawable.thumb_10, R.drawable.white_10, R.drawable.black_10, "Dawn"));
        data.add(new PianoTheme(R.drawable.bg_piano_11, R.drawable.thumb_11, R.drawable.white_11, R.drawable.black_11, "Sunset"));
        data.add(new PianoTheme(R.drawable.bg_piano_12, R.drawable.thumb_12, R.drawable.white_12, R.drawable.black_12, "Happy new year"));
        data.add(new PianoTheme(R.drawable.bg_piano_13, R.drawable.thumb_13, R.drawable.white_13, R.drawable.black_13, "Christmas"));
        data.add(new PianoTheme(R.drawable.bg_piano_14, R.drawable.thumb_14, R.drawable.white_14, R.drawable.black_14, "Happy new year 2"));
        data.add(new PianoTheme(R.drawable.bg_piano_1, R.drawable.thumb_1, R.drawable.white_1, R.drawable.black_1, "Classic 2"));
        data.add(new PianoTheme(R.drawable.bg_piano_2, R.drawable.thumb_2, R.drawable.white_2, R.drawable.black_2, "Classic 3"));
        data.add(new PianoTheme(R.drawable.bg_piano_3, R.drawable.thumb_3, R.drawable.white_3, R.drawable.black_3, "Classic 4"));
        return data;
    }

    /**
     * Falls back to a default built from the set-1 background and thumbnail with the generic key
     * drawables, labelled Classic 1, both when context is null and when the lookup throws.
     */
    public static PianoTheme getPianoTheme(Context context) {
        if (context == null)
            return new PianoTheme(R.drawable.bg_piano_1, R.drawable.thumb_1, R.drawable.white_piano_key, R.drawable.black_piano_key, "Classic 1");
        try {
            // An index outside 0..14 makes get throw IndexOutOfBoundsException, and the catch
            // turns that, or any failure reading the preference, into the same default; e.g. a
            // stored 15 returns the default instead of crashing.
            int id = PianoPrefUtils.getPrefThemePiano(context);
            return getListTheme().get(id);
        } catch (Exception e) {
            e.printStackTrace();
            return new PianoTheme(R.drawable.bg_piano_1, R.drawable.thumb_1, R.drawable.white_piano_key, R.drawable.black_piano_key, "Classic 1");
        }
    }
}
