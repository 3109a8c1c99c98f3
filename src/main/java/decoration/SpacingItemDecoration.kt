package decoration

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Leaves [spacing] pixels between a list's rows; with [includeEdge] the first row also gets it
 * above and every row below.
 */
class SpacingItemDecoration(private val spacing: Int, private val includeEdge: Boolean) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (includeEdge) {
            if (position == 0) outRect.top = spacing
            outRect.bottom = spacing
        } else if (position > 0) {
            outRect.top = spacing
        }
    }
}
