package com.oblabex.pianoview.entity;

import android.graphics.drawable.Drawable;

/**
 * One key. keyDrawable is drawn while the key is up and pressedDrawable while it is down; both
 * carry the key's bounds in the keyboard's own coordinates (before scrolling).
 */
public class PianoKey {
    private final Piano.PianoKeyType type;
    private final int group;
    private final int positionOfGroup;
    private final Piano.PianoVoice voice;
    /**
     * Index among the keys of the same type, from 0 at the lowest.
     */
    private final int index;
    /**
     * Asset path of the standard sound.
     */
    private final String voiceIdStandard;
    /**
     * File path of the key's custom sound, read when a custom sound pack is loaded.
     */
    public String voiceIdAD;
    /**
     * File name, in the cache directory, of the standard sound used on Huawei devices.
     */
    public String voiceIdStandardForHuawei;
    private Drawable keyDrawable;
    private Drawable pressedDrawable;
    private boolean pressed;

    public PianoKey(Piano.PianoKeyType type, int group, int positionOfGroup, Piano.PianoVoice voice, int index, String voiceIdStandard) {
        this.type = type;
        this.group = group;
        this.positionOfGroup = positionOfGroup;
        this.voice = voice;
        this.index = index;
        this.voiceIdStandard = voiceIdStandard;
    }

    public Piano.PianoKeyType getType() {
        return type;
    }

    public int getGroup() {
        return group;
    }

    public int getPositionOfGroup() {
        return positionOfGroup;
    }

    public Piano.PianoVoice getVoice() {
        return voice;
    }

    public int getIndex() {
        return index;
    }

    public String getVoiceIdStandard() {
        return voiceIdStandard;
    }

    public Drawable getKeyDrawable() {
        return keyDrawable;
    }

    public void setKeyDrawable(Drawable keyDrawable) {
        this.keyDrawable = keyDrawable;
    }

    public Drawable getPressedDrawable() {
        return pressedDrawable;
    }

    public void setPressedDrawable(Drawable pressedDrawable) {
        this.pressedDrawable = pressedDrawable;
    }

    public boolean isPressed() {
        return pressed;
    }

    public void setPressed(boolean pressed) {
        this.pressed = pressed;
    }
}
