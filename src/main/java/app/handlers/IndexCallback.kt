package app.handlers

/**
 * Told the index that was picked.
 */
fun interface IndexCallback {
    fun onIndex(index: Int): Any?
}
