// Stand-in for Crashlytics' worker (not served): each step runs its work at once and ends in a finished task.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.concurrent.Callable;

/**
 * Work runs at once on the calling thread here; Crashlytics' worker queues it on a background
 * executor.
 */
public class CrashlyticsWorker {
    private static Object call(Callable<?> callable) {
        try { return Tasks.forResult(callable.call()); } catch (Exception e) { return Tasks.forException(e); }
    }
    public static Object a(Callable<?> callable, Task<?> task) { return call(callable); }
    public static Object b(Callable<?> callable, Task<?> task) { return call(callable); }
    public static Object f(Callable<?> callable, Task<?> task) { return call(callable); }
    public static Object g(Callable<?> callable, Task<?> task) { return call(callable); }
    public static Object d(Runnable runnable, Task<?> task) { runnable.run(); return Tasks.forResult(null); }
    public static Object e(SuccessContinuation<?, ?> continuation, Task<?> task) { return Tasks.forResult(null); }
}
