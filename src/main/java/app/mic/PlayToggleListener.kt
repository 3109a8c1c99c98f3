/*
 * Handles a press on a row's play button. When the record is not selected, it pauses and releases
 * any earlier player and installs a new SoundPlayer with a completion listener. It then prepares
 * the file synchronously and starts only if preparing succeeded. When the record is selected, it
 * pauses the current player instead. In both cases it reports the position and selection to the
 * adapter's selectionCallback.
 */
package app.mic

import android.media.MediaPlayer
import android.view.View
import android.widget.Toast
import audio.SoundPlayer
import app.dispatch3.MediaCompletionListener
import app.ui.ViewActionDispatcher
import com.lorleza.learnpiano.playmusic.instrument.R
import java.io.File

class PlayToggleListener(
    private val adapter: MicRecordAdapter,
    private val record: MicRecord,
    private val holderAction: ViewActionDispatcher,
    private val file: File,
    private val position: Int
) : Function1<View, Unit> {
    override fun invoke(view: View) {
        // The record's selection decides the branch below; this listener never changes selected.
        val nowPlaying = record.selected
        // adapter.playing mirrors the record's selected flag at the moment of the click.
        adapter.playing = nowPlaying
        val prev = adapter.playerHolder
        // The earlier player is paused before either branch runs.
        prev?.let { it.player?.pause() }
        if (!adapter.playing) {
            prev?.player?.release()
            prev?.player = null
            // Stays false on a missing file or any exception, so start below is skipped and only
            // the toast shows.
            var prepared = false
            val holder = SoundPlayer(holderAction)
            // The new holder is stored before its player exists, so stopPlayback can reach and
            // release it.
            adapter.playerHolder = holder
            holder.player = MediaPlayer().apply {
                setOnCompletionListener(
                    MediaCompletionListener(
                        holder, 3,
                    )
                )
            }

            adapter.playerHolder?.let {
                val path = file.path
                val context = adapter.context
                if (File(path).exists()) {
                    try {
                        it.player?.apply {
                            reset()
                            setDataSource(path)
                            // MediaPlayer.prepare blocks the calling thread, which here is the
                            // click handler's, until the file is ready.
                            prepare()
                            prepared = true
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                        Toast.makeText(context, context.getString(R.string.file_error), Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(context, context.getString(R.string.file_error), Toast.LENGTH_SHORT)
                        .show()
                }
            }
            if (prepared) adapter.playerHolder?.player?.start()
        } else {
            adapter.playerHolder?.player?.pause()
        }
        // selectedPosition is always -1 here, and the selected flag is read from adapter.records
        // at this position.
        adapter.selectionCallback?.invoke(position, adapter.records[position].selected, adapter.selectedPosition)
    }
}
