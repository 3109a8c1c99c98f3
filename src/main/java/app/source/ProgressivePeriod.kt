package app.source

import app.extractor.SeekMapping

/** A media period read from start to end; its seek mapping and duration come from the extractor. */
abstract class ProgressivePeriod(@JvmField val listener: Listener) {
    @JvmField var seekMapping: SeekMapping? = null
    @JvmField var icyHeaders: Any? = null
    @JvmField var durationUs = -9223372036854775807L
    @JvmField var isLive = false
    @JvmField var lengthKnown = false
    @JvmField var dataType = 1
    @JvmField var prepared = false

    /** Finishes preparing once the tracks are known. */
    abstract fun maybeFinishPrepare()

    /** Told the duration and whether the source can seek and is live. */
    interface Listener {
        fun onSourceInfoRefreshed(durationUs: Long, isSeekable: Boolean, isLive: Boolean)
    }
}
