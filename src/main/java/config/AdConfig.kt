package config

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper

/** Checks on the context an ad view lives in. */
object AdConfig {
    /** True when the context is (or wraps) an activity that is finishing or destroyed. */
    @JvmStatic
    fun isContextDestroyed(context: Context): Boolean {
        var current: Context? = context
        while (current is ContextWrapper) {
            if (current is Activity) return current.isFinishing || current.isDestroyed
            current = current.baseContext
        }
        return false
    }
}
