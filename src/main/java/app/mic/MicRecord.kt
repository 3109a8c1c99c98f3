package app.mic

import java.io.File

/**
 * selected picks the pause icon on bind; stopPlayback clears it.
 */
data class MicRecord(
    var file: File,
    var selected: Boolean = false
    ) {
    /** An empty record; the list sets its file before showing it. */
    constructor() : this(File(""))
}
