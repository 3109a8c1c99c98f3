package savedstate;

import android.os.Bundle;

/**
 * Keeps the extras an activity's view models are created with, from the activity's onCreate until
 * its onDestroy clears them.
 */
public final class SavedStateHolder {
    public Bundle extras;

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
