package app.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import app.viewbinding.ViewBinder
import com.google.android.material.resources.MaterialResources
import java.lang.ref.WeakReference

/**
 * View visibility, the one floating message view laid over the content of a screen, and small
 * view lookups and measures.
 */
object ViewUtils {

    /** The floating message view now over the content, if any. */
    @JvmStatic
    var currentView: WeakReference<View>? = null

    /** The same floating view, under the name the lesson screen uses. */
    @JvmStatic
    var floatingViewRef: WeakReference<View>?
        get() = currentView
        set(value) {
            currentView = value
        }

    /** The same floating view, cleared once its hide animation took it off the screen. */
    @JvmStatic
    var pendingView: WeakReference<View>?
        get() = currentView
        set(value) {
            currentView = value
        }

    @JvmStatic
    fun show(view: View) {
        view.visibility = View.VISIBLE
    }

    @JvmStatic
    fun hide(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun gone(view: View) {
        view.visibility = View.GONE
    }

    @JvmStatic
    fun showView(view: View) = show(view)

    @JvmStatic
    fun hideView(view: View) = hide(view)

    /** Fades the view in from transparent. */
    @JvmStatic
    fun animateIn(view: View) {
        view.alpha = 0f
        view.animate().alpha(1f).setDuration(300L).start()
    }

    /** Takes the floating message view off its parent, if one is showing. */
    @JvmStatic
    fun dismissCurrent(context: Context) {
        val view = currentView?.get()
        (view?.parent as? ViewGroup)?.removeView(view)
        currentView = null
    }

    /** Shows the message briefly, after taking off any floating message still showing. */
    @JvmStatic
    fun showMessage(context: Context, message: String) {
        dismissCurrent(context)
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? = ViewBinder.findChildViewById(id, view)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float = ViewBinder.dpToPx(dp, context)

    /** The colour list at index of the styled attributes, resolving theme references. */
    @JvmStatic
    fun getColorStateList(context: Context, attributes: TypedArray, index: Int): ColorStateList? =
        MaterialResources.getColorStateList(context, attributes, index)
}
