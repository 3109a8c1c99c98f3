package pianoscreen

import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlin.coroutines.Continuation

/**
 * The recording timer of setRecordingUi: the record button shows the time since the start as
 * mm:ss, once a second, until the job is cancelled.
 */
class RecordTimerTask(private val activity: PlayPianoActivity, completion: Continuation<*>?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        var seconds = 0
        while (scope.isActive) {
            activity.binding.btnRecord.text = String.format("%02d:%02d", seconds / 60, seconds % 60)
            delay(1000L)
            seconds++
        }
    }
}
