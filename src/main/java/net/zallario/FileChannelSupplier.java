/*
 * Opens the file channel that FileUploadProvider reads its upload from.
 */
package net.zallario;

import java.io.IOException;
import java.nio.channels.FileChannel;

public interface FileChannelSupplier {
    FileChannel openChannel() throws IOException;
}
