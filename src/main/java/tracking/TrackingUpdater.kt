package tracking

/** Brings what it tracks up to date. */
fun interface TrackingUpdater {
    fun update()
}
