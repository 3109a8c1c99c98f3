package app.files

import java.io.File

/** Names of stored files as the user sees them. */
object FileNames {
    /** The file's base name, without its extension. */
    fun displayName(file: File): String = file.nameWithoutExtension
}
