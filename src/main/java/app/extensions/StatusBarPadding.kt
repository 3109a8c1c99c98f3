package app.extensions

import android.annotation.SuppressLint
import android.view.View

/** Pads the top of the view by the status bar's height, so its content starts below the bar. */
@SuppressLint("DiscouragedApi", "InternalInsetsDefinition")
fun View.setPaddingStatusBar() {
    val id = resources.getIdentifier("status_bar_height", "dimen", "android")
    val statusBarHeight = if (id > 0) resources.getDimensionPixelSize(id) else 0
    setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
}
