package app.navigation

import android.app.Activity
import android.content.Intent
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity

/**
 * Screen helpers shared by the start and home screens.
 */
object ActivityHelper {
    /** Opens the lesson list. */
    @JvmStatic
    fun openLessonList(activity: Activity) {
        activity.startActivity(Intent(activity, PianoLessonListActivity::class.java))
    }
}
