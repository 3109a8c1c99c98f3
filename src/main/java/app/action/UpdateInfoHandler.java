/*
 * Adapts an in-app update observer to a Kotlin Function1 that receives update info. Kind 0 reports
 * the result of an update check, and any other kind reports info obtained on resume.
 */
package app.action;

import com.tech.libAds.InAppUpdateObserver;

import app.update.UpdateInfo;

import kotlin.jvm.functions.Function1;

public final class UpdateInfoHandler implements Function1 {
    public final int kind;
    public final InAppUpdateObserver observer;

    public UpdateInfoHandler(InAppUpdateObserver inAppUpdateObserver, int i) {
        this.kind = i;
        this.observer = inAppUpdateObserver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Only kind 0 is handled explicitly, so every nonzero kind, not just 1, takes the resumed
        // path.
        switch (this.kind) {
            case 0:
                return InAppUpdateObserver.onUpdateInfoChecked(this.observer, (UpdateInfo) obj);
            default:
                return InAppUpdateObserver.onUpdateInfoResumed(this.observer, (UpdateInfo) obj);
        }
    }
}
