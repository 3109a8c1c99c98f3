package app.christmas.adapter

import androidx.recyclerview.widget.RecyclerView.Adapter as DiffListAdapter
import newyear.NewYearThemeAdapter as NewYearEventHolder
import kotlin.properties.ObservableProperty as ObservableValue
import kotlin.reflect.KProperty as PropertyInfo
import app.prirenix.ui.PrireNixAdapter
import ui.themeadapter.ThemeAdapter

// kind picks the afterChange branch for the adapter type this observer was built for.
class SelectionObserver private constructor(private val kind: Int, private val adapter: DiffListAdapter<*>) :
    ObservableValue<Int>(-1) {

    /**
     * Runs after each assignment; a new value outside the list redraws nothing.
     */
    override fun afterChange(
        property: PropertyInfo<*>,
        oldValue: Int,
        newValue: Int
    ) {
        when (kind) {
            // Only the new position is range-checked; both old and new rows are redrawn so the
            // previous tick clears.
            0 -> if (newValue >= 0 && newValue < (adapter as ChristmasGiftAdapter).currentList.size) {
                adapter.notifyItemChanged(oldValue)
                adapter.notifyItemChanged(newValue)
            }
            1 -> if (newValue >= 0 && newValue < (adapter as NewYearEventHolder).currentList.size) {
                adapter.notifyItemChanged(oldValue)
                adapter.notifyItemChanged(newValue)
            }
            2 -> {
                // Here the values are theme ids, so they are mapped to list positions first.
                val stylesAdapter = adapter as PrireNixAdapter
                // indexOfFirst gives -1 when no theme has that id, such as the initial -1, and
                // those rows are skipped.
                val oldIdx = stylesAdapter.currentList.indexOfFirst { it.id == oldValue }
                val newIdx = stylesAdapter.currentList.indexOfFirst { it.id == newValue }
                if (oldIdx != -1) stylesAdapter.notifyItemChanged(oldIdx)
                if (newIdx != -1) stylesAdapter.notifyItemChanged(newIdx)
            }
            else -> {
                if (newValue >= 0 && newValue < (adapter as ThemeAdapter).currentList.size) {
                    adapter.notifyItemChanged(oldValue)
                    adapter.notifyItemChanged(newValue)
                }
            }
        }
    }

    /**
     * Each constructor fixes kind, so the cast in afterChange matches the adapter passed in.
     */
    constructor(adapter: ChristmasGiftAdapter) : this(0, adapter)
    constructor(adapter: NewYearEventHolder) : this(1, adapter)
    constructor(adapter: PrireNixAdapter) : this(2, adapter)
    constructor(adapter: ThemeAdapter) : this(3, adapter)
}
