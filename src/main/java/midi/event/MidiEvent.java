package midi.event;

import encoding.VariableLengthInt;

/**
 * One event of a track at an absolute tick. status, command and channel hold the last status byte
 * the parser read, so running status can reuse them. Events sort by tick, then in the order they
 * were made, so a chord's notes at one tick are all kept.
 */
public abstract class MidiEvent implements Comparable {
    public static int status;
    public static int command;
    public static int channel;
    private static long created;

    public final long tick;
    public final VariableLengthInt delta;
    private final long order;

    public MidiEvent(long tick, long delta) {
        this.tick = tick;
        this.delta = new VariableLengthInt((int) delta);
        synchronized (MidiEvent.class) {
            this.order = created++;
        }
    }

    @Override
    public int compareTo(Object o) {
        MidiEvent other = (MidiEvent) o;
        if (tick != other.tick) return tick < other.tick ? -1 : 1;
        return Long.compare(order, other.order);
    }

    @Override
    public String toString() {
        return tick + " (" + delta.value + "): " + getClass().getSimpleName();
    }
}
