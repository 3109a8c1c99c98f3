package midi.event;

/**
 * A 0xF0 or 0xF7 message; data holds its bytes after the length.
 */
public class SystemExclusiveEvent extends MidiEvent {
    public byte[] data;

    public SystemExclusiveEvent(long tick, long delta) {
        super(tick, delta);
    }
}
