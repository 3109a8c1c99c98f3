/*
 * Walks a view tree depth first in pre-order, keeping a stack of parent iterators so it can return
 * to siblings once a subtree is done.
 */
package app.view.tree

import android.view.View

class ViewTreeIterator(private var iter: Iterator<View>, private val f: ViewGroupChildrenFactory): Iterator<View> by iter {
    private val iterators = mutableListOf<Iterator<View>>()
    override fun hasNext(): Boolean = iter.hasNext()
    override fun next(): View {
        val v = iter.next()
        val i = f(v)
        if (i != null && i.hasNext()) {

            iterators.add(iter)

            iter = i
        } else while (!iter.hasNext() && iterators.isNotEmpty()) {

            // Pops every exhausted level, so hasNext answers for the whole tree.
            iter = iterators.last()

            iterators.removeLast()
        }
        return v
    }
}
