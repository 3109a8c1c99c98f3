/*
 * Runnable that defers one of three static y4_2 calls on the stored target: kind 0 runs d, kind 1
 * runs g, and any other kind runs h.
 */
package app.callbacks2;

import com.applovin.impl.y4_2;

public final class TaskRunner2 implements Runnable {

	public final y4_2 target;
	public final int kind;

	public TaskRunner2(y4_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				y4_2.d(target);
				break;
			case 1:
				y4_2.g(target);
				break;
			default:
				y4_2.h(target);
				break;
		}
	}
}
