// Stand-in for the OutlineTextView library's outlined text view (not on Maven Central): a plain text view.
package com.iambedant.text;

import android.content.Context;
import android.util.AttributeSet;

public class OutlineTextView extends androidx.appcompat.widget.AppCompatTextView {
    public OutlineTextView(Context context) { super(context); }
    public OutlineTextView(Context context, AttributeSet attrs) { super(context, attrs); }
    public OutlineTextView(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
}
