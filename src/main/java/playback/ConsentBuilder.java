package playback;

import java.util.ArrayList;
import java.util.Iterator;

import midi.event.MidiEvent;

/**
 * The play position in one track of a MetronomeScheduler: current is the next event to dispatch
 * (null once the track is used up), iterator yields the ones after it, pending collects the events
 * that are due in one step of the playback loop.
 */
public final class ConsentBuilder {
    public Iterator iterator;
    public ArrayList pending;
    public MidiEvent current;
}
