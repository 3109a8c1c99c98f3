/*
 * Holds one piano skin: an id and index, name strings (such as "bg_piano_1") for the background,
 * the thumbnail, each white key's raised image by note C through B, one pressed white-key image
 * and the black key's up and down images, plus a display name, premium and dark flags and an
 * access type. Gson fills instances from theme JSON by binding keys to field names. The two static
 * factories build fixed fallback themes. equals and hashCode both cover every field, so two themes
 * are equal only when all their values match.
 */
package com.oblabex.pianoview.entity;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PianoThemeNew {
    /**
     * Key the loader matches a saved selection against; both factories below use 1.
     */
    private int id;
    /**
     * Set alongside id; both factories also give it 1.
     */
    private int index;
    private String bg;
    private String thumb;
    /**
     * Raised-key image per white note; the factories give all seven the same name, but theme JSON
     * may vary them note by note.
     */
    private String keyWhiteUpC;
    private String keyWhiteUpD;
    private String keyWhiteUpE;
    private String keyWhiteUpF;
    private String keyWhiteUpG;
    private String keyWhiteUpA;
    private String keyWhiteUpB;
    /**
     * One pressed image shared by every white key, unlike the per-note raised images above.
     */
    private String keyWhiteDown;
    private String keyBlackUp;
    private String keyBlackDown;
    private String name;
    /**
     * Gson binds JSON keys to field names, so the JSON key for this flag is "isPremium" even
     * though the setter is setPremium.
     */
    private boolean isPremium;
    private boolean isDark;
    /**
     * The serialized name equals the field name, so JSON uses "accessType"; its string values map
     * through the names declared on ThemeAccessType.
     */
    @SerializedName("accessType")
    private ThemeAccessType accessType;

    /**
     * Gson builds instances through this constructor, so any key missing from the JSON leaves its
     * field at null, 0 or false.
     */
    public PianoThemeNew() {

    }


    /**
     * Only the id is set; every other field stays null, 0 or false.
     */
    public PianoThemeNew(int id) {
        this.id = id;
    }

    /**
     * Arguments follow the field order, with isPremium before isDark and accessType last.
     */
    public PianoThemeNew(int id,int index, String bg, String thumb, String keyWhiteUpC, String keyWhiteUpD, String keyWhiteUpE, String keyWhiteUpF, String keyWhiteUpG, String keyWhiteUpA, String keyWhiteUpB, String keyWhiteDown, String keyBlackUp, String keyBlackDown, String name, boolean isPremium, boolean isDark,ThemeAccessType accessType) {
        this.id = id;
        this.index = index;
        this.bg = bg;
        this.thumb = thumb;
        this.keyWhiteUpC = keyWhiteUpC;
        this.keyWhiteUpD = keyWhiteUpD;
        this.keyWhiteUpE = keyWhiteUpE;
        this.keyWhiteUpF = keyWhiteUpF;
        this.keyWhiteUpG = keyWhiteUpG;
        this.keyWhiteUpA = keyWhiteUpA;
        this.keyWhiteUpB = keyWhiteUpB;
        this.keyWhiteDown = keyWhiteDown;
        this.keyBlackUp = keyBlackUp;
        this.keyBlackDown = keyBlackDown;
        this.name = name;
        this.isPremium = isPremium;
        this.isDark = isDark;
        this.accessType = accessType;
    }

    /**
     * Fallback returned whenever a lookup misses or fails. isDark is never set, so it stays false.
     * It shares id 1 with the lesson theme, so code that compares only ids cannot tell the two
     * apart.
     */
    public static PianoThemeNew PianoThemeNewDefault() {
        PianoThemeNew pianoThemeNew = new PianoThemeNew();
        pianoThemeNew.setId(1);
        pianoThemeNew.setIndex(1);
        pianoThemeNew.setBg("bg_piano_1");
        pianoThemeNew.setThumb("thumb_1");
        pianoThemeNew.setKeyWhiteUpC("ic_piano_white_up");
        pianoThemeNew.setKeyWhiteUpD("ic_piano_white_up");
        pianoThemeNew.setKeyWhiteUpE("ic_piano_white_up");
        pianoThemeNew.setKeyWhiteUpF("ic_piano_white_up");
        pianoThemeNew.setKeyWhiteUpG("ic_piano_white_up");
        pianoThemeNew.setKeyWhiteUpA("ic_piano_white_up");
        pianoThemeNew.setKeyWhiteUpB("ic_piano_white_up");

        pianoThemeNew.setKeyWhiteDown("ic_piano_white_down");
        pianoThemeNew.setKeyBlackUp("black_up_0");
        pianoThemeNew.setKeyBlackDown("black_down_0");
        pianoThemeNew.setName("Default");
        pianoThemeNew.setPremium(false);
        pianoThemeNew.setAccessType(ThemeAccessType.FREE);
        return pianoThemeNew;
    }
    /**
     * Same id, index and black-key names as the default, but a different background, thumbnail and
     * white-key names, so equals still separates the two.
     */
    public static PianoThemeNew PianoThemeNewLesson() {
        PianoThemeNew pianoThemeNew = new PianoThemeNew();
        pianoThemeNew.setId(1);
        pianoThemeNew.setIndex(1);
        pianoThemeNew.setBg("bg_piano_0");
        pianoThemeNew.setThumb("thumb_0");
        pianoThemeNew.setKeyWhiteUpC("white_up_0");
        pianoThemeNew.setKeyWhiteUpD("white_up_0");
        pianoThemeNew.setKeyWhiteUpE("white_up_0");
        pianoThemeNew.setKeyWhiteUpF("white_up_0");
        pianoThemeNew.setKeyWhiteUpG("white_up_0");
        pianoThemeNew.setKeyWhiteUpA("white_up_0");
        pianoThemeNew.setKeyWhiteUpB("white_up_0");

        pianoThemeNew.setKeyWhiteDown("white_down_0");
        pianoThemeNew.setKeyBlackUp("black_up_0");
        pianoThemeNew.setKeyBlackDown("black_down_0");
        pianoThemeNew.setName("Lesson");
        pianoThemeNew.setPremium(false);
        pianoThemeNew.setAccessType(ThemeAccessType.FREE);
        return pianoThemeNew;
    }

    /**
     * All 18 fields must match. Strings are compared with Objects.equals, so two nulls count as
     * equal. Because getClass is compared, an instance of a subclass never equals a plain
     * PianoThemeNew.
     */
    @Override
    public boolean equals(Object o) {
            if (o == null || getClass() != o.getClass()) return false;
            PianoThemeNew that = (PianoThemeNew) o;
            return id == that.id && index == that.index && isPremium == that.isPremium && isDark == that.isDark && Objects.equals(bg, that.bg) && Objects.equals(thumb, that.thumb) && Objects.equals(keyWhiteUpC, that.keyWhiteUpC) && Objects.equals(keyWhiteUpD, that.keyWhiteUpD) && Objects.equals(keyWhiteUpE, that.keyWhiteUpE) && Objects.equals(keyWhiteUpF, that.keyWhiteUpF) && Objects.equals(keyWhiteUpG, that.keyWhiteUpG) && Objects.equals(keyWhiteUpA, that.keyWhiteUpA) && Objects.equals(keyWhiteUpB, that.keyWhiteUpB) && Objects.equals(keyWhiteDown, that.keyWhiteDown) && Objects.equals(keyBlackUp, that.keyBlackUp) && Objects.equals(keyBlackDown, that.keyBlackDown) && Objects.equals(name, that.name) && accessType == that.accessType;
    }

    /**
     * Hashes the same 18 fields that equals compares, so equal themes get equal hashes and work as
     * set or map keys.
     */
    @Override
    public int hashCode() {
        return Objects.hash(id,index, bg, thumb, keyWhiteUpC, keyWhiteUpD, keyWhiteUpE, keyWhiteUpF, keyWhiteUpG, keyWhiteUpA, keyWhiteUpB, keyWhiteDown, keyBlackUp, keyBlackDown, name, isPremium, isDark, accessType);
    }

    public ThemeAccessType getAccessType() {
        return accessType;
    }

    public String getBg() {
        return bg;
    }

    public int getId() {
        return id;
    }
    public int getIndex() {
        return index;
    }

    public String getKeyBlackDown() {
        return keyBlackDown;
    }

    public String getKeyBlackUp() {
        return keyBlackUp;
    }

    public String getKeyWhiteDown() {
        return keyWhiteDown;
    }

    public String getKeyWhiteUpA() {
        return keyWhiteUpA;
    }

    public String getKeyWhiteUpB() {
        return keyWhiteUpB;
    }

    public String getKeyWhiteUpC() {
        return keyWhiteUpC;
    }

    public String getKeyWhiteUpD() {
        return keyWhiteUpD;
    }

    public String getKeyWhiteUpE() {
        return keyWhiteUpE;
    }

    public String getKeyWhiteUpF() {
        return keyWhiteUpF;
    }

    public String getKeyWhiteUpG() {
        return keyWhiteUpG;
    }

    public String getName() {
        return name;
    }

    public String getThumb() {
        return thumb;
    }

    public boolean isDark() {
        return isDark;
    }

    /**
     * Independent of accessType; nothing in this class keeps the flag and the enum in step, though
     * both factories pair false with FREE.
     */
    public boolean isPremium() {
        return isPremium;
    }

    public void setAccessType(ThemeAccessType accessType) {
        this.accessType = accessType;
    }

    public void setBg(String bg) {
        this.bg = bg;
    }

    public void setDark(boolean dark) {
        isDark = dark;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setKeyBlackDown(String keyBlackDown) {
        this.keyBlackDown = keyBlackDown;
    }

    public void setKeyBlackUp(String keyBlackUp) {
        this.keyBlackUp = keyBlackUp;
    }

    public void setKeyWhiteDown(String keyWhiteDown) {
        this.keyWhiteDown = keyWhiteDown;
    }

    public void setKeyWhiteUpA(String keyWhiteUpA) {
        this.keyWhiteUpA = keyWhiteUpA;
    }

    public void setKeyWhiteUpB(String keyWhiteUpB) {
        this.keyWhiteUpB = keyWhiteUpB;
    }

    public void setKeyWhiteUpC(String keyWhiteUpC) {
        this.keyWhiteUpC = keyWhiteUpC;
    }

    public void setKeyWhiteUpD(String keyWhiteUpD) {
        this.keyWhiteUpD = keyWhiteUpD;
    }

    public void setKeyWhiteUpE(String keyWhiteUpE) {
        this.keyWhiteUpE = keyWhiteUpE;
    }

    public void setKeyWhiteUpF(String keyWhiteUpF) {
        this.keyWhiteUpF = keyWhiteUpF;
    }

    public void setKeyWhiteUpG(String keyWhiteUpG) {
        this.keyWhiteUpG = keyWhiteUpG;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPremium(boolean premium) {
        isPremium = premium;
    }

    public void setThumb(String thumb) {
        this.thumb = thumb;
    }
}
