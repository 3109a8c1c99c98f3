package player

/** An event for the player's listeners, carrying its [payload]. */
class ListenerEvent(@JvmField val payload: Any?)
