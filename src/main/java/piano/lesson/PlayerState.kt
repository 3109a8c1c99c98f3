package piano.lesson

/**
 * State of the lesson player. The ordinals matter: applyPlayState and SwitchMapHolder branch on
 * them, and a part that has been watched (WATCH_PART, ordinal 2) turns into PLAY when its notes
 * have all sounded.
 */
enum class PlayerState {
    IDLE,
    PLAY,
    WATCH_PART,
    PAUSE,
    FINISHED,
}
