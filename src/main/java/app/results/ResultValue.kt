package app.results

/** A result handed to a [ResultCallback]. */
class ResultValue(@JvmField val value: Any?)
