/*
 * Reads ZIP entries one after another from a stream that may stop early, exposing each entry's
 * data through read() and the next header through nextEntry(). Header bytes land in this.buffer
 * and are handed to headerBuffer, which builds the ZipEntry. remainingEntryBytes then limits
 * read() to that entry's size. reachedEnd and endOfArchive stop further headers once the stream
 * runs short or the archive end is met.
 */
package app.oblanex;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

public final class PartialZipInputStream extends FilterInputStream {
    public long remainingEntryBytes;
    public final AppContext headerBuffer;
    public byte[] buffer;
    public boolean reachedEnd;
    public boolean endOfArchive;

    public PartialZipInputStream(InputStream inputStream) {
        super(inputStream);
        this.headerBuffer = new AppContext();
        this.buffer = new byte[4096];
        this.reachedEnd = false;
        this.endOfArchive = false;
    }

    public final ZipEntry nextEntry() throws IOException {
        // Skip whatever is left of the current entry first.
        if (this.remainingEntryBytes > 0) {
            // Reading until -1 drains the rest of the entry, because read() stops at the entry's
            // size or after a short read.
            byte[] chunk;
            do {
                chunk = this.buffer;
            } while (read(chunk, 0, chunk.length) != -1);
        }
        if (!this.reachedEnd && !this.endOfArchive) {
            // Reads the fixed 30-byte part first; if the stream ends inside it, the entry built
            // from the bytes seen so far is returned and no further header is read.
            boolean fillBuffer = fillBuffer(30);
            AppContext appContext = this.headerBuffer;
            if (!fillBuffer) {
                this.reachedEnd = true;
                return appContext.buildEntry();
            }
            ZipEntry entry = appContext.buildEntry();
            if (entry.isEndOfArchive) {
                this.endOfArchive = true;
                return entry;
            }
            // An entry reporting exactly this size is rejected with the 4GiB message instead of
            // being read.
            if (entry.size == 4294967295L) {
                throw new AssetPackException("Files bigger than 4GiB are not supported.");
            }
            int i = appContext.headerSize - 30;
            int length = this.buffer.length;
            long j = i;
            // Doubles the buffer until the rest of the header fits: 4096 bytes with 10000 still to
            // read becomes 8192, then 16384; copyOf keeps the bytes already there.
            if (j > length) {
                do {
                    length += length;
                } while (length < j);
                this.buffer = Arrays.copyOf(this.buffer, length);
            }
            // Reads the rest of the header, whose total length headerBuffer reported after parsing
            // the first 30 bytes.
            if (!fillBuffer(i)) {
                this.reachedEnd = true;
                return appContext.buildEntry();
            }
            ZipEntry fullEntry = appContext.buildEntry();
            // From now on read() hands out at most this many bytes before returning -1.
            this.remainingEntryBytes = fullEntry.size;
            return fullEntry;
        }
        // Once the stream or archive has ended, every call gets this placeholder with a null name
        // and size -1.
        return new ZipEntry(null, -1L, -1, false, false, null);
    }

    /**
     * Tries to read count bytes with at most two reads, treating -1 as zero. For count 30, reads
     * of 20 and 10 parse all 30 and return true; reads of 20 and 4 parse the 24 bytes and return
     * false.
     */
    public final boolean fillBuffer(int count) throws IOException {
        int max = Math.max(0, super.read(this.buffer, 0, count));
        AppContext appContext = this.headerBuffer;
        if (max != count) {
            int remaining = count - max;
            int got = Math.max(0, super.read(this.buffer, max, remaining));
            if (got != remaining) {
                appContext.parse(this.buffer, 0, max + got);
                return false;
            }
        }
        appContext.parse(this.buffer, 0, count);
        return true;
    }

    public final int read(byte[] bytes) throws IOException {
        return read(bytes, 0, bytes.length);
    }

    public final int read(byte[] bytes, int offset, int length) throws IOException {
        long j = this.remainingEntryBytes;
        // Returns -1 once the entry's bytes are used up or a short read has ended the stream.
        if (j <= 0L || this.reachedEnd) {
            return -1;
        }
        // Never asks for more than the entry has left: with 100 bytes left and a 4096-byte array
        // it asks for 100.
        int max = Math.max(0, super.read(bytes, offset, (int) Math.min(j, length)));
        this.remainingEntryBytes -= max;
        // A read of nothing, end of stream included, marks the stream ended and returns 0 once, so
        // the next call returns -1.
        if (max == 0) {
            this.reachedEnd = true;
            return 0;
        }
        return max;
    }
}
