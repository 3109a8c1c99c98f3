/*
 * Adapts an in-app update observer to a Kotlin Function0. The kind stored at construction picks
 * which state change the observer hears about: started, canceled, failed or installed.
 */
package app.action;

import com.tech.libAds.InAppUpdateObserver;

import kotlin.jvm.functions.Function0;

public final class UpdateStateSupplier implements Function0 {
    public final int kind;
    public final InAppUpdateObserver observer;

    public UpdateStateSupplier(InAppUpdateObserver inAppUpdateObserver, int i) {
        this.kind = i;
        this.observer = inAppUpdateObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return InAppUpdateObserver.onUpdateStarted(this.observer);
            case 1:
                return InAppUpdateObserver.onUpdateCanceled(this.observer);
            case 2:
                return InAppUpdateObserver.onUpdateFailed(this.observer);
            // Kind 3 is the intended selector here, but any value outside 0 to 2 also reports the
            // update as installed.
            default:
                return InAppUpdateObserver.onUpdateInstalled(this.observer);
        }
    }
}
