/*
 * Holds an Int selection, starting at -1, and after each assignment asks one of four adapter types
 * to redraw the rows involved. Each public constructor passes a fixed kind code for its adapter
 * type, and afterChange casts the adapter back to that type.
 */
package app.christmas.adapter

import androidx.recyclerview.widget.RecyclerView
import newyear.NewYearThemeAdapter
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty
import app.prirenix.ui.PrireNixAdapter
import ui.themeadapter.ThemeAdapter

// kind picks the afterChange branch for the adapter type this observer was built for.
class SelectionObserver private constructor(private val kind: Int, private val adapter: RecyclerView.Adapter<*>) :
    ObservableProperty<Int>(-1) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: Int,
        newValue: Int
    ) {
        when (kind) {
            // Nothing is refreshed unless the new value lies in 0 until currentList.size. The old
            // row is redrawn to drop its tick and the new row to show it. ObservableProperty calls
            // afterChange on every set, so assigning the same value again still redraws that row.
            0 -> if (newValue >= 0 && newValue < (adapter as ChristmasGiftAdapter).currentList.size) {
                adapter.notifyItemChanged(oldValue)
                adapter.notifyItemChanged(newValue)
            }
            1 -> if (newValue >= 0 && newValue < (adapter as NewYearThemeAdapter).currentList.size) {
                adapter.notifyItemChanged(oldValue)
                adapter.notifyItemChanged(newValue)
            }
            2 -> {
                // Here the values are theme ids, so they are mapped to list positions first.
                val stylesAdapter = adapter as PrireNixAdapter
                // For example, old id 5 at index 2 and new id 8 at index 0 refresh rows 2 and 0.
                // The starting -1, or an id no longer in the list, gives -1 and is skipped.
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

    constructor(adapter: ChristmasGiftAdapter) : this(0, adapter)
    constructor(adapter: NewYearThemeAdapter) : this(1, adapter)
    constructor(adapter: PrireNixAdapter) : this(2, adapter)
    constructor(adapter: ThemeAdapter) : this(3, adapter)
}
