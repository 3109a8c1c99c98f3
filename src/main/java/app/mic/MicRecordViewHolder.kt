/*
 * Holds the views of one recorded-file row, looked up once when the view is inflated. It keeps its
 * adapter so binding and click listeners can reach the shared records and player.
 */
package app.mic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.learnpiano.playmusic.instrument.R

class MicRecordViewHolder(
    val adapter: MicRecordAdapter, view: View
) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.txt_name)
    val dateView: TextView = view.findViewById(R.id.txt_date)
    val durationView: TextView = view.findViewById(R.id.txt_duration)
    val playButton: ImageView = view.findViewById(R.id.btn_play)
    val moreButton: ImageView = view.findViewById(R.id.btn_more)
}
