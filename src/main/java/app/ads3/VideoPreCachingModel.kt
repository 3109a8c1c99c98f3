package app.ads3

/**
 * Holds video pre-caching limits as one immutable value, with separate unit counts and time
 * windows for cellular connections.
 */
internal data class VideoPreCachingModel(
    val maxBytes: Long,
    val maxUnitsPerTimeWindow: Int,
    val maxUnitsPerTimeWindowCellular: Int,
    val timeWindow: Long,
    val timeWindowCellular: Long,
    val ttl: Long,
    val bufferSize: Int,
    val videoPlayer: PlayerType,
)
