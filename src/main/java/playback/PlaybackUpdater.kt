package playback

/** Brings the playback views up to date. */
fun interface PlaybackUpdater {
    fun update()
}
