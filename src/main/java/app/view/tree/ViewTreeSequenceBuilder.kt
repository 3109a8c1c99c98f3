/*
 * Yields a view and then, if it is a group, all its descendants in pre-order.
 */
package app.view.tree

import android.view.View
import android.view.ViewGroup

suspend inline fun SequenceScope<View>.emitViewTree(v: View) {
    yield(v)
    if (v is ViewGroup) yieldAll(ViewTreeIterator(ChildViewIterator(v), ViewGroupChildrenFactory))
}
