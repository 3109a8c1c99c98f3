package app.store

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.R

/** Keeps the views of one store_item row, for MultiTypeAdapter's store mode. */
class StoreViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val image: ImageView = view.findViewById(R.id.img_store_icon)
    val nameView: TextView = view.findViewById(R.id.tv_store_name)
}
