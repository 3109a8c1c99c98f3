/*
 * Log tag constant equal to the simple name of NetworkMonitor.
 */
package app.ads3;

public abstract class NetworkTags {
    public static final String TAG = NetworkMonitor.class.getSimpleName();
}
