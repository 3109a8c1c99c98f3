package app.lesson

/**
 * Data class đại diện cho một option trong dropdown
 */
data class CategoryOption(
    val id: String,
    val logName: String,
    val name: String
)
