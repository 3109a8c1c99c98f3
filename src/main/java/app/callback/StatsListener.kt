package app.callback

import com.google.android.exoplayer2.PlaybackException

/** Keeps playback statistics: the event being handled and the frames dropped and skipped so far. */
class StatsListener : PlaybackListener {
    @JvmField var currentEvent: PlaybackException? = null
    @JvmField var totalDroppedFrames = 0
    @JvmField var totalSkippedFrames = 0
}
