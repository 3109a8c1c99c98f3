/*
 * Collects MIDI files from two sources into one list and stores it on the fragment. Files under
 * the app's internal files directory come first, in top-down walk order. They are followed by
 * MediaStore audio rows whose MIME type is audio/midi, sorted by display name. The work is
 * blocking file and content-resolver I/O, which is why importMidiFiles calls it on the IO
 * dispatcher.
 */
package app.lesson

import android.net.Uri
import android.provider.MediaStore
import midi.LessonItem

fun scanMidiFiles(fragment: MidiImportFragment) {
    // requireContext throws if the fragment is not attached.
    val context = fragment.requireContext()
    val internalFiles = ArrayList<LessonItem>()
    val searchDirectories = ArrayList<LessonItem>()
    val internalDir = context.filesDir
    internalDir.walk(FileWalkDirection.TOP_DOWN).forEach { file ->
        if (file.isFile && file.name.substringAfterLast('.', "") == "mid") {
            // Internal files use their last-modified time as the id, and their length is 0 because
            // no duration is read.
            val fileItem = LessonItem(
                id = file.lastModified(),
                title = file.name,
                path = file.absolutePath,
                uri = Uri.fromFile(file),
                length = 0
            )
            searchDirectories += fileItem
        }
    }
    internalFiles.addAll(searchDirectories)

    // Scan MediaStore
    val listItems = ArrayList<LessonItem>()
    val collection = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
    val projection = arrayOf(
        MediaStore.Audio.Media._ID,
        MediaStore.Audio.Media.DISPLAY_NAME,
        MediaStore.Audio.Media.DATA,
        MediaStore.Audio.Media.DURATION
    )
    val selection = "${MediaStore.Audio.Media.MIME_TYPE} = ?"
    val selectionArgs = arrayOf("audio/midi")
    val sortOrder = "${MediaStore.Audio.Media.DISPLAY_NAME} ASC"

    // A null cursor simply adds no MediaStore items. use closes the cursor even if a column lookup
    // throws.
    context.contentResolver.query(collection, projection, selection, selectionArgs, sortOrder)?.use { cursor ->
        val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
        val nameCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DISPLAY_NAME)
        val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        val durCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idCol)
            val name = cursor.getString(nameCol)
            val path = cursor.getString(pathCol)
            // The item's URI is the external audio content URI with the row id appended.
            val uri = Uri.withAppendedPath(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id.toString())
            val duration = cursor.getLong(durCol)
            val songItem = LessonItem(
                id = id,
                title = name,
                path = path,
                uri = uri,
                length = duration
            )
            listItems.add(songItem)
        }
    }
    internalFiles.addAll(listItems)
    // With no matches, midiFiles becomes an empty list, not null.
    fragment.midiFiles = internalFiles
}
