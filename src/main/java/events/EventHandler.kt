package events

/** Runs when its event comes. */
fun interface EventHandler {
    fun run()
}
