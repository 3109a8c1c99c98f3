package player

/** One media source of the playlist and the timeline it has now. */
class SourceEntry(@JvmField var timeline: Timeline = Timeline())
