/*
 * A single-line text view that scrolls overflowing text in an endless marquee.
 */
package com.lorleza.learnpiano.playmusic.instrument.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class MarqueeTextView(context: Context, attrs: AttributeSet?):AppCompatTextView(context, attrs, 0) {


    init {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        // A limit of -1 repeats the marquee forever.
        marqueeRepeatLimit = -1
        isSelected = true
    }

    /**
     * Always reporting focus keeps the marquee scrolling even without real focus.
     */
    override fun isFocused(): Boolean = true
}
