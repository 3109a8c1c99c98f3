package app.ads3

/**
 * Passes the entry's details to one of two listener callbacks.
 * The variant selects which listener method is called.
 */
class ListenerNotifier(private val source: DownloadEntry, private val variant: Int) : (DownloadEventListener) -> Unit {
    override fun invoke(listener: DownloadEventListener) {
        when (variant) {
            0 -> listener.onStarted(source.url(), source.filename())
            else -> listener.onFinished(source.url(), source.filename(), 0L, null)
        }
    }
}
