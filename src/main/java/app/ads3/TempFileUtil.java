/*
 * Builds the File for a temporary copy of a named file inside a directory.
 */
package app.ads3;

import java.io.File;

public final class TempFileUtil {
    public static File tempFile(File file, String name) {
        // A null directory or name gives null, not an exception; for example, dir /cache and name
        // "video" give /cache/video.tmp.
        if (file == null || name == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder();
        sb.append(name);
        sb.append(".tmp");
        return new File(file, sb.toString());
    }
}
