// Stand-in for a Crashlytics helper (not served): a finished task counts its latch down.
package com.google.firebase.crashlytics.internal.common;

import com.google.android.gms.tasks.Task;
import java.util.concurrent.CountDownLatch;

public final class Utils {
    private Utils() {}
    public static Object a(CountDownLatch latch, Task<?> task) { latch.countDown(); return null; }
}
