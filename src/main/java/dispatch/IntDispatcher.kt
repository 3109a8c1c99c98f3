package dispatch

/** Runs the action picked by an int. */
fun interface IntDispatcher {
    fun dispatch(value: Int)
}
