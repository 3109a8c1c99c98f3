/*
 * Row holder that keeps its view and the ItemAdapter that owns it.
 */
package adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderViewHolder(
        val owner: ItemAdapter,
        val view: View
): RecyclerView.ViewHolder(view)
