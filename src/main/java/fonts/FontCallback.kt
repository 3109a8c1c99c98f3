package fonts

import android.graphics.Typeface

/** Told the typeface once it has been loaded. */
fun interface FontCallback {
    fun applyTypeface(typeface: Typeface)
}
