// Stand-in for the Chartboost SDK's show error codes (shrunk package and name; not served).
package q3;

public enum c_2 {
    INTERNAL, SESSION_NOT_STARTED, AD_ALREADY_VISIBLE, INTERNET_UNAVAILABLE, PRESENTATION_FAILURE, NO_CACHED_AD, BANNER_DISABLED, BANNER_VIEW_IS_DETACHED;
}
