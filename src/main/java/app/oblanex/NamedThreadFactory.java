/*
 * Creates threads for executors, with mode choosing the kind: threads named UpdateListenerExecutor
 * or AssetPackBackgroundExecutor for 0 and 1, and a WorkerThread for 2. Any other mode gets a
 * thread named glide-active-resources that runs the task wrapped in WrappedRunnable.
 */
package app.oblanex;

import app.bundles.WrappedRunnable;

import app.threads.WorkerThread;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final int mode;

    public NamedThreadFactory(int currentMode) {
        this.mode = currentMode;
    }

    @Override // java.util.concurrent.ThreadFactory
    public final Thread newThread(Runnable runnable) {
        switch (this.mode) {
            case 0:
                return new Thread(runnable, "UpdateListenerExecutor");
            case 1:
                return new Thread(runnable, "AssetPackBackgroundExecutor");
            case 2:
                return new WorkerThread(runnable);
            default:
                return new Thread(new WrappedRunnable(runnable, 1), "glide-active-resources");
        }
    }
}
