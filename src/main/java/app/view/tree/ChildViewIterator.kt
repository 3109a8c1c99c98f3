/*
 * Iterates a ViewGroup's direct children by index, and remove deletes the child last returned.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

class ChildViewIterator(private val vg: ViewGroup): MutableIterator<View> {
    var i: Int = 0
    override fun hasNext(): Boolean = i < vg.childCount
    override fun next(): View = vg.getChildAt(i++) ?: throw IndexOutOfBoundsException()
    override fun remove() {
        // Stepping back makes next read the child that shifted into the freed slot.
        vg.removeViewAt(--i)
    }
}
