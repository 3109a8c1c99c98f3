package midi

import android.net.Uri

/**
 * A MIDI file found on the device (under filesDir or in MediaStore) that the user can import and
 * play as a lesson: [title] is the file's display name, [path] the file it is read from, [length]
 * its duration in milliseconds (0 when unknown).
 */
data class LessonItem(
    val id: Long,
    val title: String?,
    val path: String?,
    val uri: Uri,
    val length: Long,
)
