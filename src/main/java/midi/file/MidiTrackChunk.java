/*
 * Holds the track chunk tag and the event set filled per track.
 */
package midi.file;

import java.util.TreeSet;

public final class MidiTrackChunk {
    public final static byte[] MTRK_HEADER = {77, 84, 114, 107};
    public TreeSet events;
}
