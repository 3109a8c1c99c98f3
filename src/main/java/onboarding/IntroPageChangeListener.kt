package onboarding

import androidx.viewpager.widget.ViewPager
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity
import com.lorleza.learnpiano.playmusic.instrument.model.remote.IntroLastAction

/**
 * Kind 0, the intro's pager: each page shown is tracked, and the next button reads "Home" or
 * "Piano" (as the intro's last action says) on the last page and "Next" before it.
 */
class IntroPageChangeListener(private val activity: IntroActivity, private val kind: Int) : ViewPager.OnPageChangeListener {
    override fun onPageSelected(position: Int) {
        when (kind) {
            0 -> {
                activity.trackCurrentIntroItem()
                activity.binding.tvNext.text = if (position == activity.adapter.count - 1) {
                    when (IntroActivity.fetchLastAction()) {
                        IntroLastAction.DEFAULT -> activity.getString(R.string.home)
                        IntroLastAction.PIANO -> activity.getString(R.string.piano)
                    }
                } else {
                    activity.getString(R.string.next)
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageScrollStateChanged(state: Int) {}
}
