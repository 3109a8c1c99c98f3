package app.guitar.ui

import android.view.View
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import app.drum.ui.ThemeAdapter
import com.lorleza.learnpiano.playmusic.instrument.R

/**
 * The native ad card of the guitar theme list. A failed ad reports to the adapter's load callback
 * with the current rows.
 */
class GuitarAdViewHolder(val adapter: ThemeAdapter, itemView: View) : RecyclerView.ViewHolder(itemView) {
    val adContainer: FrameLayout = itemView.findViewById(R.id.fl_ad_native)
    val adCallback: () -> Unit = { adapter.loadCallback?.invoke(false, adapter.items) }
}
