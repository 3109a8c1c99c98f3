/*
 * Hands the clicked row's record and position to the adapter's item listener, doing nothing when
 * no listener is set.
 */
package app.ui3

import android.view.View

class AdapterClickListener(
    val adapter: RecordAdapter,
    val position: Int,
    val mode: Int,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (mode == 0) {
            adapter.itemClickListener?.invoke(adapter.items[position], position)
            return
        }
        adapter.itemClickListener?.invoke(adapter.items[position], position)
    }
}
