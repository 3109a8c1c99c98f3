package midi.event;

/**
 * Note off: data1 is the note number, data2 the release velocity.
 */
public class NoteOffEvent extends TimedEvent {
    public NoteOffEvent(long tick, long delta, int type, int channel, int data1, int data2) {
        super(tick, delta, type, channel, data1, data2);
    }
}
