package themes

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import adapter.ItemAdapter

/** A background row of the theme list (item_theme). */
class ThemeViewHolder(val owner: ItemAdapter, val view: View) : RecyclerView.ViewHolder(view)
