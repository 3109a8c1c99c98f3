/*
 * Keeps a learn-list row's name text and icon views, found once at creation so MultiTypeAdapter's
 * mode 0 binding can refill them on each bind.
 */
package app.ui3

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.R

class LearnViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val nameView: TextView = view.findViewById(R.id.txt_item_name)
    val iconView: ImageView = view.findViewById(R.id.img_item_learn)
}
