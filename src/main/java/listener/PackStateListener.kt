package listener

/**
 * Told each time a downloading pack's state changes (jalvenor.DownloadStateListener for the
 * sound packs).
 */
interface PackStateListener<T> {
    fun onDownloadStateChanged(state: T)
}
