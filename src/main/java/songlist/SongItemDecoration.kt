/*
 * Spaces a song list's rows by giving every row but the first an 8dp top offset.
 */
package songlist

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Leaves 8dp between the rows of a song list. */
class SongItemDecoration(context: Context) : RecyclerView.ItemDecoration() {
    /**
     * 8dp in pixels, truncated toward zero: at density 2.75 that is 22.
     */
    private val spacing = (8 * context.resources.displayMetrics.density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) > 0) {
            outRect.top = spacing
        }
    }
}
