package pager

import androidx.viewpager.widget.ViewPager
import dots.BaseDotsIndicator

/**
 * The view pager as a dots indicator sees it (mode 12: a ViewPager and its adapter).
 */
class DotsPagerAttacher(val viewPager: ViewPager, private val mode: Int) : BaseDotsIndicator.Pager {
    override val count: Int
        get() = viewPager.adapter?.count ?: 0

    override val currentItem: Int
        get() = viewPager.currentItem

    override fun addOnPageSelectedListener(listener: (Int) -> Unit) {
        viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                listener(position)
            }
        })
    }
}
