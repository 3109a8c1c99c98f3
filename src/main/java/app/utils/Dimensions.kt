package app.utils

import android.content.Context
import app.viewbinding.ViewBinder

/** Width of the display in pixels. */
fun screenWidth(context: Context): Int = ViewBinder.screenWidth(context)

/** Pixels for the given dp on this display. */
fun dpToPx(dp: Int, context: Context): Float = ViewBinder.dpToPx(dp, context)

/** Pixels for this many dp on this display. */
fun Float.dpToPx(context: Context): Float = ViewBinder.dpToPx(this, context)
