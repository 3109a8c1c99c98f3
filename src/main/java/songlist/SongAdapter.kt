package songlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickHandler
import app.util.TimeFormatter
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.model.Songs

/**
 * The list of the device's songs: each row shows a song's title and length, and a click on it goes
 * to [listener]. [songs] is refilled in place by the screens that load it.
 */
class SongAdapter(val listener: PianoSettingsCallback?) : RecyclerView.Adapter<SongAdapter.SongHolder>() {
    val songs = ArrayList<Songs>()

    class SongHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvTitle: TextView = view.findViewById(R.id.tvSongTitle)
        val tvDuration: TextView = view.findViewById(R.id.tvSongDuration)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongHolder =
        SongHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_song, parent, false))

    override fun onBindViewHolder(holder: SongHolder, position: Int) {
        val song = songs[position]
        holder.tvTitle.text = song.title
        holder.tvDuration.text = TimeFormatter.formatDuration(song.duration)
        holder.itemView.setOnClickListener(ClickHandler(4, this, song))
    }

    override fun getItemCount(): Int = songs.size
}
