package app.mic

import java.io.File

/**
 * isSelected picks the pause icon on bind; stopPlayback clears it.
 */
data class MicRecord(
    var file: File,
    var isSelected: Boolean = false
    ) {
}
