package counters

/** Frames a decoder dropped and skipped. */
class DecodeStats(@JvmField var droppedFrames: Int = 0, @JvmField var skippedFrames: Int = 0)
