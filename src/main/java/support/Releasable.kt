package support

/** Something that frees what it holds once it is no longer used. */
fun interface Releasable {
    fun release()
}
