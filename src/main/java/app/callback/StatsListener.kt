package app.callback

import com.google.android.exoplayer2.PlaybackException as b_2

/** Keeps playback statistics: the event being handled and the frames dropped and skipped so far. */
class StatsListener : PlaybackListener {
    @JvmField var currentEvent: b_2? = null
    @JvmField var totalDroppedFrames = 0
    @JvmField var totalSkippedFrames = 0
}
