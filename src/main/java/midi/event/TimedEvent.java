package midi.event;

/**
 * A channel message: type is the command nibble (8 note off, 9 note on ... 14 pitch bend), data1
 * and data2 its data bytes (for notes, the note number and the velocity).
 */
public class TimedEvent extends MidiEvent {
    public final int type;
    public final int channel;
    public final int data1;
    public final int data2;

    public TimedEvent(long tick, long delta, int type, int channel, int data1, int data2) {
        super(tick, delta);
        this.type = type;
        this.channel = channel;
        this.data1 = data1;
        this.data2 = data2;
    }

    @Override
    public String toString() {
        return super.toString() + " ch" + channel + " " + data1 + " " + data2;
    }
}
