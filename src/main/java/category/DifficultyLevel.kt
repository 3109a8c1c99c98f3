package category

/**
 * How hard a lesson is. Lesson JSON names the constant ("EASY"), and a parcel carries its name.
 */
enum class DifficultyLevel {
    EASY,
    MEDIUM,
    HARD,
}
