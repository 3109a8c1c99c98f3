// Stand-in for Firebase's data transport runtime (not served): its event scheduler, built by a
// provider (AppHelper.get). It only keeps its parts; nothing is ever uploaded.
package app.scheduling;

import app.backends.BackendLookup;
import app.eventstore.EventRepository;
import app.scheduler.WorkPlanner;
import app.synchronization.SyncGuard;

import java.util.concurrent.Executor;

public class StoreEventTask {
    public final Executor executor;
    public final BackendLookup backends;
    public final WorkPlanner planner;
    public final EventRepository events;
    public final SyncGuard guard;

    public StoreEventTask(Executor executor, BackendLookup backends, WorkPlanner planner, EventRepository events, SyncGuard guard) {
        this.executor = executor;
        this.backends = backends;
        this.planner = planner;
        this.events = events;
        this.guard = guard;
    }
}
