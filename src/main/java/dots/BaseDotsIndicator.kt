package dots

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout

/**
 * A row of dots, one for each page of the [pager] it is given, the dot of the current page
 * marked. The dots are built again on [refreshDots], which the screen calls once the pager is set
 * and whenever the pager's pages change.
 */
abstract class BaseDotsIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * What the indicator needs of a pager: how many pages, which one shows, and word when another
     * is selected.
     */
    interface Pager {
        val count: Int
        val currentItem: Int
        fun addOnPageSelectedListener(listener: (Int) -> Unit)
    }

    var dotsClickable = true

    var pager: Pager? = null
        set(value) {
            field = value
            value?.addOnPageSelectedListener { selectDot(it) }
        }

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER
    }

    /** A new dot for the page at [index]. */
    abstract fun createDot(index: Int): View

    /** Marks [dot] as the current page's dot or as another page's. */
    abstract fun markDot(dot: View, selected: Boolean)

    fun refreshDots() {
        removeAllViews()
        val current = pager ?: return
        for (index in 0 until current.count) {
            addView(createDot(index))
        }
        selectDot(current.currentItem)
    }

    private fun selectDot(position: Int) {
        for (index in 0 until childCount) {
            markDot(getChildAt(index), index == position)
        }
    }
}
