/*
 * Raw-typed weak reference that does not keep its object from being garbage collected.
 */
package app.ads3;

import java.lang.ref.WeakReference;

public final class WeakRefHolder extends WeakReference {
    public WeakRefHolder(Object obj) {
        super(obj);
    }
}
