/*
 * Reads piano theme lists from JSON assets, one file per category, through AdConfig.readAsset.
 * Each list is parsed with Gson into PianoThemeNew objects and sorted with a comparator built from
 * a category-specific argument. getPianoTheme picks a category from the seasonal ids saved in
 * SharedPreferences. getSelectedTheme then looks that id up in the category's list, falling back
 * to the regular selection or the built-in default theme. Every call rereads and reparses its
 * asset; nothing is cached.
 */
package com.oblabex.pianoview.utils;

import android.content.Context;

import com.oblabex.pianoview.entity.PianoThemeNew;
import com.google.gson.Gson;

import app.dispatch.SortComparator;
import assets.AdConfig;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class PianoThemeLoader {
    /**
     * Linear search of the regular list; the first match wins, so duplicate ids resolve to the
     * earlier one in sorted order. An unknown id (for example 99 when the list holds ids 1 to 10)
     * or an empty list yields the default factory theme.
     */
    public static PianoThemeNew findThemeById(Context context, int id) {
        List<PianoThemeNew> themes = loadDefaultThemes(context);
        for (PianoThemeNew theme : themes) {
            if (theme.getId() == id) return theme;
        }
        return PianoThemeNew.PianoThemeNewDefault();
    }

    public static List<PianoThemeNew> loadChristmasThemes(Context context) {
        Gson gson = new Gson();
        String json = AdConfig.readAsset(context, "themes_christmas.json");

        // A null read gives an empty, modifiable list rather than null, so callers can iterate
        // without a check.
        if (json == null) return new ArrayList<>();

        // The anonymous TypeToken subclass keeps the generic List<PianoThemeNew> type at runtime,
        // so Gson builds theme objects rather than maps.
        Type type = new com.google.gson.reflect.TypeToken<List<PianoThemeNew>>() {
        }.getType();
        List<PianoThemeNew> themes = gson.fromJson(json, type);
        // The comparator argument differs per loader: 1 here, 0 for regular themes, 3 for New Year
        // and 2 for Ramadan.
        Collections.sort(themes, new SortComparator(1));
        return themes;
    }

    public static List<PianoThemeNew> loadDefaultThemes(Context context) {
        Gson gson = new Gson();
        String json = AdConfig.readAsset(context, "themes.json");

        if (json == null) return new ArrayList<>();

        Type type = new com.google.gson.reflect.TypeToken<List<PianoThemeNew>>() {
        }.getType();
        List<PianoThemeNew> themes = gson.fromJson(json, type);
        Collections.sort(themes, new SortComparator(0));
        return themes;

    }
    public static List<PianoThemeNew> loadNewYearThemes(Context context) {
        Gson gson = new Gson();
        String json = AdConfig.readAsset(context, "themes_newyear.json");

        if (json == null) return new ArrayList<>();

        Type type = new com.google.gson.reflect.TypeToken<List<PianoThemeNew>>() {
        }.getType();
        List<PianoThemeNew> themes = gson.fromJson(json, type);
        Collections.sort(themes, new SortComparator(3));
        return themes;

    }

    public static List<PianoThemeNew> loadRamadanThemes(Context context) {
        Gson gson = new Gson();
        String json = AdConfig.readAsset(context, "themes_ramadan.json");

        if (json == null) return new ArrayList<>();

        Type type = new com.google.gson.reflect.TypeToken<List<PianoThemeNew>>() {
        }.getType();
        List<PianoThemeNew> themes = gson.fromJson(json, type);
        Collections.sort(themes, new SortComparator(2));
        return themes;

    }

    /**
     * The piano's theme in the seasonal category in force: the one whose theme id is saved (applying
     * a seasonal or regular style clears the other ids), else the regular selection.
     */
    public static PianoThemeNew getPianoTheme(Context context) {
        android.content.SharedPreferences prefs = context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE);
        // Order matters: if more than one seasonal id were saved, Christmas beats New Year, which
        // beats Ramadan.
        if (prefs.getInt("PREF_THEME_CHRISTMAS_PIANO", -1) != -1) return getSelectedTheme(context, "christmas");
        if (prefs.getInt("PREF_THEME_NEW_YEAR_PIANO", -1) != -1) return getSelectedTheme(context, "newyear");
        if (prefs.getInt("PREF_THEME_RAMADAN_PIANO", -1) != -1) return getSelectedTheme(context, "ramadan");
        return getSelectedTheme(context, "piano");
    }

    // Seasonal categories use their own saved theme id; otherwise the regular selection is used
    public static PianoThemeNew getSelectedTheme(Context context,String category) {
        // A null context returns the default before any preference or asset access.
        if (context == null) return PianoThemeNew.PianoThemeNewDefault();
        try {
            List<PianoThemeNew> themes;
            int selectedId = -1;
            switch (category) {
                case "christmas":
                    // -1 means no seasonal choice was saved.
                    selectedId = context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getInt("PREF_THEME_CHRISTMAS_PIANO", -1);
                    if (selectedId != -1) {
                        themes = loadChristmasThemes(context);
                        for (PianoThemeNew t : themes) {
                            if (t.getId() == selectedId) return t;
                        }
                        // A saved seasonal id that is missing from its list gives the default
                        // theme, not the regular selection.
                        return PianoThemeNew.PianoThemeNewDefault();
                    } else {
                        // With no saved seasonal id, this falls back to the regular selection, the
                        // same as the default branch.
                        return findThemeById(context, PianoPrefUtils.getPrefThemePiano(context));
                    }
                case "newyear":
                    selectedId = context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getInt("PREF_THEME_NEW_YEAR_PIANO", -1);
                    if (selectedId != -1) {
                        themes = loadNewYearThemes(context);
                        for (PianoThemeNew t : themes) {
                            if (t.getId() == selectedId) return t;
                        }
                        return PianoThemeNew.PianoThemeNewDefault();
                    } else {
                        return findThemeById(context, PianoPrefUtils.getPrefThemePiano(context));
                    }
                case "ramadan":
                    selectedId = context.getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE).getInt("PREF_THEME_RAMADAN_PIANO", -1);
                    if (selectedId != -1) {
                        themes = loadRamadanThemes(context);
                        for (PianoThemeNew t : themes) {
                            if (t.getId() == selectedId) return t;
                        }
                        return PianoThemeNew.PianoThemeNewDefault();
                    } else {
                        return findThemeById(context, PianoPrefUtils.getPrefThemePiano(context));
                    }
                default:
                    return findThemeById(context, PianoPrefUtils.getPrefThemePiano(context));
            }
        } catch (Exception e) {
            // Any exception from reading, parsing or sorting is printed and falls through to the
            // default theme below.
            e.printStackTrace();
        }
        return PianoThemeNew.PianoThemeNewDefault();
    }

}
