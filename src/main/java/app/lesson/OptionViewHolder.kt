/*
 * Holds the views of one dropdown option row, looked up once when the holder is created, together
 * with the adapter passed in as listener.
 */
package app.lesson

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import app.ui3.MultiTypeAdapter
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * ViewHolder cho option trong dropdown
 */
class OptionViewHolder(
    val listener: MultiTypeAdapter,
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    val optionText: AppCompatTextView = itemView.findViewById(R.id.tvOption)

    val divider: View = itemView.findViewById(R.id.divider)
}
