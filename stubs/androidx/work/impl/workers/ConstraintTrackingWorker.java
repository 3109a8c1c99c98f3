// Stand-in for WorkManager's ConstraintTrackingWorker (WorkManager is not served), under the shrunk
// member names its callers use: the lock c, the "constraints unmet" flag d and the result future f.
package androidx.work.impl.workers;

import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.SettableFuture;

public class ConstraintTrackingWorker {
    public final Object c = new Object();
    public volatile boolean d;
    public final ResultFuture f = new ResultFuture();

    /** The worker's result future: set to a value (i) or to another future's outcome (k). */
    public static final class ResultFuture {
        private final SettableFuture<Object> future = SettableFuture.create();
        public boolean i(Object value) { return future.set(value); }
        @SuppressWarnings("unchecked")
        public boolean k(ListenableFuture<?> other) { return future.setFuture((ListenableFuture<Object>) other); }
    }
}
