package tracking

/**
 * Counters of ad timing for the current launch; the splash sets them back to zero.
 */
object AdTimingState {
    @JvmField
    var count: Int = 0

    @JvmField
    var totalTime: Long = 0L
}
