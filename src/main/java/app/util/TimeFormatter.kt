package app.util

import java.util.Locale

/**
 * Formats the length of a song for the music controls: milliseconds as minutes and seconds,
 * e.g. 83000 gives "01:23".
 */
object TimeFormatter {
    fun formatDuration(durationMs: Long): String {
        val totalSeconds = durationMs / 1000
        return String.format(Locale.US, "%02d:%02d", totalSeconds / 60, totalSeconds % 60)
    }
}
