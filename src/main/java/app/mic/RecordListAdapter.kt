/*
 * Lists saved piano auto-play recordings as AutoPlayModel rows. Each bind decodes the model's JSON
 * key list with Gson and sets the duration and time views from it, then wires the play, delete and
 * edit buttons. The adapter owns a PianoView that is never added to the layout and registers
 * itself as that view's auto-play listener. When playback ends, playing goes false and every row
 * rebinds, which resets each play icon.
 */
package app.mic

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import adapter.ItemClickListener
import androidx.recyclerview.widget.RecyclerView
import app.recordings.RecordingsUpdateHandler
import app.ui3.IndexClickListener
import app.util.TimeFormatter
import com.oblabex.pianoview.listener.OnPianoAutoPlayListener
import com.oblabex.pianoview.view.PianoView
import com.google.gson.Gson
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.Repository
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.adapter.AutoPlayListTypeToken

class RecordListAdapter(
    val context: Context,
    val isPlayFile: RecordingsUpdateHandler,
    val deleteFile: RecordingsUpdateHandler,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), OnPianoAutoPlayListener {
    /**
     * Typed as Any, but onBindViewHolder casts each entry to AutoPlayModel, so any other type
     * throws ClassCastException.
     */
    var items = ArrayList<Any>()
    val repository: Repository = Repository(context)
    /**
     * Playback-only PianoView; this adapter is its auto-play listener, so onPianoAutoPlayEnd() runs when playback
     * finishes.
     */
    val pianoView = PianoView(context, null)
    var playing = false

    init {
        // initPiano runs before the listener is attached; both happen once, when the adapter is
        // built.
        pianoView.initPiano(); pianoView.setAutoPlayListener(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_record_list, parent, false)
        return RecordViewHolder(this, view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RecordViewHolder
        val adapter = viewHolder.adapter
        val item: Any = adapter.items[position]
        val model = item as AutoPlayModel
        val json = model.listAuto
        // Stays null when listAuto is null, and the play listener then receives a null key list.
        var keys: ArrayList<*>? = null
        if (json != null) {
            val gson = Gson()
            val type = AutoPlayListTypeToken().type
            keys = gson.fromJson(json, type)
        }
        val nameView = viewHolder.nameView
        // Duration text and time visibility are shown when parsed keys exist, and cleared otherwise.
        if (keys != null) {
            val duration = model.time
            // A null time leaves the duration text null; otherwise it is read as milliseconds,
            // e.g. 61000 shows 01:01.
            val durationStr = duration?.let {
                val duration = it.toLong()
                TimeFormatter.formatDuration(duration)
            }
            viewHolder.durationView.text = durationStr
            viewHolder.timeView.visibility= View.VISIBLE
            nameView.text = model.name
        } else {
            // Cleared explicitly because a recycled holder still has the previous row's duration
            // and time visibility.
            viewHolder.durationView.text = null
            viewHolder.timeView.visibility = View.GONE
        }
        val playButton = viewHolder.playButton
        // Reset to the start icon on every bind, so the rebind in onPianoAutoPlayEnd restores it
        // after playback.
        playButton.setImageResource(R.drawable.ic_start_music)
        // Set outside the branch, so the name also shows when no keys were parsed.
        nameView.text = model.name
        playButton.setOnClickListener(ItemClickListener(adapter, viewHolder, 2, keys))
        val deleteButton = viewHolder.deleteButton
        deleteButton.setImageResource(R.drawable.ic_trash)
        // The listener keeps the position as it was at bind time.
        deleteButton.setOnClickListener(IndexClickListener(adapter, position, 1))
        val editButton = viewHolder.editButton
        val editHandler = ItemClickListener(adapter, model, 3, viewHolder)
        editButton.setOnClickListener(editHandler)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Kept empty; only onPianoAutoPlayEnd changes this adapter's state.
     */
    override fun onPianoAutoPlayStart() {
    }

    override fun onScroll(index: Int) {
    }

    override fun onPianoAutoPlayEnd() {
        playing = false
        notifyDataSetChanged()
    }
}
