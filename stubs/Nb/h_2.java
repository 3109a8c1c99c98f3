// Stand-in for kotlinx.coroutines' limited-parallelism dispatcher (internal in the served library;
// shrunk name): tasks queue here and run one at a time on the dispatcher d; v() hands out the next.
package Nb;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineDispatcher;

public class h_2 extends CoroutineDispatcher {
    public final CoroutineDispatcher d;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();
    private final AtomicBoolean running = new AtomicBoolean();

    public h_2(CoroutineDispatcher d) { this.d = d; }

    /** The next queued task, or null once the queue is empty (the worker then stops). */
    public Runnable v() {
        Runnable next = queue.poll();
        if (next == null) running.set(false);
        return next;
    }

    @Override
    public void dispatch(CoroutineContext context, Runnable block) {
        queue.add(block);
        if (running.compareAndSet(false, true)) {
            d.dispatch(this, () -> { for (Runnable task = v(); task != null; task = v()) task.run(); });
        }
    }
}
