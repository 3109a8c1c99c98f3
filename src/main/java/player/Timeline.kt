package player

/** The playback timeline: its periods, each with its offset in the window. */
open class Timeline {
    open fun isEmpty(): Boolean = true

    open fun getPeriod(periodUid: Any?, period: Period): Period = period

    class Period(@JvmField var positionOffsetUs: Long = 0L)
}
