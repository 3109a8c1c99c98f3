// Stand-in for Meta Audience Network (not served): the native ad media view; it shows nothing.
package com.facebook.ads;

public class MediaView extends android.widget.FrameLayout {
    public MediaView(android.content.Context context) { super(context); }
}
