package pianodata

import com.lorleza.learnpiano.playmusic.instrument.pianolession.model.MidiPianoData

/**
 * The 88 keys of the piano, A0 (MIDI pitch 21) to C8 (108), as the lesson screens look them up:
 * by MIDI pitch, or by the piano view's group and position in group. Group 0 holds A0, A#0 and
 * B0, groups 1 to 7 one octave C to B each, group 8 C8. pianoKey counts the white keys 0 to 51
 * and then the black keys 52 to 87, from the left.
 */
object PianoData {

    private const val LOWEST_PITCH = 21
    private const val HIGHEST_PITCH = 108
    private val NAMES = arrayOf("C", "C#", "D", "D#", "E", "F", "F#", "G", "G#", "A", "A#", "B")
    private val BLACK = booleanArrayOf(false, true, false, true, false, false, true, false, true, false, true, false)

    private val keys: List<MidiPianoData> = buildList {
        var white = 0
        var black = 0
        for (pitch in LOWEST_PITCH..HIGHEST_PITCH) {
            val inOctave = pitch % 12
            val isBlack = BLACK[inOctave]
            val group = if (pitch < 24) 0 else (pitch - 24) / 12 + 1
            // Position among the keys of the same colour in the group; group 0 starts at A0.
            val groupStart = if (group == 0) LOWEST_PITCH else 24 + (group - 1) * 12
            val position = (groupStart until pitch).count { BLACK[it % 12] == isBlack }
            val pianoKey = if (isBlack) 52 + black++ else white++
            add(MidiPianoData(isBlack, pitch, pianoKey, group, position, NAMES[inOctave] + (pitch / 12 - 1)))
        }
    }

    /** The key sounding MIDI pitch [pitch], or null outside A0..C8. */
    @JvmStatic
    fun dataForNote(pitch: Int): MidiPianoData? = keys.getOrNull(pitch - LOWEST_PITCH)

    /** The key at [position] of [group] among the black keys ([black]) or the white keys. */
    @JvmStatic
    fun dataAt(group: Int, position: Int, black: Boolean): MidiPianoData? =
        keys.firstOrNull { it.group == group && it.positionOnGroup == position && it.isBlackKey == black }

    /** The store of the user's marks on lessons. */
    @JvmStatic
    fun lessonRepository(): LessonRepository = LessonRepository
}
