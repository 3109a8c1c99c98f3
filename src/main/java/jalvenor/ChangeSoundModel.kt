package jalvenor

/**
 * One sound row. packName, not id, picks its click branch and is logged.
 */
data class ChangeSoundModel(
    val id: Int,
    val nameSoundInGrid: String,
    val imgVBackground: Int,
    val soundRaw: Int,
    val isDownloaded: Boolean,
    val packName: String,
    val accessType: AccessType
)
