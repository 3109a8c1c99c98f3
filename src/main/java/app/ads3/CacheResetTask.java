/*
 * Background task that sets the static field b.c to null and returns null; the configuration only
 * goes to the base task.
 */
package app.ads3;

import common.AdSessionConfiguration;

public final class CacheResetTask extends BaseTask {
    public CacheResetTask(AdSessionConfiguration adSessionConfiguration) {
        super(adSessionConfiguration);
    }

    @Override
    public final Object doInBackground(Object[] params) {
        b.c = null;
        return null;
    }
}
