/*
 * Log tag constant equal to the simple name of BannerLoader.
 */
package app.ads3;

public abstract class LoaderTags {
    public static final String TAG = BannerLoader.class.getSimpleName();
}
