package adbinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * A list row that holds a native ad (R.layout.item_native_ad_row): nativeAdView is where the ad
 * library puts it.
 */
class AdLanguageBinding private constructor(private val rootView: FrameLayout, val nativeAdView: FrameLayout) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): AdLanguageBinding {
            val root = inflater.inflate(R.layout.item_native_ad_row, parent, false) as FrameLayout
            return AdLanguageBinding(root, root.findViewById(R.id.nativeAdView))
        }
    }
}
