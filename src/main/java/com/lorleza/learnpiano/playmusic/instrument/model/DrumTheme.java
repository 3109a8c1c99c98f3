/*
 * Mutable value object for one drum theme: an id, a name, two ints named thumb and bg, and one int
 * for each drum piece, many of them paired as left and right. Data enters through the constructor
 * or setters and leaves through getters. Nothing is derived, validated or shared between
 * instances.
 */
package com.lorleza.learnpiano.playmusic.instrument.model;

public class DrumTheme {
    private int id;
    private String name;
    /**
     * thumb and bg are stored and returned as plain ints; nothing here checks or interprets them.
     */
    private int thumb;
    private int bg;
    /**
     * One int per piece: crash, ride, bell and bass come in left and right pairs, toms in left,
     * center and right, while hihat_open, block, tambourine and snare are single.
     */
    private int crash_left;
    private int hihat_open;
    private int crash_right;
    private int ride_left;
    private int ride_right;
    private int bell_left;
    private int bell_right;
    private int tom_left;
    private int tom_center;
    private int tom_right;
    private int block;
    private int tambourine;
    private int bass_left;
    private int snare;
    private int bass_right;

    /**
     * Takes 19 positional arguments, 18 of them int, so callers must follow this exact order; two
     * swapped int values still compile and land in the wrong pieces. Note that snare sits between
     * bass_left and bass_right.
     */
    public DrumTheme(int id, String name, int thumb, int bg, int crash_left, int hihat_open, int crash_right, int ride_left, int ride_right, int bell_left, int bell_right, int tom_left, int tom_center, int tom_right, int block, int tambourine, int bass_left, int snare, int bass_right) {
        this.id = id;
        this.name = name;
        this.thumb = thumb;
        this.bg = bg;
        this.crash_left = crash_left;
        this.hihat_open = hihat_open;
        this.crash_right = crash_right;
        this.ride_left = ride_left;
        this.ride_right = ride_right;
        this.bell_left = bell_left;
        this.bell_right = bell_right;
        this.tom_left = tom_left;
        this.tom_center = tom_center;
        this.tom_right = tom_right;
        this.block = block;
        this.tambourine = tambourine;
        this.bass_left = bass_left;
        this.snare = snare;
        this.bass_right = bass_right;
    }

    /**
     * Getters are ordered alphabetically, not in constructor order, and each returns its field
     * unchanged.
     */
    public int getBass_left() {
        return bass_left;
    }

    public int getBass_right() {
        return bass_right;
    }

    public int getBell_left() {
        return bell_left;
    }

    public int getBell_right() {
        return bell_right;
    }

    public int getBg() {
        return bg;
    }

    public int getBlock() {
        return block;
    }

    public int getCrash_left() {
        return crash_left;
    }

    public int getCrash_right() {
        return crash_right;
    }

    public int getHihat_open() {
        return hihat_open;
    }

    public int getId() {
        return id;
    }

    /**
     * Returns whatever name was last stored, null included, since neither the constructor nor
     * setName checks it.
     */
    public String getName() {
        return name;
    }

    public int getRide_left() {
        return ride_left;
    }

    public int getRide_right() {
        return ride_right;
    }

    public int getSnare() {
        return snare;
    }

    public int getTambourine() {
        return tambourine;
    }

    public int getThumb() {
        return thumb;
    }

    public int getTom_center() {
        return tom_center;
    }

    public int getTom_left() {
        return tom_left;
    }

    public int getTom_right() {
        return tom_right;
    }

    /**
     * Each setter replaces one field with no range check, so a theme can change after construction
     * and every holder of the same reference sees the change.
     */
    public void setBass_left(int bass_left) {
        this.bass_left = bass_left;
    }

    public void setBass_right(int bass_right) {
        this.bass_right = bass_right;
    }

    public void setBell_left(int bell_left) {
        this.bell_left = bell_left;
    }

    public void setBell_right(int bell_right) {
        this.bell_right = bell_right;
    }

    public void setBg(int bg) {
        this.bg = bg;
    }

    public void setBlock(int block) {
        this.block = block;
    }

    public void setCrash_left(int crash_left) {
        this.crash_left = crash_left;
    }

    public void setCrash_right(int crash_right) {
        this.crash_right = crash_right;
    }

    public void setHihat_open(int hihat_open) {
        this.hihat_open = hihat_open;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRide_left(int ride_left) {
        this.ride_left = ride_left;
    }

    public void setRide_right(int ride_right) {
        this.ride_right = ride_right;
    }

    public void setSnare(int snare) {
        this.snare = snare;
    }

    public void setTambourine(int tambourine) {
        this.tambourine = tambourine;
    }

    public void setThumb(int thumb) {
        this.thumb = thumb;
    }

    public void setTom_center(int tom_center) {
        this.tom_center = tom_center;
    }

    public void setTom_left(int tom_left) {
        this.tom_left = tom_left;
    }

    public void setTom_right(int tom_right) {
        this.tom_right = tom_right;
    }
}
