package midi.event;

/**
 * Note on: data1 is the note number, data2 the velocity.
 */
public class NoteEvent extends TimedEvent {
    public NoteEvent(long tick, long delta, int type, int channel, int data1, int data2) {
        super(tick, delta, type, channel, data1, data2);
    }
}
