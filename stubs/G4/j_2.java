// Stand-in for the Firebase datatransport runtime's work initializer (shrunk name; not served): the
// event store (b) and the work scheduler (c) it hands pending transport contexts to.
package G4;

import A4.l_2;

public class j_2 {
    /** Schedules an upload of the context's events; this stand-in schedules nothing. */
    public interface Scheduler {
        void a(l_2 transportContext, int attempt, boolean force);
    }

    public Object b;
    public Scheduler c = (transportContext, attempt, force) -> { };
}
