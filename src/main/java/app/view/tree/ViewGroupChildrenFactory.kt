/*
 * Gives a child iterator for a ViewGroup and null for any other view.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

object ViewGroupChildrenFactory : (View) -> ChildViewIterator? {
    override fun invoke(p1: View): ChildViewIterator? =
            (p1 as? ViewGroup)?.let(::ChildViewIterator)
}
