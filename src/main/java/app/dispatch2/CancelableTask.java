package app.dispatch2;

import Ib.A0_2;
import Ib.Q_2;

/**
 * Handle that cancels a task posted to the owner's handler.
 */
public final class CancelableTask implements Q_2 {
    public final ActivityCallback owner;
    public final A0_2 task;

    public CancelableTask(ActivityCallback owner, A0_2 task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public final void e() {
        // Removing a task that already ran or was never posted does nothing.
        this.owner.handler.removeCallbacks(this.task);
    }
}
