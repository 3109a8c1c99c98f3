package parsing;

import encoding.VariableLengthInt;

import java.io.IOException;
import java.io.InputStream;

/**
 * The body of a meta event after its 0xFF status: the type byte, the length as a variable-length
 * quantity, and that many data bytes (fewer when the stream ends first).
 */
public final class MetaEventData {
    public final int type;
    public final VariableLengthInt length;
    public final byte[] data;

    public MetaEventData(InputStream in) throws IOException {
        this.type = in.read();
        this.length = new VariableLengthInt(in);
        int size = Math.max(0, Math.min(length.value, in.available()));
        this.data = new byte[size];
        int read = 0;
        while (read < size) {
            int n = in.read(data, read, size - read);
            if (n < 0) break;
            read += n;
        }
    }
}
