/*
 * Log tag constant equal to the simple name of DownloadManagerWrapper.
 */
package app.ads3;

public abstract class QueryTags {
    public static final String TAG = DownloadManagerWrapper.class.getSimpleName();
}
