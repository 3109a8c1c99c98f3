/*
 * Reads a Standard MIDI File from a stream into a list of track chunks, each holding a sorted set
 * of timed events. The constructor checks the 14-byte header tag, takes the track count and ticks
 * per quarter from it, then reads that many chunks. It decodes each track body event by event into
 * channel, meta and system-exclusive objects stamped with absolute ticks, and stops a track at its
 * end-of-track event. The current status, command and channel live in static fields of MidiEvent,
 * which is how running status reuses the previous status byte, and which every parse shares.
 */
package midi.file;

import encoding.VariableLengthInt;

import midi.event.ChannelEvent;
import midi.event.MidiEvent;
import midi.event.NoteEvent;
import midi.event.NoteOffEvent;
import midi.event.SystemExclusiveEvent;
import midi.event.TimedEvent;

import midi.meta.ChannelPrefixEvent;
import midi.meta.EndOfTrackEvent;
import midi.meta.GenericMetaEvent;
import midi.meta.KeySignatureEvent;
import midi.meta.SequenceNumberEvent;
import midi.meta.SequencerSpecificEvent;
import midi.meta.SmpteOffsetEvent;
import midi.meta.TempoEvent;
import midi.meta.TextMetaEvent;
import midi.meta.TimeSignatureEvent;

import parsing.MetaEventData;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.TreeSet;

import app.viewbinding.ViewBinder;

/**
 * All parsing happens in the constructor; afterwards the object only exposes its three results.
 */
public final class MidiFileParser {
    /**
     * Holds exactly trackCount entries when the constructor returns normally, because the index
     * advances only when a chunk is added.
     */
    public final ArrayList<MidiTrackChunk> tracks;
    /**
     * Compared with the first four header bytes; on a mismatch no tracks are read.
     */
    public final static byte[] MTHD_HEADER = {77, 84, 104, 100};
    /**
     * Read from header bytes 10-11; it is 0 when the tag does not match, so the chunk loop never
     * runs.
     */
    public final int trackCount;
    /**
     * Read from header bytes 12-13; it defaults to 480 when the tag does not match.
     */
    public final int ticksPerQuarter;

    public MidiFileParser(InputStream stream) throws IOException {
        BufferedInputStream inputStream = new BufferedInputStream(stream);
        byte[] headerInfo = new byte[14];
        // The header is taken with one read call, with the tag in bytes 0-3 and two-byte fields at
        // offsets 8, 10 and 12.
        inputStream.read(headerInfo);
        int i = 0;
        if (!ViewBinder.matches(headerInfo, MTHD_HEADER, 4)) {
            System.out.println("File identifier not MThd. Exiting");
            this.trackCount = 0;
            this.ticksPerQuarter = 480;
        } else {
            ViewBinder.readInt(8, 2, headerInfo);
            this.trackCount = ViewBinder.readInt(10, 2, headerInfo);
            this.ticksPerQuarter = ViewBinder.readInt(12, 2, headerInfo);
        }

        this.tracks = new ArrayList<>();

        // A chunk is added for every declared track. Other chunks are skipped; one cut short by
        // end of stream adds an empty chunk.
        while (i < this.trackCount) {
            ArrayList<MidiTrackChunk> arrayList = this.tracks;
            // Each chunk gets its own TreeSet, so its events are kept in the set's sort order, and
            // an event that compares equal to one already stored is not added.
            MidiTrackChunk track = new MidiTrackChunk();
            track.events = new TreeSet();

            // These four bytes are reused, first for the chunk tag and then for the chunk length.
            byte[] trackInfo = new byte[4];
            inputStream.read(trackInfo);
            // On a mismatch the chunk's length and body are skipped as well, and the chunk does not
            // count as a track.
            if (!ViewBinder.matches(trackInfo, MidiTrackChunk.MTRK_HEADER, 4)) {
                System.err.println("Track identifier did not match MTrk!");
                if (inputStream.read(trackInfo) == 4) {
                    int chunkLength = ViewBinder.readInt(0, 4, trackInfo);
                    // The length is checked before readChunk, so readChunk never throws here. A
                    // full read of the body skips the chunk and retries the same track index; a
                    // short read falls through and adds an empty chunk.
                    if (chunkLength >= 0 && readChunk(inputStream, chunkLength).length == chunkLength) {
                        continue;
                    }
                }
            } else {
                inputStream.read(trackInfo);
                // A negative length makes readChunk throw, which ends the whole parse with an
                // IOException.
                int trackLength = ViewBinder.readInt(0, 4, trackInfo);
                // The returned body can be shorter than trackLength if the stream ends early, and
                // the event loop then decodes only what arrived.
                byte[] byteArray = readChunk(inputStream, trackLength);

                ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
                // Absolute time of the current event. For example, deltas 0, 96 and 48 give ticks
                // 0, 96 and 144.
                long tick = 0;

                while (byteArrayInputStream.available() > 0) {
                    // Every event starts with a variable-length delta-time before its status byte.
                    VariableLengthInt readNumber = new VariableLengthInt(byteArrayInputStream);
                    long delta = readNumber.value;
                    tick += delta;
                    // The mark lets the reset below push this byte back when it turns out to be
                    // event data rather than a status byte.
                    byteArrayInputStream.mark(1);
                    MidiEvent.status = byteArrayInputStream.read();
                    int statusByte = MidiEvent.status;
                    // For example, 0x93 splits into command 9 and channel 3.
                    int commandType = statusByte >> 4;
                    int channelNibble = statusByte & 15;
                    boolean runningStatus = false;
                    // Status bytes 0x80 to 0xEF are channel messages; the ones tested next are
                    // meta (255) and the other system statuses (command 15).
                    if (commandType >= 8 && commandType <= 14) {
                        MidiEvent.status = statusByte;
                        MidiEvent.command = commandType;
                        MidiEvent.channel = channelNibble;
                    } else if (statusByte == 255) {
                        MidiEvent.status = statusByte;
                        MidiEvent.command = -1;
                        MidiEvent.channel = -1;
                    } else if (commandType == 15) {
                        MidiEvent.status = statusByte;
                        MidiEvent.command = commandType;
                        MidiEvent.channel = -1;
                    } else {
                        // Running status: the byte read belongs to the event data
                        byteArrayInputStream.reset();
                        // Command and channel keep the values the previous status byte set, so the
                        // event is decoded as the same kind. The status field, however, already
                        // holds this data byte from the read above.
                        runningStatus = true;
                    }
                    MidiEvent ev = null;
                    int command = MidiEvent.command;
                    // Meta events set command to -1 and system statuses set it to 15, so both take
                    // this branch.
                    if (command < 8 || command > 14) {
                        int status = MidiEvent.status;
                        if (status == 255) {
                            // Reads the meta event's type, length and data bytes from the track
                            // body.
                            MetaEventData meta = new MetaEventData(byteArrayInputStream);
                            byte[] metaEventData = (byte[]) meta.data;
                            int metaType = meta.type;
                            // The seven types tested here have fixed layouts and are decoded in
                            // the else branch; every other type becomes a sequencer-specific, text
                            // or generic event.
                            if (metaType != 0 && metaType != 32 && metaType != 47 && metaType != 81 && metaType != 84 && metaType != 88 && metaType != 89) {
                                // Decoded with the platform default charset and used only for
                                // types 1 to 7.
                                String metaEventDataText = new String(metaEventData);
                                if (metaType == 127) {
                                    // Type 127 keeps its raw bytes unchanged.
                                    SequencerSpecificEvent specificEvent = new SequencerSpecificEvent(tick, delta, new VariableLengthInt(metaEventData.length));
                                    specificEvent.data = metaEventData;
                                    ev = specificEvent;
                                } else {
                                    switch (metaType) {
                                        case 1:
                                        case 2:
                                        case 3:
                                        case 4:
                                        case 5:
                                        case 6:
                                        case 7:
                                            ev = new TextMetaEvent(tick, delta, metaType, metaEventDataText);
                                            break;
                                        default:
                                            ev = new GenericMetaEvent(tick, delta, meta);
                                            break;
                                    }
                                }
                            } else {
                                // Each fixed-layout type is decoded only when its declared length
                                // matches the expected size; any other length turns it into a
                                // GenericMetaEvent.
                                VariableLengthInt length = (VariableLengthInt) meta.length;
                                if (metaType != 0) {
                                    if (metaType != 32) {
                                        if (metaType != 47) {
                                            if (metaType != 81) {
                                                if (metaType != 84) {
                                                    if (metaType != 88) {
                                                        if (metaType != 89) {
                                                            System.out.println("Completely broken in MetaEvent.parseMetaEvent()");
                                                        } else if (length.value != 2) {
                                                            ev = new GenericMetaEvent(tick, delta, meta);
                                                        } else {
                                                            byte b_key = metaEventData[0];
                                                            byte b_scale = metaEventData[1];
                                                            KeySignatureEvent keySignature = new KeySignatureEvent(tick, delta, new VariableLengthInt(2));
                                                            keySignature.key = (byte) b_key;
                                                            // The key byte is signed and clamped to -7..7. For
                                                            // example, 0xF6 reads as -10 and becomes -7.
                                                            if (keySignature.key < -7) {
                                                                keySignature.key = -7;
                                                            } else if (keySignature.key > 7) {
                                                                keySignature.key = 7;
                                                            }
                                                            keySignature.scale = b_scale;
                                                            ev = keySignature;
                                                        }
                                                    } else if (length.value != 4) {
                                                        ev = new GenericMetaEvent(tick, delta, meta);
                                                    } else {
                                                        byte b_numerator = metaEventData[0];
                                                        byte b_denominator = metaEventData[1];
                                                        byte b_midiClocksPerMetronomeTick = metaEventData[2];
                                                        byte b_num32nd = metaEventData[3];
                                                        // The denominator byte is a power of two. For
                                                        // example, the bytes 6, 3, 24 give 6 over 2^3 = 8,
                                                        // with 24 clocks per metronome tick.
                                                        ev = new TimeSignatureEvent(tick, delta, (int) b_numerator, (int) Math.pow(2.0d, b_denominator), (int) b_midiClocksPerMetronomeTick);
                                                    }
                                                } else {
                                                    if (length.value != 5) {
                                                        ev = new GenericMetaEvent(tick, delta, meta);
                                                    } else {
                                                        byte b_hours = metaEventData[0];
                                                        byte b_minutes = metaEventData[1];
                                                        byte b_seconds = metaEventData[2];
                                                        byte b_frames = metaEventData[3];
                                                        byte b_fractionalFrames = metaEventData[4];
                                                        ev = new SmpteOffsetEvent(tick, delta, new VariableLengthInt(5));
                                                    }
                                                }
                                            } else if (length.value != 3) {
                                                ev = new GenericMetaEvent(tick, delta, meta);
                                            } else {
                                                // The three data bytes form one integer stored as
                                                // microseconds per quarter note. For example, 500000
                                                // is 120 quarter notes per minute, since 60,000,000
                                                // / 500,000 = 120.
                                                int microseconds = ViewBinder.readInt(0, 3, metaEventData);
                                                TempoEvent tempo = new TempoEvent(tick, delta, new VariableLengthInt(3));
                                                tempo.microsecondsPerQuarter = microseconds;
                                                ev = tempo;
                                            }
                                        } else {
                                            // When this event is reached, the loop stops below
                                            // without storing the event.
                                            ev = new EndOfTrackEvent(tick, delta, new VariableLengthInt(0));
                                        }
                                    } else if (length.value != 1) {
                                        ev = new GenericMetaEvent(tick, delta, meta);
                                    } else {
                                        byte b_channel = metaEventData[0];
                                        ChannelPrefixEvent channelPrefix = new ChannelPrefixEvent(tick, delta, new VariableLengthInt(1));
                                        // The prefix byte is stored as is, with no range check.
                                        channelPrefix.channel = b_channel;
                                        ev = channelPrefix;
                                    }
                                } else if (length.value != 2) {
                                    ev = new GenericMetaEvent(tick, delta, meta);
                                } else {
                                    // The two bytes combine most significant first. For example,
                                    // 0x01 0x02 gives 256 + 2 = 258.
                                    int sequenceNumber = ((metaEventData[0] & 0xFF) << 8) + (metaEventData[1] & 0xFF);
                                    SequenceNumberEvent sequence = new SequenceNumberEvent(tick, delta, new VariableLengthInt(2));
                                    sequence.number = sequenceNumber;
                                    ev = sequence;
                                }
                            }
                        } else if (status == 240 || status == 247) {
                            // The declared message length follows the status byte as another
                            // variable-length number.
                            int msgLength = new VariableLengthInt(byteArrayInputStream).value;
                            // The length is clamped to between zero and the bytes left in the
                            // chunk, so a length past the chunk end reads only what remains.
                            byte[] message = new byte[Math.max(0, Math.min(msgLength, byteArrayInputStream.available()))];
                            byteArrayInputStream.read(message);
                            SystemExclusiveEvent sysex = new SystemExclusiveEvent(tick, delta);
                            new VariableLengthInt(msgLength);
                            sysex.data = message;
                            ev = sysex;
                        } else {
                            // Reached for system statuses other than 0xF0 and 0xF7, and for
                            // running status after a meta or system event, because status then
                            // holds a data byte.
                            System.out.println("Unable to handle status byte, skipping: " + MidiEvent.status);
                            if (runningStatus) {
                                // With running status, the byte pushed back by reset is consumed
                                // so the next loop starts one byte further on.
                                byteArrayInputStream.read();
                            }
                        }
                    } else {
                        int channel = MidiEvent.channel;
                        int data1 = byteArrayInputStream.read();
                        // Commands 12 and 13 carry one data byte and the others carry two. For
                        // example, 0x90 0x3C 0x64 gives a NoteEvent on channel 0 with data1 60 and
                        // data2 100.
                        int data2 = (command == 12 || command == 13) ? 0 : byteArrayInputStream.read();
                        switch (command) {
                            case 8:
                                ev = new NoteOffEvent(tick, delta, 8, channel, data1, data2);
                                break;
                            case 9:
                                ev = new NoteEvent(tick, delta, 9, channel, data1, data2);
                                break;
                            case 10:
                                ev = new ChannelEvent(tick, delta, 10, channel, data1, data2);
                                break;
                            case 11:
                                ev = new ChannelEvent(tick, delta, 11, channel, data1, data2);
                                break;
                            case 12:
                                ev = new ChannelEvent(tick, delta, 12, channel, data1, 0);
                                break;
                            case 13:
                                ev = new ChannelEvent(tick, delta, 13, channel, data1, 0);
                                break;
                            case 14:
                                ev = new ChannelEvent(tick, delta, 14, channel, data1, data2);
                                break;
                            default:
                                ev = new TimedEvent(tick, delta, command, channel, data1, data2);
                                break;
                        }
                    }
                    // A null event means the status byte was not handled; nothing is stored and
                    // decoding continues with the next delta-time.
                    if (ev == null) {
                        System.out.println("Event skipped!");
                    } else if (ev.getClass().equals(EndOfTrackEvent.class)) {
                        int endDelta = ev.delta.value;
                        break;
                    } else {
                        track.events.add(ev);
                    }
                }
            }
            // A chunk is added on every path that reaches this point, including a mismatched chunk
            // whose length or body could not be fully read, which stays empty.
            arrayList.add(track);
            i++;
        }
    }

    /**
     * Reads up to length bytes in blocks of at most 8192 and stops early at end of stream, so the
     * result can be shorter than length; the mismatch path compares the sizes to detect that. For
     * example, 20000 bytes come in reads of 8192, 8192 and 3616.
     */
    private static byte[] readChunk(InputStream in, int length) throws IOException {
        if (length < 0) {
            throw new IOException("Invalid track length: " + length);
        }
        // The initial capacity is capped, so a large declared length does not allocate its full
        // size up front.
        ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
        byte[] buffer = new byte[8192];
        int remaining = length;
        while (remaining > 0) {
            int n = in.read(buffer, 0, Math.min(buffer.length, remaining));
            // A return of -1 means end of stream, and the partial body read so far is returned.
            if (n < 0) {
                break;
            }
            out.write(buffer, 0, n);
            remaining -= n;
        }
        return out.toByteArray();
    }
}
