/*
 * Holds one piano key's description for a MIDI pitch as an immutable value; @Keep keeps the class
 * intact under code shrinking, and toString writes out every field.
 */
package com.lorleza.learnpiano.playmusic.instrument.pianolession.model

import androidx.annotation.Keep

@Keep
data class MidiPianoData(
    val isBlackKey: Boolean,
    val pitch: Int,
    val pianoKey: Int,
    val group: Int,
    val positionOnGroup: Int,
    val noteName: String
) {
    override fun toString(): String =
        "MidiPitchPianoData(isBlackKey=$isBlackKey, pitch=$pitch, pianoKey=$pianoKey, group=$group, positionOnGroup=$positionOnGroup, noteName='$noteName')"

    companion object
}
