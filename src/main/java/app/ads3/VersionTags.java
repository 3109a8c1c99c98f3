/*
 * Log tag constant equal to the simple name of VersionChecker.
 */
package app.ads3;

public abstract class VersionTags {
    public static final String TAG = VersionChecker.class.getSimpleName();
}
