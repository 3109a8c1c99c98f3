// Stand-in for a media codec's input-buffer enqueuer (shrunk name): the codec a, the first pending
// error d, the condition e that d() opens, the shared parameter pool g and the secure-queue lock h.
package d5;

import android.media.MediaCodec;
import java.util.ArrayDeque;
import java.util.concurrent.atomic.AtomicReference;

public class d_2 {
    public static final ArrayDeque<c_2> g = new ArrayDeque<>();
    public static final Object h = new Object();
    public MediaCodec a;
    public final AtomicReference d = new AtomicReference();
    public final Condition e = new Condition();

    public static final class Condition {
        public boolean open;

        public synchronized void d() {
            open = true;
            notifyAll();
        }
    }
}
