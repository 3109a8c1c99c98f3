// Stand-in for a library's file channel source (shrunk name; not served): opens a channel to read from.
package w8;

import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;

public interface c_2 {
    FileChannel e() throws FileNotFoundException;
}
