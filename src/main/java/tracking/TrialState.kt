package tracking

/** A free trial, begun at [startedAt] (milliseconds since the epoch). */
data class TrialState(val startedAt: Long)
