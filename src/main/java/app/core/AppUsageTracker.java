package app.core;

import com.lorleza.learnpiano.playmusic.instrument.util.AppUsageTracker$lifecycleObserver$1;

/**
 * Fields are volatile so timestamps and flags written on one thread are visible to readers on
 * other threads without locking.
 */
public final class AppUsageTracker {
    public static volatile AppUsageTracker instance;
    public volatile boolean inForeground;
    public volatile boolean paused;
    public static final RateAppHelper lock = new RateAppHelper();
    public final AppUsageTracker$lifecycleObserver$1 lifecycleObserver = new AppUsageTracker$lifecycleObserver$1(this);
    public volatile long startTime;
    public volatile long endTime;
}
