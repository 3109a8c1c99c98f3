/*
 * BaseDotsIndicator asks createDot for each dot's sized view and markDot for its look; both derive
 * every size from one pixel value, and refresh simply reruns refreshDots.
 */
package com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import dots.BaseDotsIndicator

/**
 * The dots indicator of the pagers: round dots, the current page's dot wider and filled with a
 * gradient, the others grey.
 */
class GradientDotIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : BaseDotsIndicator(context, attrs) {

    /**
     * 8 dp in whole pixels, truncated: at density 2.75 that is 22 px.
     */
    private val dotSize = (8 * resources.displayMetrics.density).toInt()

    /** Builds the dots again, as [refreshDots] does. */
    fun refresh() {
        refreshDots()
    }

    override fun createDot(index: Int): View {
        val dot = View(context)
        val params = LinearLayout.LayoutParams(dotSize, dotSize)
        // Half a dot on each side leaves one full dot width between neighbours, 22 px at that
        // density.
        params.marginStart = dotSize / 2
        params.marginEnd = dotSize / 2
        dot.layoutParams = params
        return dot
    }

    override fun markDot(dot: View, selected: Boolean) {
        val shape = if (selected) {
            GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(SELECTED_START, SELECTED_END))
        } else {
            GradientDrawable().apply { setColor(UNSELECTED) }
        }
        // A radius of half the height rounds the ends fully, so the selected dot is a pill (66 by
        // 22 px at density 2.75) and the others are circles.
        shape.cornerRadius = dotSize / 2f
        dot.background = shape
        dot.isSelected = selected
        // The existing params are resized in place, which shows on screen only after the
        // requestLayout below.
        dot.layoutParams.width = if (selected) dotSize * 3 else dotSize
        dot.requestLayout()
    }

    private companion object {
        val SELECTED_START = Color.parseColor("#7B61FF")
        val SELECTED_END = Color.parseColor("#E14FAD")
        val UNSELECTED = Color.parseColor("#C4C4C4")
    }
}
