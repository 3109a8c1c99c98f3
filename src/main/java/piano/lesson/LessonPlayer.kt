/*
 * Loads a lesson part, or the whole song, as MIDI data, queues its note events and drives playback
 * through a MetronomeScheduler. loadPart picks the source stream. startPlayback parses it, fills
 * eventQueue and partEvents, and starts a scheduler with an EventListener bound to this player.
 * stopPlayback halts that scheduler and drops it. eventQueue and currentPart are shared with the
 * key-press and button listeners, which poll the queue and switch parts, calling stopPlayback
 * before a new loadPart.
 */
package piano.lesson

import android.content.Context
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.pianolession.PianoLessonActivity
import ltn.ecdc.utils.EcdcUtils
import app.metronome.MetronomeScheduler
import midi.event.MidiEvent
import midi.event.NoteEvent
import midi.event.NoteOffEvent
import midi.file.MidiFileParser
import piano.lessondata.Lesson
import popup.PopupHolder
import java.io.ByteArrayInputStream
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream
import java.util.LinkedList

class LessonPlayer(
    @JvmField val activity: PianoLessonActivity,
    val lessonListener: PianoLessonActivity
) {
    /**
     * Null until startPlayback builds a scheduler, and null again after stopPlayback.
     */
    @JvmField var player: MetronomeScheduler? = null
    @JvmField var playbackSpeed = 1.0f
    var partCount = 0
    var currentPart = 0
    /**
     * Notes the learner still has to play; key-press handling peeks at the head and polls it when
     * the right key is pressed.
     */
    @JvmField val eventQueue: LinkedList<MidiEvent> = LinkedList()
    val partEvents: MutableMap<Int, MutableList<MidiEvent>> = HashMap()
    @JvmField var restCount = 0
    @JvmField var pendingCount = 0
    var lesson: Lesson? = null
    @JvmField var state: PlayerState = PlayerState.IDLE
    @JvmField var mode: PlayMode = PlayMode.PART_BY_PART

    /**
     * Parts are numbered from 1, so part 1 reads partDataFileName[0]. currentPart is set before
     * the null check, so it changes even when no lesson is loaded. In ONE_PLAY the part number
     * selects no file, and the whole song is opened instead. An IOException from opening is
     * printed, and the piano is not scrolled.
     */
    fun loadPart(part: Int) {
        currentPart = part
        val currentLesson = lesson ?: return
        val mode = this.mode
        val context = activity
        try {
            val inputStream: InputStream = if (mode == PlayMode.ONE_PLAY) {
                openWholeSong(context, currentLesson)
            } else {
                openAsset(context, currentLesson.partDataFileName[part - 1])
            }
            startPlayback(inputStream, part)
            lessonListener.scrollPianoTo(currentPart, partCount)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Only NoteEvents go into the queue and into partEvents under this part number. NoteOffEvents
     * are only counted in restCount, and other event types are dropped. maxBy throws
     * NoSuchElementException on a file with no tracks, which the IOException catch does not
     * handle. The stream is closed in finally whether parsing succeeds or not.
     */
    fun startPlayback(inputStream: InputStream, part: Int) {
        try {
            val parser = MidiFileParser(inputStream)
            // Play the track that holds the most events
            val trackOptional = parser.tracks.maxBy { it.events.size }
            restCount = 0
            pendingCount = 0

            val keyEvents = mutableListOf<MidiEvent>()

            trackOptional.events.forEach { event ->
                when (event) {
                    is NoteEvent -> keyEvents += event
                    is NoteOffEvent -> restCount++
                }
            }
            partEvents[part] = keyEvents
            eventQueue.clear()
            eventQueue.addAll(keyEvents)

            // The previous scheduler is overwritten here, not stopped, so callers run stopPlayback
            // first to halt it.
            player = MetronomeScheduler(parser, playbackSpeed)
            val listener = EventListener(this)
            player?.subscribe(listener, NoteEvent::class.java)
            player?.subscribe(listener, NoteOffEvent::class.java)
            player?.start2()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            inputStream.close()
        }
    }

    /**
     * With no player, the null-safe calls skip the scheduler and only the counters are reset.
     * Afterwards player is null until the next startPlayback.
     */
    fun stopPlayback() {
        val current = player
        current?.running = false
        pendingCount = 0
        restCount = 0
        current?.reset()
        player = null
    }

    companion object {
        /**
         * A lesson's whole song: asset data is decrypted with the raw resource as seed, a file at
         * filePath is read as it is.
         */
        fun openWholeSong(context: Context, lesson: Lesson): InputStream =
            if (lesson.isFromAssets()) openAsset(context, lesson.fullDataFileName!!)
            else FileInputStream(lesson.filePath!!)

        /** A lesson asset file, decrypted with the raw resource as seed. */
        fun openAsset(context: Context, name: String): InputStream {
            // The seed and the encrypted asset are both read fully into memory, so the decrypted
            // result is served from a byte array.
            val seed = PopupHolder.readBytes(context.resources.openRawResource(R.raw.enc_salt))
            val encryptedData = PopupHolder.readBytes(context.assets.open(name))
            return ByteArrayInputStream(EcdcUtils.decrypt(context, seed, encryptedData))
        }
    }
}
