package app.layout

import android.view.View
import app.viewbinding.ViewBinder

/** Child view lookup for the hand-written bindings: the first view with the id under the root's children. */
object ViewLookup {

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)

    @JvmStatic
    fun findChildView(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)

    @JvmStatic
    fun findChild(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)
}
