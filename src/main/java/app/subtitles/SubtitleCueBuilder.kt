/*
 * A mutable holder whose placement properties all start at the unset markers; build copies their
 * current values into a new SubtitleCue, so later changes to the builder never reach cues already
 * built.
 */
package app.subtitles

import android.graphics.Color

/** Collects a text cue's text and placement; [build] makes the [SubtitleCue]. */
class SubtitleCueBuilder {
    var text: CharSequence? = null
    var line: Float = -Float.MAX_VALUE
    var lineType: Int = Int.MIN_VALUE
    var lineAnchor: Int = Int.MIN_VALUE
    var position: Float = -Float.MAX_VALUE
    var size: Float = -Float.MAX_VALUE
    var textSize: Float = -Float.MAX_VALUE
    var textSizeType: Int = Int.MIN_VALUE
    var verticalType: Int = Int.MIN_VALUE

    fun build(): SubtitleCue {
        // The fields the builder has no property for get fixed values: no alignments and no
        // bitmap, an unset position anchor and bitmap height, window color off (black), and zero
        // shear.
        return SubtitleCue(
            text, null, null, null, line, lineType, lineAnchor, position, Int.MIN_VALUE,
            textSizeType, textSize, size, -Float.MAX_VALUE, false, Color.BLACK, verticalType, 0.0f
        )
    }
}
