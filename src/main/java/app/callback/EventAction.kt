package app.callback

/** The action sent with an analytics event; [kind] tells which one. */
class EventAction(@JvmField val kind: Int)
