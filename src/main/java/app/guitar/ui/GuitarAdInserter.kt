package app.guitar.ui

import android.util.Pair
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity

/**
 * Posted by the guitar theme list: puts one ad row (type 1, its ad space) at [position] of the
 * list and tells the adapter.
 */
class GuitarAdInserter(val activity: GuitarThemeActivity, val data: ArrayList<Pair<Int, Any?>>, val position: Int) : Runnable {
    override fun run() {
        val index = minOf(position, data.size)
        data.add(index, Pair(1, "space_screen_style_guitar_drum_native"))
        activity.adapter.notifyItemInserted(index)
        if (activity.adapter.selectedPosition >= index) {
            activity.adapter.setSelectedPosition(activity.adapter.selectedPosition + 1)
        }
    }
}
