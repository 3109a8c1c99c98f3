package lessonscreen

import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity

/**
 * A lesson screen action run after an ad flow ends; kind 1, the quit dialog's exit, closes the
 * lesson screen.
 */
class LessonActivityAction(val activity: PianoLessonActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}
