package jalvenor

/**
 * One sound row. typeSound, not id, picks its click branch and is logged.
 */
data class ChangeSoundModel(
    val id: Int,
    val nameSound: String,
    val thumb: Int,
    val soundPreview: Int,
    val isDownload: Boolean,
    val typeSound: String,
    val accessType: AccessType
)
