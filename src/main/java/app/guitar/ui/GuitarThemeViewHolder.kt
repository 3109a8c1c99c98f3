/*
 * Keeps the four child views of a guitar theme card. findViewById runs once per holder, when it is
 * made, so a recycled card reuses these references instead of searching its layout again.
 */
package app.guitar.ui

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.drum.ui.ThemeAdapter
import com.lorleza.learnpiano.playmusic.instrument.R

/** Holds the views of one guitar theme card (view type other than 1). */
class GuitarThemeViewHolder(val adapter: ThemeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val thumbnail: ImageView = itemView.findViewById(R.id.img_thumb)
    val background: ImageView = itemView.findViewById(R.id.img_bg)
    val nameText: TextView = itemView.findViewById(R.id.tv_name)
    /**
     * Declared as a plain View, so any widget can serve as the apply button.
     */
    val applyButton: View = itemView.findViewById(R.id.tvApplyThemePiano)
}
