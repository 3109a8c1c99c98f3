/*
 * Log tag constant equal to the simple name of ClickRequest.
 */
package app.ads3;

public abstract class HandlerTags {
    public static final String TAG = ClickRequest.class.getSimpleName();
}
