package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x54: the SMPTE time at which the track starts.
 */
public class SmpteOffsetEvent extends MetaEvent {

    public SmpteOffsetEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0x54, length);
    }
}
