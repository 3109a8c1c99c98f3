/*
 * Caches the thumbnail, background, name and apply-button views of one drum theme row, found once
 * by id; ThemeAdapter binds them and reaches its context through adapter.
 */
package app.drum.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.R

class PianoThemeViewHolder(val adapter: ThemeAdapter, itemView: View) :
    RecyclerView.ViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(R.id.img_thumb)
    val background: ImageView = itemView.findViewById(R.id.img_bg)
    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    val applyButton: View = itemView.findViewById(R.id.tvApplyThemePiano)


}
