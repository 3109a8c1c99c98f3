package events

/** The action an event runs on each listener it is sent to. */
fun interface EventAction {
    fun invoke(p0: Any?)
}
