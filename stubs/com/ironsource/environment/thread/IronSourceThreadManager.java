// Stand-in for the IronSource SDK's thread manager (not served): a posted task runs at once, then its latch is counted down.
package com.ironsource.environment.thread;

import java.util.concurrent.CountDownLatch;

public final class IronSourceThreadManager {
    private IronSourceThreadManager() {}
    public static void b(Runnable task, CountDownLatch latch) {
        try { task.run(); } finally { latch.countDown(); }
    }
}
