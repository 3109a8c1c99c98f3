/*
 * Holds usage state shared across threads: a static instance slot and lock, foreground and started
 * flags, a start time, a foreground-millisecond total, and an observer bound to this tracker.
 */
package app.core;

import com.lorleza.learnpiano.playmusic.instrument.util.AppUsageLifecycleObserver;

public final class AppUsageTracker {
    public static volatile AppUsageTracker instance;
    public volatile boolean inForeground;
    public volatile boolean trackingStarted;
    public static final Object lock = new Object();
    public final AppUsageLifecycleObserver lifecycleObserver = new AppUsageLifecycleObserver(this);
    public volatile long startTime;
    public volatile long totalForegroundMs;
}
