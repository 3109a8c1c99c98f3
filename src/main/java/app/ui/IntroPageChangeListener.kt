/*
 * Receives page events from a pager and, for every kind except 0, updates the intro screen after
 * each page change. On a page change it shows or clears the ad slot, relabels the next button,
 * shows the back button and switches the last-page view. Kind 0 only forwards scroll progress to a
 * G.f_2 owner. The owner must match the kind, or the casts fail.
 */
package app.ui

import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity
import com.lorleza.learnpiano.playmusic.instrument.model.remote.IntroLastAction
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import i1.f_2
import app.ui.binding.ActivityIntroBinding
import app.utils.TabActivityHelper

// Page listener shared by several pagers; [kind] selects which owner it drives.
class IntroPageChangeListener(val owner: Any, val kind: Int) : f_2 {

    /**
     * Kind 0 ignores page selection. Every other kind first notifies the activity, then updates
     * the views below.
     */
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {}
            else -> {
                val activity = owner as IntroActivity
                activity.onPageChanged()
                // Only the page at index 2 carries an ad; on any other page the ad container is
                // emptied.
                if (position == 2) {
                    // Third page carries an ad: native first, then banner, else preload the full native
                    if (TabActivityHelper.isSpaceEnabled("space_screen_intro_native")) {
                        BannerNativeAds.show((activity.binding() as ActivityIntroBinding).nativeView, "space_screen_intro_native")
                    } else if (TabActivityHelper.isSpaceEnabled("space_screen_intro_banner")) {
                        BannerNativeAds.show(
                            (activity.binding() as ActivityIntroBinding).nativeView,
                            "space_screen_intro_banner"
                        )

                    } else {
                        // Here the full native ad is only loaded, and nothing is shown on this
                        // page.
                        BannerNativeAds.load("space_screen_intro_native_full")
                    }
                } else {
                    (activity.binding() as ActivityIntroBinding).nativeView.removeAllViews()
                }
                // Reads viewPager.currentItem instead of the position argument. With 4 pages,
                // index 3 counts as last and gets a label that depends on the last action.
                if ((activity.binding() as ActivityIntroBinding).viewPager.currentItem == activity.pages.size - 1) {
                    (activity.binding() as ActivityIntroBinding).nextText.text = when (IntroActivity.lastAction()) {
                        IntroLastAction.DEFAULT -> activity.getString(R.string.home)
                        IntroLastAction.PIANO -> activity.getString(R.string.piano)
                    }
                } else {
                    (activity.binding() as ActivityIntroBinding).nextText.text =
                        activity.getString(R.string.next)
                }
                // The back button is hidden only on the first page.
                if ((activity.binding() as ActivityIntroBinding).viewPager.currentItem == 0) {
                    (activity.binding() as ActivityIntroBinding).backButton.visibility = View.GONE
                } else {
                    (activity.binding() as ActivityIntroBinding).backButton.visibility = View.VISIBLE
                }
                if ((activity.binding() as ActivityIntroBinding).viewPager.currentItem == activity.pages.size - 1) {
                    (activity.binding() as ActivityIntroBinding).lastPageView.visibility = View.VISIBLE
                } else {
                    (activity.binding() as ActivityIntroBinding).lastPageView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Only kind 0 reacts, passing the offset before the position; the pixel offset is not used.
     */
    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        when (kind) {
            0 -> (owner as G.f_2).b(positionOffset, position)
        }
    }

    /**
     * No kind handles scroll state changes, so this is a no-op.
     */
    override fun onPageScrollStateChanged(state: Int) {
        when (kind) {
        }
    }
}
