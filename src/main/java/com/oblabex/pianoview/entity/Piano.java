package com.oblabex.pianoview.entity;

import java.util.ArrayList;

/**
 * The 88 keys of a piano, A0 to C8, in groups: group 0 holds A0 and B0 with the black key
 * between them, groups 1 to 7 each hold one octave C to B (seven white, five black keys), and
 * group 8 holds C8 alone. Each key's sound is standard/wNN.ogg (white, counted from 0 at A0) or
 * standard/bNN.ogg (black) in the assets.
 */
public class Piano {
    public enum PianoKeyType {
        BLACK, WHITE
    }

    /**
     * The note name of a key; a black key carries the name of the white key it sharpens.
     */
    public enum PianoVoice {
        DO, RE, MI, FA, SO, LA, SI
    }

    public static final int WHITE_KEY_COUNT = 52;
    public static final int BLACK_KEY_COUNT = 36;

    private static final PianoVoice[] OCTAVE_WHITE = {PianoVoice.DO, PianoVoice.RE, PianoVoice.MI,
            PianoVoice.FA, PianoVoice.SO, PianoVoice.LA, PianoVoice.SI};
    private static final PianoVoice[] OCTAVE_BLACK = {PianoVoice.DO, PianoVoice.RE, PianoVoice.FA,
            PianoVoice.SO, PianoVoice.LA};

    private final ArrayList<PianoKey[]> whitePianoKeys = new ArrayList<>();
    private final ArrayList<PianoKey[]> blackPianoKeys = new ArrayList<>();

    public Piano() {
        int white = 0;
        int black = 0;
        for (int group = 0; group <= 8; group++) {
            PianoVoice[] whiteVoices;
            PianoVoice[] blackVoices;
            if (group == 0) {
                whiteVoices = new PianoVoice[]{PianoVoice.LA, PianoVoice.SI};
                blackVoices = new PianoVoice[]{PianoVoice.LA};
            } else if (group == 8) {
                whiteVoices = new PianoVoice[]{PianoVoice.DO};
                blackVoices = new PianoVoice[0];
            } else {
                whiteVoices = OCTAVE_WHITE;
                blackVoices = OCTAVE_BLACK;
            }
            PianoKey[] whites = new PianoKey[whiteVoices.length];
            for (int i = 0; i < whites.length; i++) {
                whites[i] = new PianoKey(PianoKeyType.WHITE, group, i, whiteVoices[i], white,
                        String.format("standard/w%02d.ogg", white));
                white++;
            }
            PianoKey[] blacks = new PianoKey[blackVoices.length];
            for (int i = 0; i < blacks.length; i++) {
                blacks[i] = new PianoKey(PianoKeyType.BLACK, group, i, blackVoices[i], black,
                        String.format("standard/b%02d.ogg", black));
                black++;
            }
            whitePianoKeys.add(whites);
            blackPianoKeys.add(blacks);
        }
    }

    /**
     * White keys by group; the list index is the group.
     */
    public ArrayList<PianoKey[]> getWhitePianoKeys() {
        return whitePianoKeys;
    }

    /**
     * Black keys by group; the list index is the group.
     */
    public ArrayList<PianoKey[]> getBlackPianoKeys() {
        return blackPianoKeys;
    }

    /**
     * The key of that type at group and position, or null when there is none.
     */
    public PianoKey findKey(PianoKeyType type, int group, int position) {
        ArrayList<PianoKey[]> groups = type == PianoKeyType.BLACK ? blackPianoKeys : whitePianoKeys;
        if (group < 0 || group >= groups.size()) return null;
        PianoKey[] keys = groups.get(group);
        if (position < 0 || position >= keys.length) return null;
        return keys[position];
    }
}
