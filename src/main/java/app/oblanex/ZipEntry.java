/*
 * Immutable description of one ZIP entry header as returned by PartialZipInputStream: name, size,
 * compression method, partial and end-of-archive flags, and the raw header bytes.
 * PartialZipInputStream uses a null name and size -1 for the placeholder it returns after the
 * stream ends.
 */
package app.oblanex;

import java.util.Arrays;

public final class ZipEntry {
    public final String name;
    public final long size;
    public final int compressionMethod;
    public final boolean isPartial;
    public final boolean isEndOfArchive;
    public final byte[] headerBytes;

    /**
     * headerBytes keeps the caller's array itself, so changing that array afterwards changes
     * equals, hashCode and toString.
     */
    public ZipEntry(String name, long size, int compressionMethod, boolean isPartial,
             boolean isEndOfArchive, byte[] headerBytes) {
        this.name = name;
        this.size = size;
        this.compressionMethod = compressionMethod;
        this.isPartial = isPartial;
        this.isEndOfArchive = isEndOfArchive;
        this.headerBytes = headerBytes;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof ZipEntry) {
            ZipEntry other = (ZipEntry) o;
            String str = this.name;
            // Header bytes are compared by content through Arrays.equals, so two entries with
            // separate but identical arrays are equal.
            return (str == null ? other.name == null : str.equals(other.name)) &&
                    this.size == other.size && this.compressionMethod == other.compressionMethod &&
                    this.isPartial == other.isPartial && this.isEndOfArchive == other.isEndOfArchive &&
                    Arrays.equals(this.headerBytes, other.headerBytes);
        }
        return false;
    }

    public final int hashCode() {
        String str = this.name;
        int hashCode = str == null ? 0 : str.hashCode();
        // 1231 and 1237 are the values Boolean.hashCode gives for true and false.
        int i = true != this.isPartial ? 1237 : 1231;
        long j = this.size;
        return (((((((((hashCode ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)))) * 1000003) ^
                this.compressionMethod) * 1000003) ^ i) * 1000003) ^ (true !=
                this.isEndOfArchive ? 1237 : 1231)) * 1000003 ^ Arrays.hashCode(this.headerBytes);
    }

    public final String toString() {
        // Arrays.toString prints the header bytes as a list of numbers, or "null" when the array
        // is null.
        String headerText = Arrays.toString(this.headerBytes);
        return "ZipEntry{name=" + this.name + ", size=" + this.size + ", compressionMethod=" +
                this.compressionMethod + ", isPartial=" + this.isPartial + ", isEndOfArchive=" +
                this.isEndOfArchive + ", headerBytes=" + headerText + "}";
    }
}
