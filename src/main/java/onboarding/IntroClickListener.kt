package onboarding

import android.view.View
import app.ui.ViewActionDispatcher
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity

/**
 * The intro's next buttons (mode 0 the button row, mode 1 its text): every page but the last
 * moves on one page; the last one ends the intro through the project's intro-end action.
 */
class IntroClickListener(private val activity: IntroActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0, 1 -> {
                val pager = activity.binding.viewPager
                if (pager.currentItem < activity.adapter.count - 1) {
                    pager.currentItem = pager.currentItem + 1
                } else {
                    ViewActionDispatcher(activity, 19).invoke()
                }
            }
        }
    }
}
