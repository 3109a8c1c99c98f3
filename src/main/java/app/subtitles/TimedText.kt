package app.subtitles

/** Timed subtitle content: its sorted event times and the cues shown at a time (microseconds). */
interface TimedText {
    /** Index of the first event time after timeUs, or -1 when there is none. */
    fun getNextEventTimeIndex(timeUs: Long): Int

    fun getEventTimeCount(): Int

    fun getEventTime(index: Int): Long

    fun getCues(timeUs: Long): List<*>
}
