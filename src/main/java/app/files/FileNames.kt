package app.files

import java.io.File

/** Names of the recording files as the lists show them. */
object FileNames {
    /** The file's name without its extension: /rec/song.aac shows as song. */
    @JvmStatic
    fun displayName(file: File): String = file.nameWithoutExtension
}
