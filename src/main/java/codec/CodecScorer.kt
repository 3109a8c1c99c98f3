package codec

/** Scores a decoder for a format: higher is better, 0 means it cannot be used. */
fun interface CodecScorer {
    fun score(p0: Any?): Int
}
