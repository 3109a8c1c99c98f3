package player

/** A new playback state with the seek acknowledgements and seek details that came with it. */
class PositionUpdate(
    @JvmField val state: PlaybackState,
    @JvmField val ackCount: Int = 0,
    @JvmField val hasSeek: Boolean = false,
    @JvmField val seekWindow: Int = 0,
    @JvmField val hasSeekPeriod: Boolean = false,
    @JvmField val seekPeriod: Int = 0,
)
