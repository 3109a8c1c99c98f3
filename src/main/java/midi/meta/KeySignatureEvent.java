package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x59: the key signature.
 */
public class KeySignatureEvent extends MetaEvent {
    /**
     * Sharps (positive) or flats (negative), -7 to 7.
     */
    public int key;
    /**
     * 0 major, 1 minor.
     */
    public int scale;

    public KeySignatureEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0x59, length);
    }
}
