/*
 * Holds the views of one saved-recording row and keeps its RecordListAdapter so listeners can
 * reach its items. All views are looked up once in init. The share button is found only to hide
 * it, so a row shows only play, delete and edit controls.
 */
package app.mic

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.learnpiano.playmusic.instrument.R

class RecordViewHolder(val adapter: RecordListAdapter, view: View) : RecyclerView.ViewHolder(view) {
    val nameView : TextView
    val timeView : TextView
    val playButton : ImageView
    val deleteButton : ImageView
    val editButton : ImageView
    val durationView : TextView

    init {
        nameView = view.findViewById(R.id.txtName)
        timeView = view.findViewById(R.id.txtTime)
        playButton = view.findViewById(R.id.btnPlay)
        deleteButton = view.findViewById(R.id.btnRecorderDelete)
        editButton = view.findViewById(R.id.btnRecorderEdit)
        durationView = view.findViewById(R.id.txtDuration)
        // Hidden on every new holder and not stored, so binding never shows it again.
        var shareButton = view.findViewById<ImageView>(R.id.btnRecorderShare)
        shareButton.visibility = View.GONE
    }
}
