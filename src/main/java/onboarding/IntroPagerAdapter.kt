/*
 * Builds the intro's pages on demand for a ViewPager. Each position maps to the item at that
 * index, and the view created for it is added to the container and returned as its own page key.
 * isViewFromObject matches views to keys by identity and destroyItem removes that same view, so
 * instantiateItem must keep returning exactly the view it added.
 */
package onboarding

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.viewpager.widget.PagerAdapter
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity
import com.lorleza.learnpiano.playmusic.instrument.model.IntroItem
import com.tech.libAds.ad.bannerNative.BannerNativeAds

/**
 * The intro's pages, one per item in order: the item's picture above its text picture. The item
 * with id -1 is the full-screen native ad page.
 */
class IntroPagerAdapter(private val activity: IntroActivity, val items: List<IntroItem>) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, page: Any): Boolean = view === page

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val page: View = if (item.id == -1) {
            // The ad page is an empty FrameLayout that the ad library fills for the named
            // placement; the item's pictures are not used for it.
            FrameLayout(activity).also { BannerNativeAds.show(it, "space_screen_intro_native_full") }
        } else {
            LinearLayout(activity).apply {
                orientation = LinearLayout.VERTICAL
                addView(ImageView(activity).apply { setImageResource(item.thumb) })
                addView(ImageView(activity).apply { setImageResource(item.text) })
            }
        }
        container.addView(page)
        return page
    }

    override fun destroyItem(container: ViewGroup, position: Int, page: Any) {
        container.removeView(page as View)
    }
}
