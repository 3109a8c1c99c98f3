package seek

/** Turns a time position (microseconds) into a position in the stream. */
fun interface PositionConverter {
    fun toTargetPosition(p0: Long): Long
}
