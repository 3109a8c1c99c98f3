package com.oblabex.pianoview.entity;

/**
 * A built-in theme by drawable ids: background, thumbnail, white key and black key.
 */
public class PianoTheme {
    public final int bg;
    public final int thumb;
    public final int whiteKey;
    public final int blackKey;
    public final String name;

    public PianoTheme(int bg, int thumb, int whiteKey, int blackKey, String name) {
        this.bg = bg;
        this.thumb = thumb;
        this.whiteKey = whiteKey;
        this.blackKey = blackKey;
        this.name = name;
    }
}
