package app.views

import android.view.View
import app.viewbinding.ViewBinder

/** Child view lookup for the hand-written bindings: the first view with the id under the root's children. */
object ViewFinder {

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)

    @JvmStatic
    fun find(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)
}
