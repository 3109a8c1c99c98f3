/*
 * Keeps the player's state in public fields that other code reads and sets directly; seekTo is the
 * one method, and it only swaps in a new playback state.
 */
package player

import com.google.android.exoplayer2.Format
import holders.MetadataHolder

/** The player's state as the dispatcher updates it: formats, metadata, seeks and the playlist. */
class PlayerImpl {
    @JvmField var pendingMetadata: MetadataHolder? = null
    /**
     * Starts with no listeners, so sendEvent reaches nobody until some are added.
     */
    @JvmField val eventDispatcher = EventDispatcher()
    @JvmField var videoFormat: Format? = null
    @JvmField var audioFormat: Format? = null
    @JvmField var loadCallback: Any? = null
    @JvmField var pendingSeekCount = 0
    @JvmField var pendingSeekWindow = 0
    @JvmField var pendingSeekPeriod = 0
    @JvmField var hasPendingSeek = false
    /**
     * Default state: an empty timeline, a period with no uid and adGroupIndex -1 (so isAd() is
     * false), and both positions 0.
     */
    @JvmField var playbackState = PlaybackState()
    @JvmField var maskedWindowIndex = -1
    @JvmField var maskedPositionMs = 0L
    @JvmField val sourceEntries = mutableListOf<Any?>()
    @JvmField val period = Timeline.Period()

    /** Takes [state] as the current playback state. */
    fun seekTo(
        state: PlaybackState,
        timelineChangeReason: Int,
        seekPeriod: Int,
        positionDiscontinuityFromAd: Boolean,
        positionDiscontinuity: Boolean,
        seekWindow: Int,
        discontinuityTimeMs: Long,
        mediaItemIndex: Int,
        repeatCurrent: Boolean,
    ) {
        playbackState = state
    }
}
