// Stand-in for a Crashlytics task helper (not served): the first finished task's result goes to the source, once.
package com.google.firebase.crashlytics.internal.concurrency;

import com.google.android.gms.tasks.CancellationTokenSource;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import java.util.concurrent.atomic.AtomicBoolean;

public final class CrashlyticsTasks {
    private CrashlyticsTasks() {}
    @SuppressWarnings("unchecked")
    public static Object a(TaskCompletionSource<?> source, AtomicBoolean done, CancellationTokenSource cancellation, Task<?> task) {
        if (done.compareAndSet(false, true)) {
            cancellation.cancel();
            if (task.isSuccessful()) ((TaskCompletionSource<Object>) source).trySetResult(task.getResult());
            else if (task.getException() != null) source.trySetException(task.getException());
        }
        return null;
    }
}
