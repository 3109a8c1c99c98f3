/*
 * Runnable that defers a static kb_2 call on the stored target: kind 0 runs a, and every other
 * kind runs f.
 */
package app.callbacks2;

import com.applovin.impl.kb_2;

public final class CallbackRunner implements Runnable {

	public final kb_2 target;
	public final int kind;

	public CallbackRunner(kb_2 target, int kind) {
		this.kind = kind;
		this.target = target;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				kb_2.a(target);
				break;
			default:
				kb_2.f(target);
				break;
		}
	}
}
