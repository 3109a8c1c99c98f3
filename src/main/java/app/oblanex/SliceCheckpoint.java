/*
 * Immutable record of where slice extraction stands for one file: its extraction status, path,
 * offset, bytes still to go and previous chunk, compared and hashed over all five fields.
 */
package app.oblanex;

public final class SliceCheckpoint {
    public final int fileExtractionStatus;
    public final String filePath;
    public final long fileOffset;
    public final long remainingBytes;
    public final int previousChunk;

    /**
     * Parameters come in a different order from the fields: previousChunk is second and filePath
     * last, so callers must follow this order, not the field list.
     */
    public SliceCheckpoint(int fileExtractionStatus, int previousChunk, long fileOffset,
                           long remainingBytes, String filePath) {
        this.fileExtractionStatus = fileExtractionStatus;
        this.filePath = filePath;
        this.fileOffset = fileOffset;
        this.remainingBytes = remainingBytes;
        this.previousChunk = previousChunk;
    }

    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof SliceCheckpoint) {
            SliceCheckpoint sliceCheckpoint = (SliceCheckpoint) o;
            // filePath may be null, and two null paths count as equal.
            return this.fileExtractionStatus == sliceCheckpoint.fileExtractionStatus &&
                    (filePath == null ? sliceCheckpoint.filePath == null :
                            filePath.equals(sliceCheckpoint.filePath)) &&
                    fileOffset == sliceCheckpoint.fileOffset &&
                    remainingBytes == sliceCheckpoint.remainingBytes &&
                    previousChunk == sliceCheckpoint.previousChunk;
        }
        return false;
    }

    public final int hashCode() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        int hashCode = str == null ? 0 : str.hashCode();
        long j = this.remainingBytes;
        // Mixes all five fields with the repeated multiplier, folding each long to an int as
        // Long.hashCode does; for example, fileOffset 2^32+5 gives 1 ^ (2^32+5), which casts to
        // int 4.
        return (((((hashCode ^ ((i ^ 1000003) * 1000003)) * 1000003) ^
                ((int) ((this.fileOffset >>> 32) ^ this.fileOffset))) * 1000003) ^
                ((int) (j ^ (j >>> 32)))) * 1000003 ^ this.previousChunk;
    }

    public final String toString() {
        int i = this.fileExtractionStatus;
        String str = this.filePath;
        long j = this.fileOffset;
        long j2 = this.remainingBytes;
        // Prints the fields in declaration order, not constructor order.
        return new StringBuilder("SliceCheckpoint{fileExtractionStatus=")
                .append(i).append(", filePath=").append(str).append(", fileOffset=").append(j)
                .append(", remainingBytes=").append(j2).append(", previousChunk=")
                .append(this.previousChunk).append("}").toString();
    }
}
