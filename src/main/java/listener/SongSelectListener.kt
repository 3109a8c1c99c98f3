package listener

/** Hears the key sounds load: start, progress in percent, finish, or the error that stopped it. */
interface SongSelectListener {
    fun onLoadStart()

    fun onLoadProgress(progress: Int)

    fun onLoadFinished()

    fun onLoadError(error: Exception)
}
