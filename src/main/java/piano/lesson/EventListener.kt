package piano.lesson

/**
 * Subscribed to a MetronomeScheduler for the note events of the part being played; the scheduler
 * hands each event to [player]'s screen (key press, key release, end of the part).
 */
class EventListener(@JvmField val player: LessonPlayer)
