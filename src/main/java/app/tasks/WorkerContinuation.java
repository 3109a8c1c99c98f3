/*
 * Adapts a Callable into a Play services Task continuation. When the earlier task completes, then
 * passes the callable and that task to one of four CrashlyticsWorker helpers picked by kind and
 * returns that helper's result.
 */
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.crashlytics.internal.concurrency.CrashlyticsWorker;

import java.util.concurrent.Callable;

public final class WorkerContinuation implements Continuation {
    public final int kind;
    public final Callable callable;

    public WorkerContinuation(Callable callable, int i) {
        this.kind = i;
        this.callable = callable;
    }

    // kind selects which CrashlyticsWorker step runs the callable after the task
    @Override
    public final Object then(Task task) {
        switch (this.kind) {
            case 0:
                return CrashlyticsWorker.b(this.callable, task);
            case 1:
                return CrashlyticsWorker.g(this.callable, task);
            case 2:
                return CrashlyticsWorker.a(this.callable, task);
            default:
                // Any kind other than 0, 1 or 2 comes here.
                return CrashlyticsWorker.f(this.callable, task);
        }
    }
}
