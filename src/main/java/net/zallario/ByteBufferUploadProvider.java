/*
 * Supplies an in-memory ByteBuffer as a Cronet upload body. The length is the buffer's limit, each
 * read copies as much as Cronet's buffer can hold, and rewind resets the position to zero so the
 * body can be sent again.
 */
package net.zallario;

import java.nio.ByteBuffer;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class ByteBufferUploadProvider extends UploadDataProvider {
    public final ByteBuffer buffer;

    public ByteBufferUploadProvider(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final long getLength() {
        return this.buffer.limit();
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        if (byteBuffer.remaining() >= this.buffer.remaining()) {
            byteBuffer.put(this.buffer);
        } else {
            // Copy only as much as fits, then restore the original limit
            int limit = this.buffer.limit();
            int position = this.buffer.position();
            // Example: limit 10, position 4, and 3 bytes free in the target. The limit becomes 7,
            // bytes 4 to 6 are copied, the position ends at 7, and the limit goes back to 10.
            this.buffer.limit(byteBuffer.remaining() + position);
            byteBuffer.put(this.buffer);
            this.buffer.limit(limit);
        }
        uploadDataSink.onReadSucceeded(false);
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void rewind(UploadDataSink uploadDataSink) {
        this.buffer.position(0);
        uploadDataSink.onRewindSucceeded();
    }
}
