package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x58: numerator over denominator, and beatValue MIDI clocks per metronome click (24 is
 * one quarter note). Without an event a track is in 4/4 with a click every quarter.
 */
public class TimeSignatureEvent extends MetaEvent {
    public int numerator = 4;
    public int denominator = 4;
    public int beatValue = 24;

    public TimeSignatureEvent() {
        super(0, 0, 0x58, new VariableLengthInt(4));
    }

    public TimeSignatureEvent(long tick, long delta, int numerator, int denominator, int beatValue) {
        super(tick, delta, 0x58, new VariableLengthInt(4));
        this.numerator = numerator;
        this.denominator = denominator;
        this.beatValue = beatValue;
    }
}
