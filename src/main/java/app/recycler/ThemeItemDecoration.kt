package app.recycler

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of the horizontal theme carousels: the first and last cards get half the list's width
 * less half a card as outer margin, so every card, the ends included, can snap to the centre.
 * [color] is the divider colour the lists pass in; the cards draw nothing between them.
 */
class ThemeItemDecoration(val color: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = state.itemCount
        val childWidth = if (view.layoutParams.width > 0) view.layoutParams.width else {
            if (view.measuredWidth == 0) {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(parent.width, View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )
            }
            view.measuredWidth
        }
        val edge = maxOf(0, (parent.width - childWidth) / 2)
        outRect.left = if (position == 0) edge else 0
        outRect.right = if (position == count - 1) edge else 0
    }
}
