package relay

/** Passes events on through [binding], the sink it was given. */
open class EventRelay(@JvmField val binding: Any?)
