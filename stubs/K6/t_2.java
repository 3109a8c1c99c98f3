// Stand-in for Play Asset Delivery's internals (a store service, not served; shrunk name): the pack
// state listener registry (d) with its session lock (g) and extractor looper (h). No pack session
// exists, so the looper's queue is always empty.
package K6;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

public class t_2 {
    public final Set<Object> d = new HashSet<>();
    public final SessionLock g = new SessionLock();
    public final ExtractorLooper h = new ExtractorLooper();

    /** Runs a session step under the sessions' lock. */
    public static class SessionLock {
        public synchronized Object b(T_2 step) { return step.call(); }
    }

    /** A step that handles one kind of extraction task. */
    public static class Step<T extends b0_2> {
        public void a(T task) {}
    }

    /** Holds the session manager. */
    public static class Holder {
        private final C0_2 sessions = new C0_2();
        public Object a() { return sessions; }
    }

    /** The queue of extraction tasks: a() gives the next, or null. */
    public static class TaskQueue {
        public b0_2 a() { return null; }
    }

    /** Runs the extraction tasks one after another. */
    public static class ExtractorLooper {
        public final Holder j = new Holder();
        public final AtomicBoolean i = new AtomicBoolean();
        public final TaskQueue h = new TaskQueue();
        public final Step<I_2> b = new Step<>();
        public final Step<y0_2> c = new Step<>();
        public final Step<j0> d = new Step<>();
        public final Step<l0_2> e = new Step<>();
        public final Step<r0_2> f = new Step<>();
        public final Step<t0_2> g = new Step<>();
        /** Reports a session's failure; it is logged. */
        public void a(int sessionId, Exception error) { N_2.k.b("Session %d failed: %s", sessionId, error.getMessage()); }
    }
}
