/*
 * Log tag constant equal to the simple name of AuctionLoader.
 */
package app.ads3;

public abstract class ConfigTags {
    public static final String TAG = AuctionLoader.class.getSimpleName();
}
