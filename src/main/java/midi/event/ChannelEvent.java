package midi.event;

/**
 * Controller, program, pressure and pitch bend messages.
 */
public class ChannelEvent extends TimedEvent {
    public ChannelEvent(long tick, long delta, int type, int channel, int data1, int data2) {
        super(tick, delta, type, channel, data1, data2);
    }
}
