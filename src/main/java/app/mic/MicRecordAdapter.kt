/*
 * Shows recorded audio files in a RecyclerView, one row per MicRecord, and hides rows whose file
 * no longer exists. Each bind reads the file's duration and modification date, sets the name, and
 * picks the play or pause icon from the record's selected flag. The play button gets a fresh
 * PlayToggleListener that shares this adapter's playerHolder and playing fields. stopPlayback
 * releases that player and clears every selected flag, then rebinds all rows so every icon returns
 * to play.
 */
package app.mic

import android.content.Context
import android.media.MediaMetadataRetriever
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import audio.SoundPlayer
import app.ads.ClickHandler
import app.deferred.DeferredValueSupplier
import app.drum.ui.ItemClickListener
import app.files.FileNames
import app.recordings.RecordListClickHandler
import app.ui.ViewActionDispatcher
import app.util.TimeFormatter
import com.lorleza.learnpiano.playmusic.instrument.R
import kotlin.jvm.internal.Ref
import java.text.SimpleDateFormat

class MicRecordAdapter(val context: Context) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    var selectionCallback: RecordListClickHandler? = null
    /**
     * This is a val, so it is always -1 when PlayToggleListener passes it to selectionCallback.
     */
    val selectedPosition = -1
    var completionCallback: RecordListClickHandler? = null
    var records: ArrayList<MicRecord> = ArrayList<MicRecord>()

    /**
     * Holds the one SoundPlayer in use across all rows; PlayToggleListener replaces it and
     * stopPlayback empties its player.
     */
    var playerHolder: SoundPlayer? = null
    var playing: Boolean = false

    /**
     * Both are lazy, so the suppliers run only on first access; onBindViewHolder casts
     * dateFormat's value to SimpleDateFormat.
     */
    val durationFormat = lazy(DeferredValueSupplier(14))
    val dateFormat = lazy(DeferredValueSupplier(13))

    fun stopPlayback() {
        // Releasing and nulling the player means the next toggle builds a new MediaPlayer instead
        // of reusing a released one.
        playerHolder?.let { it.player?.release(); it.player = null }
        for (record in records) {
            if (record.selected) {
                record.selected = false
            }
        }
        // A full rebind is needed because every row's icon depends on a selected flag that may
        // have just changed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.record_mic_item, parent, false)
        return MicRecordViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MicRecordViewHolder
        val adapter = viewHolder.adapter
        val file = adapter.records[position].file
        // A missing file keeps its position in records and in getItemCount, but its row is hidden
        // below.
        if (file.exists()) {
            val mmr = MediaMetadataRetriever()
            // Stays 0 when the metadata is missing or the retriever throws, so the row still binds
            // with a zero duration.
            var duration = 0L
            try {
                mmr.setDataSource(file.absolutePath)
                val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                if (durationStr != null) {
                    duration = durationStr.toLong()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            } finally {
                // Released in finally so the native retriever is freed on both success and
                // failure.
                mmr.release()
            }

            val lastModified = file.lastModified()
            // lastModified is a Long in milliseconds; SimpleDateFormat formats a Number passed to
            // format as that many milliseconds since the epoch.
            val dateStr = (adapter.dateFormat.value as SimpleDateFormat).format(lastModified)
            viewHolder.dateView.text = dateStr
            // Milliseconds are shown as total minutes and seconds, so 95000 shows 01:35.
            val durationStr = TimeFormatter.formatDuration(duration)
            viewHolder.durationView.text = durationStr
            viewHolder.dateView.visibility = View.VISIBLE
            viewHolder.nameView.text = FileNames.displayName(file)
            val record = adapter.records[position]
            val holderAction = ViewActionDispatcher(viewHolder, 22)
            val playButton = viewHolder.playButton
            if (record.selected) {
                playButton.setImageResource(R.drawable.ic_audio_pause)
            } else {
                playButton.setImageResource(R.drawable.ic_audio_play)
            }
            // Built on every bind with this position and record, so the click acts on the row as
            // bound.
            val toggleListener = PlayToggleListener(viewHolder.adapter, record, holderAction, file, position)
            // Shared state for the click handler wrapping the toggle listener
            val lastClick = Ref.LongRef()
            playButton.setOnClickListener(ClickHandler(17, lastClick, toggleListener))
            viewHolder.moreButton.setOnClickListener(ItemClickListener(viewHolder, adapter, position, 3))
            // Needed because a recycled holder may have been set to GONE for a missing file.
            viewHolder.itemView.visibility = View.VISIBLE
        } else {
            viewHolder.itemView.visibility = View.GONE
        }
    }

    override fun getItemCount(): Int {
        return records.size
    }
}
