/*
 * Row holder that keeps the owning adapter and the inflated item binding.
 */
package app.christmas.adapter

import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ChristmasGiftItemBinding

class ThemeViewHolder(val adapter: ChristmasGiftAdapter, val binding: ChristmasGiftItemBinding):
    RecyclerView.ViewHolder(binding.rootLayout)
