/*
 * A single-line text view that scrolls overflowing text as a marquee, repeating up to four times.
 * It starts selected and focusable so the marquee runs without user input.
 */
package com.lorleza.learnpiano.playmusic.instrument.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

class TextViewCustom(context: Context?, attrs: AttributeSet?) : AppCompatTextView(context!!, attrs) {
    init {
        ellipsize = TextUtils.TruncateAt.MARQUEE
        isSingleLine = true
        marqueeRepeatLimit = 4
        setHorizontallyScrolling(true)
        isFocusable = true
        isFocusableInTouchMode = true
        isSelected = true
    }

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // Focus loss is never passed to the superclass, so TextView's own handling of losing focus
        // does not run.
        if (focused) {
            super.onFocusChanged(focused, direction, previouslyFocusedRect)
        }
    }
}
