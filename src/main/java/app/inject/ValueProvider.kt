package app.inject

/** Hands out a value of the asset pack component's graph on each call. */
interface ValueProvider {
    fun get(): Any?
}
