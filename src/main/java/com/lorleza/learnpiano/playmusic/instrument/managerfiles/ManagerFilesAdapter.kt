/*
 * Lists saved auto-play recordings and plays them back through a PianoView that the adapter
 * creates and owns instead of taking it from a layout. Each row decodes its stored JSON note list
 * on bind, both to show a duration and to feed playback. One adapter-wide isPlay flag toggles
 * between starting and stopping, and the piano's end callback resets it and rebinds all rows so
 * their play icons return to the start state.
 */
package com.lorleza.learnpiano.playmusic.instrument.managerfiles

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.oblabex.pianoview.entity.AutoPlayEntity
import com.oblabex.pianoview.listener.OnPianoAutoPlayListener
import com.oblabex.pianoview.view.PianoView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.database.model.AutoPlayModel
import app.util.TimeFormatter


class ManagerFilesAdapter(
    private val context: Context,
    private val isPlayFile: (isPlay: Boolean) -> Unit,
    private val deleteFile: (model: AutoPlayModel) -> Unit
) : RecyclerView.Adapter<ManagerFilesAdapter.ViewHolder>(), OnPianoAutoPlayListener {

    var listAuto: ArrayList<AutoPlayModel> = arrayListOf()
    var isPlay = false
    var positionPlaying = -1
    /**
     * Initialized before any row can call autoPlay, and registers this adapter so
     * onPianoAutoPlayEnd reaches it.
     */
    var pianoView: PianoView = PianoView(context).apply {
        initPiano()
        setAutoPlayListener(this@ManagerFilesAdapter)
    }

    fun injectData(listAuto: ArrayList<AutoPlayModel>) {
        // When a different list instance is passed, the old one is emptied before the reference is
        // swapped; passing the current list again keeps its contents.
        if (this.listAuto !== listAuto) this.listAuto.clear()
        this.listAuto = listAuto
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_record_list, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position)
    }

    override fun getItemCount(): Int {
        return listAuto.size
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val txtName = view.findViewById<TextView>(R.id.txtName)!!
        private val txtTime = view.findViewById<TextView>(R.id.txtTime)!!
        private val btnPlay = view.findViewById<ImageView>(R.id.btnPlay)!!
        private val btnDelete = view.findViewById<ImageView>(R.id.btnMore)!!

        fun bind(position: Int) {
            val file = listAuto[position]
            val list = file.listAuto?.let { jsonToAutoList(it) }

            // The duration is shown only when the JSON decodes; a row with no stored notes gets an
            // empty time text.
            if (list != null) {
                txtTime.text = file.time?.let { longToTime(it) }
                txtTime.visibility = View.VISIBLE
                txtName.text = file.name
            } else {
                txtTime.text = ""
            }
            btnPlay.setImageResource(R.drawable.ic_start_music)
            txtName.text = file.name

            btnPlay.setOnClickListener {
                isPlayFile(true)
                // isPlay belongs to the whole adapter, not the row, so tapping any row while
                // something plays stops playback instead of starting that row. isPlayFile(true) is
                // sent on both start and stop taps.
                if (isPlay) {
                    pianoView.stopAutoPlay()
                    isPlay = false
                    btnPlay.setImageResource(R.drawable.ic_start_music)
                } else {
                    pianoView.autoPlay(list)
                    isPlay = true
                    btnPlay.setImageResource(R.drawable.ic_stop_music_2)
                }
            }
            btnDelete.setOnClickListener {
                // Uses the position captured when this row was bound, and clears the selection
                // flag before handing the model to deleteFile.
                listAuto[position].isSelected = false
                deleteFile(listAuto[position])
            }
        }
    }

    private fun jsonToAutoList(json: String): ArrayList<AutoPlayEntity> {
        // The anonymous TypeToken subclass keeps the generic element type so Gson builds
        // AutoPlayEntity objects rather than plain maps.
        val type = object : TypeToken<ArrayList<AutoPlayEntity>>() {}.type
        return Gson().fromJson(json, type)
    }

    private fun longToTime(time: Long): String {
        // Treats the stored Long as a duration in milliseconds. For example, 95000 gives "01:35".
        return TimeFormatter.formatDuration(time)
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onPianoAutoPlayEnd() {
        // bind always sets the play icon to the start image, so rebinding every row is what clears
        // the stop icon once playback finishes.
        positionPlaying = -1
        isPlay = false
        notifyDataSetChanged()
    }

    override fun onPianoAutoPlayStart() {
    }

    override fun onScroll(scrollWidth: Int) {
    }
}
