package piano.lesson

/**
 * How a lesson is played: part by part (partDataFileName), or in one go (fullDataFileName). The
 * lesson screen receives it as the "lesson_play_mode" extra.
 */
enum class PlayMode {
    PART_BY_PART,
    ONE_PLAY,
}
