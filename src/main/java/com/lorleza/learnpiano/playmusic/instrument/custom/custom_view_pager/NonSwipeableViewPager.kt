/*
 * A ViewPager that ignores every touch, so pages change only when code sets the current item. At
 * construction it replaces the pager's internal scroller with FixedDurationScroller; if the
 * reflective swap fails, the stack trace is printed and the stock scroller stays.
 */
package com.lorleza.learnpiano.playmusic.instrument.custom.custom_view_pager

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.viewpager.widget.ViewPager
import app.ui2.FixedDurationScroller

class NonSwipeableViewPager(context: Context?, attrs: AttributeSet?) :
    ViewPager(
        context!!, attrs
    ) {
    init {
        // Swap the pager's private scroller via reflection to control page-change animation
        try {
            val scroller = ViewPager::class.java.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller[this] = FixedDurationScroller(getContext(), DecelerateInterpolator())
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Returning false here and in onTouchEvent means swipes are never intercepted or consumed by
     * the pager.
     */
    override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        return false
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        return false
    }

}
