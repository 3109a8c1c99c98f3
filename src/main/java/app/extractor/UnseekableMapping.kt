package app.extractor

/** A mapping of a stream that cannot seek, of the given duration. */
class UnseekableMapping(private val durationUs: Long) : SeekMapping {
    override fun getDurationUs(): Long = durationUs
    override fun isSeekable(): Boolean = false
}
