package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x51: a tempo change.
 */
public class TempoEvent extends MetaEvent {
    /**
     * Microseconds per quarter note; 500000 is 120 beats per minute, the MIDI default.
     */
    public int microsecondsPerQuarter = 500000;

    public TempoEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0x51, length);
    }
}
