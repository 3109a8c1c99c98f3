// Stand-in for the falling-tiles view library's view (outside code, not served). It holds the
// song's notes and the keys they fall onto, draws each falling note as a plain tile, and passes
// what its playback controller reports on to the screen's listeners.
package com.example.piano_visualizer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import visualizerplayback.PlaybackController

class PianoVisualizerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : View(context, attrs), PlaybackController.Listener {

    interface VisualizerListener {
        fun onProgressChanged(progress: Float)
        fun onPlaybackFinished()
    }

    interface LoadAudioListener {
        fun onAudioLoaded(noteCount: Int)
    }

    interface PianoListener {
        fun onKeyPlayed(pitch: Int)
    }

    val notes: MutableList<PlaybackController.Note> = ArrayList()
    /** The note numbers of the keys the song uses, in order. */
    val keys: MutableList<Int> = ArrayList()
    val activeNotes: MutableList<PlaybackController.Note> = ArrayList()
    val activeKeys: MutableSet<Int> = HashSet()
    var playbackController: PlaybackController? = null

    private var visualizerListener: VisualizerListener? = null
    private var loadAudioListener: LoadAudioListener? = null
    private var pianoListener: PianoListener? = null
    private val paint = Paint().apply { color = Color.BLACK }

    fun setVisualizerListener(listener: VisualizerListener?) {
        visualizerListener = listener
    }

    fun setLoadAudioListener(listener: LoadAudioListener?) {
        loadAudioListener = listener
    }

    fun setPianoListener(listener: PianoListener?) {
        pianoListener = listener
    }

    /** Takes the song's notes and hands them to the controller; then the audio counts as loaded. */
    fun setNotes(songNotes: List<PlaybackController.Note>) {
        notes.clear()
        notes.addAll(songNotes)
        keys.clear()
        keys.addAll(songNotes.map { it.pitch }.distinct().sorted())
        activeNotes.clear()
        activeKeys.clear()
        playbackController?.load(songNotes)
        invalidate()
        loadAudioListener?.onAudioLoaded(notes.size)
    }

    fun play() {
        playbackController?.play()
    }

    fun pause() {
        playbackController?.pause()
    }

    override fun onProgress(progress: Float) {
        activeNotes.removeAll { it.fall >= 1f }
        activeKeys.retainAll(activeNotes.map { it.pitch }.toSet())
        invalidate()
        visualizerListener?.onProgressChanged(progress)
    }

    override fun onNoteStart(note: PlaybackController.Note) {
        activeNotes.add(note)
        activeKeys.add(note.pitch)
        pianoListener?.onKeyPlayed(note.pitch)
    }

    override fun onFinished() {
        activeNotes.clear()
        activeKeys.clear()
        invalidate()
        visualizerListener?.onPlaybackFinished()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (keys.isEmpty()) return
        val laneWidth = width.toFloat() / keys.size
        for (note in activeNotes) {
            val left = keys.indexOf(note.pitch) * laneWidth
            val bottom = note.fall * height
            canvas.drawRect(left, bottom - laneWidth, left + laneWidth, bottom, paint)
        }
    }
}
