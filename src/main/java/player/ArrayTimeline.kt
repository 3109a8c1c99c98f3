package player

/** A timeline made of one child timeline per source entry. */
class ArrayTimeline(@JvmField val childTimelines: Array<Timeline>) : Timeline() {
    override fun isEmpty(): Boolean = childTimelines.all { it.isEmpty() }
}
