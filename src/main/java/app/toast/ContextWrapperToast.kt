package app.toast

import android.content.Context
import android.content.ContextWrapper

/**
 * The context a toast view is given on API 25 in place of its own (see AppHelper.createToast);
 * kind tells which use made it.
 */
class ContextWrapperToast(base: Context, @JvmField val kind: Int) : ContextWrapper(base)
