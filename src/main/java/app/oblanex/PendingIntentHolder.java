/*
 * Mutable slot for one PendingIntent, null until someone assigns it.
 */
package app.oblanex;

import android.app.PendingIntent;

public final class PendingIntentHolder {
    public PendingIntent pendingIntent;
}
