package pianotiles

import kotlinx.coroutines.CoroutineScope
import midi.event.NoteEvent
import midi.event.NoteOffEvent
import midi.event.TimedEvent
import midi.file.MidiFileParser
import midi.meta.TempoEvent
import piano.lesson.LessonPlayer
import piano.lessondata.Lesson
import visualizerplayback.PlaybackController
import java.io.IOException

/**
 * Reads a lesson's whole song as the lesson screen's one-play mode does (asset data decrypted,
 * a file lesson read as it is) and turns its notes into tiles for the view model. A song that
 * cannot be read leaves the view model without notes.
 */
class LessonLoader(
    private val lesson: Lesson,
    private val viewModel: PianoTilesViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val context = viewModel.appContext ?: return
        viewModel.loading.value = true
        try {
            val stream = LessonPlayer.openWholeSong(context, lesson)
            viewModel.notes.value = stream.use { readNotes(MidiFileParser(it)) }
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            viewModel.loading.value = false
        }
    }

    /** The notes of the track with the most events, timed by the song's first tempo. */
    private fun readNotes(parser: MidiFileParser): List<PlaybackController.Note> {
        val usPerQuarter = parser.tracks.flatMap { it.events }.filterIsInstance<TempoEvent>().firstOrNull()?.microsecondsPerQuarter ?: 500000
        val msPerTick = usPerQuarter / 1000.0 / parser.ticksPerQuarter
        val track = parser.tracks.maxByOrNull { it.events.size } ?: return emptyList()
        val started = HashMap<Int, Long>()
        val notes = ArrayList<PlaybackController.Note>()
        for (event in track.events) {
            if (event !is TimedEvent) continue
            val isOn = event is NoteEvent && event.data2 > 0
            val isOff = event is NoteOffEvent || (event is NoteEvent && event.data2 == 0)
            if (isOn) {
                started[event.data1] = event.tick
            } else if (isOff) {
                val start = started.remove(event.data1) ?: continue
                notes += PlaybackController.Note(
                    event.data1, (start * msPerTick).toLong(), ((event.tick - start) * msPerTick).toLong()
                )
            }
        }
        return notes.sortedBy { it.startMs }
    }
}
