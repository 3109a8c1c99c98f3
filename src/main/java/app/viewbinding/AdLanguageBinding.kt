package app.viewbinding

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * Binding of a list row or screen that holds one container. kind says which caller built it and
 * what the two slots hold; kind 9 is the language list's native ad row (item_ad_language), whose
 * root is also the ad container.
 */
class AdLanguageBinding(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : ViewBinding {
    /** The ad container of the ad row. */
    val adView: FrameLayout get() = second as FrameLayout

    override fun getRoot(): View = first as View
}
