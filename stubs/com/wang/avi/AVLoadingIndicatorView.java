// Stand-in for the AVLoadingIndicatorView library (com.wang.avi; not served on Maven Central): a
// plain view that is shown and hidden; it draws no animation.
package com.wang.avi;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AVLoadingIndicatorView extends View {
    public AVLoadingIndicatorView(Context context) { super(context); }
    public AVLoadingIndicatorView(Context context, AttributeSet attrs) { super(context, attrs); }

    public void show() { setVisibility(VISIBLE); }
    public void hide() { setVisibility(GONE); }
}
