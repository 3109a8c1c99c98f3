package midi.meta;

import encoding.VariableLengthInt;

/**
 * Meta type 0x00: the sequence number, big-endian from two bytes.
 */
public class SequenceNumberEvent extends MetaEvent {
    public int number;

    public SequenceNumberEvent(long tick, long delta, VariableLengthInt length) {
        super(tick, delta, 0, length);
    }
}
