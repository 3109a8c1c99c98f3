/*
 * Runnable that defers one of two static j2_2 calls on the stored target: kind 0 runs k, and any
 * other kind runs i.
 */
package app.callbacks2;

import com.applovin.impl.j2_2;

public final class ActionRunner implements Runnable {

	public final j2_2 target;
	public final int kind;

	public ActionRunner(j2_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				j2_2.k(target);
				break;
			default:
				j2_2.i(target);
				break;
		}
	}
}
