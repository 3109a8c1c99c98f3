/*
 * Runnable that captures a flag, a native ad listener and an ad, then hands all three to a static
 * gc_2 method when run. Kind 0 calls x, and any other kind calls k.
 */
package app.callbacks2;

import com.applovin.impl.gc_2;
import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdListener;

public final class NativeAdNotifier implements Runnable {

	public final boolean valid;
	public final MaxNativeAdListener listener;
	public final MaxAd ad;
	public final int kind;

	public NativeAdNotifier(boolean valid, MaxNativeAdListener listener, MaxAd ad, int kind) {
		this.kind = kind;
		this.valid = valid;
		this.listener = listener;
		this.ad = ad;
	}

	@Override
	public final void run() {
		switch (kind) {
			case 0:
				gc_2.x(valid, listener, ad);
				break;
			default:
				gc_2.k(valid, listener, ad);
				break;
		}
	}
}
