package encoding;

import java.io.IOException;
import java.io.InputStream;

/**
 * A MIDI variable-length quantity: seven bits a byte, most significant group first, the high bit
 * set on every byte but the last. 0x81 0x00 reads as 128.
 */
public final class VariableLengthInt {
    public int value;
    public byte[] bytes;

    /**
     * Reads one quantity of at most four bytes; end of stream ends it where it stands.
     */
    public VariableLengthInt(InputStream in) throws IOException {
        int result = 0;
        int count = 0;
        int b;
        do {
            b = in.read();
            if (b < 0) break;
            result = (result << 7) | (b & 0x7F);
            count++;
        } while ((b & 0x80) != 0 && count < 4);
        this.value = result;
        this.bytes = encode(result);
    }

    public VariableLengthInt(int value) {
        this.value = value;
        this.bytes = encode(value);
    }

    private static byte[] encode(int value) {
        int v = Math.max(0, value);
        int length = 1;
        while ((v >>> (7 * length)) != 0 && length < 4) length++;
        byte[] out = new byte[length];
        for (int i = 0; i < length; i++) {
            int group = (v >>> (7 * (length - 1 - i))) & 0x7F;
            out[i] = (byte) (i < length - 1 ? group | 0x80 : group);
        }
        return out;
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
