package callbacks

import androidx.activity.OnBackPressedCallback
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.PianoLessonListActivity

/**
 * Back on the screens that take it over; [kind] tells which screen [owner] is. Kind 3, the lesson
 * list, closes the list as its back button does.
 */
class ExitCallback(private val owner: Any, private val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        when (kind) {
            3 -> (owner as PianoLessonListActivity).finish()
        }
    }
}
