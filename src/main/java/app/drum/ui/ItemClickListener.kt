package app.drum.ui

import android.util.Pair
import android.view.View

/**
 * Click on a list row; [mode] tells which list it came from. Modes 0 (drum) and 1 (guitar): the
 * apply button of the selected theme card hands the theme and its position to the list's apply
 * callback, the adapter's extra.
 */
class ItemClickListener(
    val target: Any?,
    val item: Any?,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {

    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        when (mode) {
            0, 1 -> {
                val adapter = target as ThemeAdapter
                val theme = (item as Pair<Int, Any>).second
                (adapter.extra as (Any?, Any?) -> Unit).invoke(theme, position)
            }
            // Mode 2: the more button of a record row hands its record to moreClickListener.
            2 -> (item as app.ui3.RecordAdapter).let { it.moreClickListener?.invoke(it.items[position]) }
            // Mode 3: the more button of a microphone recording row opens that row's options popup
            // (completionCallback) at the button's place on the screen.
            3 -> (item as app.mic.MicRecordAdapter).let {
                val location = IntArray(2)
                v?.getLocationOnScreen(location)
                it.completionCallback?.invoke(it.records[position], android.graphics.Point(location[0], location[1]), position)
            }
        }
    }
}
