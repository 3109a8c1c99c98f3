package app.viewbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * Binding of a list row or screen that holds one container. kind says which caller built it and
 * what the two slots hold; kind 9 is the language list's native ad row (item_ad_language), whose
 * root is also the ad container; kind 10 is the native ad row of the styles list
 * (item_native_ad_row), whose nativeAdView is where the ad library puts the ad.
 */
class AdLanguageBinding(@JvmField val kind: Int, @JvmField val first: Any?, @JvmField val second: Any?) : ViewBinding {
    /** The ad container of the ad row. */
    val adView: FrameLayout get() = second as FrameLayout

    /** The ad container of the kind 10 row. */
    val nativeAdView: FrameLayout get() = second as FrameLayout

    override fun getRoot(): View = first as View

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AdLanguageBinding {
            val root = inflater.inflate(R.layout.item_native_ad_row, parent, false) as FrameLayout
            return AdLanguageBinding(10, root, root.findViewById<FrameLayout>(R.id.nativeAdView))
        }
    }
}
