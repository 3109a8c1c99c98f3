package midi.meta;

import encoding.VariableLengthInt;

import midi.event.MidiEvent;

/**
 * A 0xFF event: type is the meta type byte, length the declared data length.
 */
public abstract class MetaEvent extends MidiEvent {
    public final int type;
    public final VariableLengthInt length;

    public MetaEvent(long tick, long delta, int type, VariableLengthInt length) {
        super(tick, delta);
        this.type = type;
        this.length = length;
    }
}
