package app.lesson

/**
 * The level filter of the lesson list: ALL keeps every lesson, the others keep lessons of that
 * DifficultyLevel.
 */
enum class LessonDifficulty {
    ALL,
    EASY,
    MEDIUM,
    HARD,
}
