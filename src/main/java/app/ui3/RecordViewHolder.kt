/*
 * Caches one record row's views: the name, date and duration texts plus the play and more buttons.
 * RecordAdapter fills and wires them on each bind.
 */
package app.ui3

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.R

class RecordViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.txt_name)
    val dateView: TextView = view.findViewById(R.id.txt_date)
    val durationView: TextView = view.findViewById(R.id.txt_duration)
    val playButton: View = view.findViewById(R.id.btn_play)
    val moreButton: View = view.findViewById(R.id.btn_more)
}
