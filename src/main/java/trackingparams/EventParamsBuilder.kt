package trackingparams

import com.google.firebase.analytics.ParametersBuilder
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity

/**
 * Parameters of a tracked event, picked by mode. Mode 10: the time spent on the piano screen, in
 * seconds, from its creation.
 */
class EventParamsBuilder(private val activity: PlayPianoActivity, private val mode: Int) : (ParametersBuilder) -> Any? {
    override fun invoke(builder: ParametersBuilder): Any? {
        when (mode) {
            10 -> builder.param("time", (System.currentTimeMillis() - activity.recordStartTime) / 1000)
        }
        return Unit
    }
}
