package app.viewbinding

import android.content.Context
import android.net.Uri
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import androidx.core.graphics.TypefaceCompatUtil
import java.nio.ByteBuffer

/**
 * Helpers the hand-written bindings, dialogs and the MIDI reader share: child view lookup by id,
 * screen and dp measures, and big-endian byte reads.
 */
object ViewBinder {

    /**
     * The first view with this id under one of the root's children; the root itself is not
     * matched. Null when the root is no ViewGroup or no child holds the id.
     */
    @JvmStatic
    fun findChildViewById(id: Int, view: View): View? {
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) {
            val found = view.getChildAt(i).findViewById<View>(id)
            if (found != null) return found
        }
        return null
    }

    @JvmStatic
    fun findChildView(id: Int, view: View): View? = findChildViewById(id, view)

    /** For bindings whose views may be absent from some layout variants. */
    @JvmStatic
    fun findOptionalViewById(id: Int, view: View): View? = findChildViewById(id, view)

    /** Width of the display in pixels. */
    @JvmStatic
    fun screenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    @JvmStatic
    fun getScreenWidth(context: Context): Int = screenWidth(context)

    /** Pixels for the given dp on this display. */
    @JvmStatic
    fun dpToPx(dp: Float, context: Context): Float =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics)

    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Float = dpToPx(dp.toFloat(), context)

    /** Maps the file behind the uri into memory; null when it cannot be opened. */
    @JvmStatic
    fun mapFile(context: Context, uri: Uri): ByteBuffer? = TypefaceCompatUtil.mmap(context, null, uri)

    /** True when the first count bytes of both arrays are equal. */
    @JvmStatic
    fun matches(first: ByteArray, second: ByteArray, count: Int): Boolean {
        for (i in 0 until count) {
            if (first[i] != second[i]) return false
        }
        return true
    }

    /** The unsigned big-endian number in length bytes of data from offset on. */
    @JvmStatic
    fun readInt(offset: Int, length: Int, data: ByteArray): Int {
        var value = 0
        for (i in offset until offset + length) {
            value = (value shl 8) or (data[i].toInt() and 0xFF)
        }
        return value
    }
}
