/*
 * Checks MidiFileParser on small files built in memory. Each file is a 14-byte MThd header, then
 * any other chunks, then one MTrk chunk whose bytes each test supplies. The tests read
 * ticksPerQuarter, the track list and each track's events, and they cast the events to their
 * classes to check ticks, data bytes, tempo and text.
 */
package midi.file;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import midi.event.MidiEvent;
import midi.event.NoteEvent;
import midi.event.NoteOffEvent;
import midi.event.TimedEvent;
import midi.meta.TempoEvent;
import midi.meta.TextMetaEvent;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

public class MidiFileParserTest {

    private static byte[] tinyFile() {
        return tinyFile(new byte[0]);
    }

    /** A one-track file with the given chunks between its header and its track. */
    private static byte[] tinyFile(byte[] otherChunks) {
        // Deltas are variable-length: 0x81 0x00 gives (1 << 7) + 0 = 128, so both offs sit at tick
        // 128 while both ons stay at tick 0. The end-of-track event is not among the five events
        // the first test expects.
        byte[] track = {
                0x00, (byte) 0xFF, 0x51, 0x03, 0x07, (byte) 0xA1, 0x20, // tempo 500000 us per quarter
                0x00, (byte) 0x90, 0x3C, 0x64,                           // C4 on
                0x00, 0x40, 0x64,                                        // E4 on, running status
                (byte) 0x81, 0x00, (byte) 0x80, 0x3C, 0x40,              // 128 ticks later C4 off
                0x00, 0x40, 0x40,                                        // E4 off, running status
                0x00, (byte) 0xFF, 0x2F, 0x00};                          // end of track
        return file(otherChunks, track);
    }

    /** A one-track file of the given track, with the given chunks between its header and it. */
    private static byte[] file(byte[] otherChunks, byte[] track) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Chunk id, length 6, format 0, one track, and 96 in the last two bytes, which is the
        // ticks per quarter the first test expects.
        out.writeBytes(new byte[]{'M', 'T', 'h', 'd', 0, 0, 0, 6, 0, 0, 0, 1, 0, 96});
        out.writeBytes(otherChunks);
        // Only the low byte of the length is written, so a track must be shorter than 256 bytes.
        out.writeBytes(new byte[]{'M', 'T', 'r', 'k', 0, 0, 0, (byte) track.length});
        out.writeBytes(track);
        return out.toByteArray();
    }

    @Test
    public void readsNoteOnAndOffEventsAtTheirTicks() throws Exception {
        MidiFileParser parser = new MidiFileParser(new ByteArrayInputStream(tinyFile()));

        assertEquals(96, parser.ticksPerQuarter);
        assertEquals(1, parser.tracks.size());
        // Copied into a list for indexed access; another test reads the events through an
        // iterator.
        List<MidiEvent> events = new ArrayList<>(parser.tracks.get(0).events);
        assertEquals(5, events.size());

        assertTrue(events.get(0) instanceof TempoEvent);
        assertEquals(500000, ((TempoEvent) events.get(0)).microsecondsPerQuarter);
        assertNote(events.get(1), NoteEvent.class, 0, 60, 100);
        assertNote(events.get(2), NoteEvent.class, 0, 64, 100);
        // The off events carry velocity 0x40, which is 64.
        assertNote(events.get(3), NoteOffEvent.class, 128, 60, 64);
        assertNote(events.get(4), NoteOffEvent.class, 128, 64, 64);
    }

    @Test
    public void skipsAChunkOfAnotherKindBeforeTheTrack() throws Exception {
        // Length 2 and two payload bytes: the parser must use the length to step over them and
        // still find the track.
        byte[] other = {'X', 'F', 'I', 'H', 0, 0, 0, 2, 0x01, 0x02};
        MidiFileParser parser = new MidiFileParser(new ByteArrayInputStream(tinyFile(other)));

        assertEquals(1, parser.tracks.size());
        assertEquals(5, parser.tracks.get(0).events.size());
    }

    @Test
    public void keepsTheTypeOfATextMetaEvent() throws Exception {
        // Meta type 0x03, length 4 and the four text bytes, then end of track. The first event
        // must keep type 3.
        byte[] track = {0x00, (byte) 0xFF, 0x03, 0x04, 'S', 'o', 'n', 'g', 0x00, (byte) 0xFF, 0x2F, 0x00};
        MidiFileParser parser = new MidiFileParser(new ByteArrayInputStream(file(new byte[0], track)));

        TextMetaEvent name = (TextMetaEvent) parser.tracks.get(0).events.iterator().next();
        assertEquals(3, name.type);
        assertEquals("Song", name.text);
    }

    /**
     * Compares exact classes, so a NoteOffEvent is not accepted where a NoteEvent is expected,
     * even if one class extends the other.
     */
    private static void assertNote(MidiEvent event, Class<?> type, long tick, int note, int velocity) {
        assertEquals(type, event.getClass());
        assertEquals(tick, event.tick);
        assertEquals(note, ((TimedEvent) event).data1);
        assertEquals(velocity, ((TimedEvent) event).data2);
    }
}
