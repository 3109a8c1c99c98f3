package compat

import android.content.Context
import androidx.core.content.ContextCompat

/** Colour lookups that work on every API level. */
object ColorCompat {
    @JvmStatic
    fun getColor(context: Context, id: Int): Int = ContextCompat.getColor(context, id)
}
