package lessonfinished

import android.app.Activity
import android.content.Intent
import android.view.View
import com.lorleza.learnpiano.playmusic.instrument.pianolessonfinished.PianoLessonFinishedActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity

/**
 * The lesson result screen's buttons: 0 back closes it, 1 opens the lesson list, 2 closes it with
 * RESULT_OK so the lesson screen goes on to the next lesson.
 */
class LessonFinishedClickListener(val activity: PianoLessonFinishedActivity, val mode: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (mode) {
            0 -> activity.finish()
            1 -> {
                activity.startActivity(Intent(activity, PianoLessonListActivity::class.java))
                activity.finish()
            }
            else -> {
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }
}
