package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x2F: the end of a track.
 */
public class EndOfTrackEvent extends MetaEvent {

    public EndOfTrackEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0x2F, length);
    }
}
