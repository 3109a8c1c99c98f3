package seek

/** What a stream's header tells: its sample rate (Hz) and how many samples it holds. */
class StreamMetadata(@JvmField val sampleRate: Int, @JvmField val totalSamples: Long)
