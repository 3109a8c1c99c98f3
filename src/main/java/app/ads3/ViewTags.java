/*
 * Log tag constant equal to the simple name of ViewRenderer.
 */
package app.ads3;

public abstract class ViewTags {
    public static final String TAG = ViewRenderer.class.getSimpleName();
}
