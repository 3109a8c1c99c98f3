package app.recycler

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Tells [listener] the position of the card the snap helper centred, each time the list comes to
 * rest on a new one.
 */
class ThemeScrollListener(val snapHelper: SnapHelper, val listener: OnSnapPositionChangeListener) :
    RecyclerView.OnScrollListener() {

    /** Told the adapter position of the newly centred card. */
    fun interface OnSnapPositionChangeListener {
        fun onSnapPositionChange(position: Int)
    }

    var snapPosition = RecyclerView.NO_POSITION

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState != RecyclerView.SCROLL_STATE_IDLE) return
        val layoutManager = recyclerView.layoutManager ?: return
        val snapView = snapHelper.findSnapView(layoutManager) ?: return
        val position = layoutManager.getPosition(snapView)
        if (position != snapPosition) {
            snapPosition = position
            listener.onSnapPositionChange(position)
        }
    }
}
