package player

/** Sends the player's events to its listeners. */
class EventDispatcher {
    @JvmField val listeners = mutableListOf<(Int, Any?) -> Unit>()

    fun sendEvent(eventId: Int, event: Any?) {
        listeners.forEach { it(eventId, event) }
    }
}
