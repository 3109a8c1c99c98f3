package app.record

import android.view.View
import app.fragments.RecordFragment
import app.recordings.RecordingsFragment
import com.lorleza.learnpiano.playmusic.instrument.learnpiano.RecordListActivity

/**
 * Clicks of the recordings screen's header: 0 is back, 1 the lesson tab, 2 the microphone
 * recordings tab. A tab click switches the mode, restyles the tabs and shows the tab's list.
 */
class RecordClickListener(private val activity: RecordListActivity, private val mode: Int) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                activity.recordMode = RecordMode.LEARN_PIANO
                activity.updateTabs()
                activity.replaceFragment(RecordFragment())
            }
            else -> {
                activity.recordMode = RecordMode.MIC_RECORD
                activity.updateTabs()
                activity.replaceFragment(RecordingsFragment())
            }
        }
    }
}
