/*
 * Wraps a Runnable posted to its owner's handler, so that disposing this coroutine handle removes
 * that same Runnable from the handler with removeCallbacks.
 */
package app.dispatch2;

import kotlinx.coroutines.DisposableHandle;

public final class CancelableTask implements DisposableHandle {
    public final MainHandlerContext owner;
    public final Runnable task;

    public CancelableTask(MainHandlerContext owner, Runnable task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void dispose() {
        this.owner.handler.removeCallbacks(this.task);
    }
}
