// Stand-in for the falling-tiles view library's playback controller (outside code, not served).
// It plays a list of timed notes in plain form: a main-thread clock advances the progress while
// playing, each note gets an animator for its tile's fall when its time comes, and the listener
// hears of progress, note starts and the end of the song.
package visualizerplayback

import android.animation.Animator
import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import kotlinx.coroutines.flow.MutableStateFlow

class PlaybackController {

    /** One tile: a note number, its start and length in milliseconds. */
    class Note(val pitch: Int, val startMs: Long, val durationMs: Long) {
        var animator: Animator? = null
        /** How far the tile has fallen, 0 to 1. */
        var fall = 0f
    }

    interface Listener {
        fun onProgress(progress: Float)
        fun onNoteStart(note: Note)
        fun onFinished()
    }

    val notes: MutableList<Note> = ArrayList()
    var isPlaying = false
    /** Played part of the song, 0 to 1. */
    val progress = MutableStateFlow(0f)
    var listener: Listener? = null

    private var loading = false
    private var positionMs = 0L
    private var lastTick = 0L
    private val handler = Handler(Looper.getMainLooper())
    private val tick = object : Runnable {
        override fun run() = advance()
    }

    /** True while notes are being loaded into the controller. */
    fun isActive(): Boolean = loading

    fun load(newNotes: List<Note>) {
        loading = true
        pause()
        notes.clear()
        notes.addAll(newNotes)
        positionMs = 0
        progress.value = 0f
        loading = false
    }

    private fun lengthMs(): Long = notes.maxOfOrNull { it.startMs + it.durationMs } ?: 0L

    fun play() {
        if (isPlaying || notes.isEmpty()) return
        if (positionMs >= lengthMs()) restart()
        isPlaying = true
        notes.forEach { it.animator?.resume() }
        lastTick = SystemClock.uptimeMillis()
        handler.post(tick)
    }

    fun pause() {
        isPlaying = false
        handler.removeCallbacks(tick)
        notes.forEach { it.animator?.pause() }
    }

    fun restart() {
        pause()
        notes.forEach { it.animator?.cancel(); it.animator = null; it.fall = 0f }
        positionMs = 0
        progress.value = 0f
    }

    private fun advance() {
        if (!isPlaying) return
        val now = SystemClock.uptimeMillis()
        positionMs += now - lastTick
        lastTick = now
        for (note in notes) {
            if (note.animator == null && note.startMs <= positionMs) {
                note.animator = ValueAnimator.ofFloat(0f, 1f).apply {
                    duration = note.durationMs
                    addUpdateListener { note.fall = it.animatedValue as Float }
                    start()
                }
                listener?.onNoteStart(note)
            }
        }
        val length = lengthMs()
        progress.value = if (length == 0L) 1f else (positionMs.toFloat() / length).coerceAtMost(1f)
        listener?.onProgress(progress.value)
        if (positionMs >= length) {
            isPlaying = false
            listener?.onFinished()
        } else {
            handler.postDelayed(tick, 16)
        }
    }
}
