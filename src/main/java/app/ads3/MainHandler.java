package app.ads3;

import android.os.Handler;
import android.os.Looper;

/**
 * Singleton created in the static initializer when the class is first used.
 */
public final class MainHandler {
    public static final MainHandler INSTANCE;

    static {
        // Handler bound to the main looper; the instance itself is not kept
        new Handler(Looper.getMainLooper());
        INSTANCE = new MainHandler();
    }
}
