package app.config

import java.io.IOException
import java.nio.ByteBuffer
import java.nio.ByteOrder
import piano.lessondata.Lesson
import piano.lessondata.LessonAccessType
import piano.lessondata.LessonDataLoader
import prefs.AdsPrefs

/**
 * The lesson unlock progress that the unlock reminder tells: how many completed songs the next
 * locked lessons ask for, how many lessons open then, and how many songs are completed (the
 * user's current level, which opens a locked lesson once it reaches the lesson's number); and the
 * emoji font loader's metadata read ([parse]).
 */
class AdConfig private constructor() {

    /** The number at which the next still-locked lessons open; null when none is left locked. */
    fun requiredSongCount(): Int? = nextLockedLessons().firstOrNull()?.let { unlockNumber(it) }

    /** How many lessons open at that number. */
    fun unlockMoreCount(): Int = nextLockedLessons().size

    fun completedSongCount(): Int = AdsPrefs.progress().current()

    private fun unlockNumber(lesson: Lesson): Int =
        (lesson.accessType as LessonAccessType.LOCK).completedNumberToUnlock

    private fun nextLockedLessons(): List<Lesson> {
        val progress = AdsPrefs.progress()
        val locked = (LessonDataLoader.cachedLessons ?: emptyList())
            .filter { it.accessType is LessonAccessType.LOCK && !progress.isAvailable(it) }
        val next = locked.minOfOrNull { unlockNumber(it) } ?: return emptyList()
        return locked.filter { unlockNumber(it) == next }
    }

    companion object {
        private val INSTANCE = AdConfig()

        @JvmStatic
        fun getInstance(): AdConfig = INSTANCE

        private const val META_TAG = 0x6D657461 // "meta"
        private const val EMOJI_TAG = 0x456D6A69 // "Emji"

        /**
         * The emoji metadata of a loaded emoji font (the emoji font load, DispatchRunnable kind 8):
         * the data that the font's "meta" table keeps under the "Emji" tag, as a buffer of its own
         * (little-endian, as that data is written). Throws IOException when the font has none.
         */
        @JvmStatic
        fun parse(buffer: ByteBuffer): ByteBuffer {
            val font = buffer.duplicate().order(ByteOrder.BIG_ENDIAN)
            // Offset table: sfnt version, table count, then three search fields.
            font.position(4)
            val tableCount = font.short.toInt() and 0xFFFF
            font.position(12)
            var metaOffset = -1L
            repeat(tableCount) {
                val tag = font.int
                font.int // checksum
                val offset = font.int.toLong() and 0xFFFFFFFFL
                font.int // length
                if (tag == META_TAG) metaOffset = offset
            }
            if (metaOffset < 0) throw IOException("Cannot read metadata.")
            // meta table: version, flags, reserved, then the data map count and the maps.
            font.position((metaOffset + 12).toInt())
            val mapCount = font.int.toLong() and 0xFFFFFFFFL
            for (i in 0 until mapCount) {
                val tag = font.int
                val dataOffset = font.int.toLong() and 0xFFFFFFFFL
                val dataLength = font.int
                if (tag == EMOJI_TAG) {
                    font.position((metaOffset + dataOffset).toInt())
                    val data = font.slice()
                    data.limit(dataLength)
                    return data.order(ByteOrder.LITTLE_ENDIAN)
                }
            }
            throw IOException("Cannot read metadata.")
        }
    }
}
