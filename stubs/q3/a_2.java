// Stand-in for the Chartboost SDK's cache error codes (shrunk package and name; not served).
package q3;

public enum a_2 {
    INTERNAL, INTERNET_UNAVAILABLE, NETWORK_FAILURE, NO_AD_FOUND, SESSION_NOT_STARTED, ASSET_DOWNLOAD_FAILURE, BANNER_DISABLED, BANNER_VIEW_IS_DETACHED;
}
