package tracking

/** Tracks a position; [binding] is -1 while none is tracked. */
class PositionTracker(@JvmField var binding: Int = -1)
