package app.extractor

/** Maps play positions of a media stream to byte positions; tells its duration and whether it can seek. */
interface SeekMapping {
    fun getDurationUs(): Long
    fun isSeekable(): Boolean
}
