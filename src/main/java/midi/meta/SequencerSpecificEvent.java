package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x7F: sequencer-specific data, kept raw.
 */
public class SequencerSpecificEvent extends MetaEvent {
    public byte[] data;

    public SequencerSpecificEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0x7F, length);
    }
}
