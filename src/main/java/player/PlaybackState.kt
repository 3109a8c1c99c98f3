package player

/** Where playback stands: the timeline, the period played and the positions in it. */
class PlaybackState(
    @JvmField val timeline: Timeline = Timeline(),
    @JvmField val periodId: PeriodId = PeriodId(null),
    @JvmField val startPositionUs: Long = 0L,
    @JvmField val positionUs: Long = 0L,
) {
    /** A period of the timeline; an ad when it names an ad group. */
    data class PeriodId(@JvmField val periodUid: Any?, @JvmField val adGroupIndex: Int = -1) {
        fun isAd(): Boolean = adGroupIndex != -1
    }
}
