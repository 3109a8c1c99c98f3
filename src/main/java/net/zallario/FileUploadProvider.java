/*
 * Streams a file as a Cronet upload body from a channel opened on first use through the supplier.
 * Length, reads and rewind all share that one channel, and close releases it only if it was ever
 * opened.
 */
package net.zallario;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import org.chromium.net.UploadDataProvider;
import org.chromium.net.UploadDataSink;

public final class FileUploadProvider extends UploadDataProvider {
    public volatile FileChannel channel;
    public final Object lock = new Object();
    public final FileChannelSupplier supplier;

    public FileUploadProvider(FileChannelSupplier supplier) {
        this.supplier = supplier;
    }

    // Opens the channel lazily, once
    public final FileChannel getChannel() throws IOException {
        // With the volatile field and the second test under the lock, two threads racing here
        // still open the channel only once.
        if (this.channel == null) {
            synchronized (this.lock) {
                if (this.channel == null) {
                    this.channel = this.supplier.openChannel();
                }
            }
        }
        return this.channel;
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void close() throws IOException {
        FileChannel fileChannel = this.channel;
        if (fileChannel != null) {
            fileChannel.close();
        }
    }

    @Override // org.chromium.net.UploadDataProvider
    public final long getLength() throws IOException {
        return getChannel().size();
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void read(UploadDataSink uploadDataSink, ByteBuffer byteBuffer) throws IOException {
        if (!byteBuffer.hasRemaining()) {
            throw new IllegalStateException("Cronet passed a buffer with no bytes remaining");
        }
        FileChannel channel = getChannel();
        int i = 0;
        // Loops until at least one byte is read or end of file is reached, so a channel read that
        // returns 0 is retried rather than reported as a success.
        while (i == 0) {
            int read = channel.read(byteBuffer);
            if (read == -1) {
                break;
            } else {
                i += read;
            }
        }
        // false tells Cronet this is not the final chunk; the total size already comes from
        // getLength.
        uploadDataSink.onReadSucceeded(false);
    }

    @Override // org.chromium.net.UploadDataProvider
    public final void rewind(UploadDataSink uploadDataSink) throws IOException {
        getChannel().position(0L);
        uploadDataSink.onRewindSucceeded();
    }
}
