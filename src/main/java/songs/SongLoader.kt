package songs

import android.content.Context
import android.provider.MediaStore
import com.lorleza.learnpiano.playmusic.instrument.model.Songs

/** Finds the music on the device for the import audio screens. */
object SongLoader {
    /**
     * The music files of MediaStore, in ascending order of title. A null cursor gives an empty
     * list.
     */
    @JvmStatic
    fun loadSongs(context: Context): List<Songs> {
        val songs = ArrayList<Songs>()
        val projection = arrayOf(
            MediaStore.Audio.Media.TITLE,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DURATION
        )
        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projection,
            "${MediaStore.Audio.Media.IS_MUSIC} != 0",
            null,
            "${MediaStore.Audio.Media.TITLE} ASC"
        )?.use { cursor ->
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            val dataCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            while (cursor.moveToNext()) {
                songs.add(Songs(cursor.getString(titleCol), cursor.getString(dataCol), cursor.getLong(durationCol)))
            }
        }
        return songs
    }
}
