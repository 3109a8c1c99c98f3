package observers

import android.database.DataSetObserver

/**
 * Calls [onChanged] whenever the adapter it is registered with says its data changed. Mode 3 is
 * the pager adapter's observer of a dots indicator.
 */
class DataSetObserverAdapter(private val onChanged: () -> Unit, private val mode: Int) : DataSetObserver() {
    override fun onChanged() {
        when (mode) {
            3 -> onChanged.invoke()
        }
    }
}
