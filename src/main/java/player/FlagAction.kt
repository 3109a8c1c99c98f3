package player

/** The action sent with an event; [flag] tells which one. */
class FlagAction(@JvmField val flag: Int)
