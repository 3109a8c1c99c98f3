/*
 * Holds one row's binding and its owning ThemeAdapter; the row's root view is binding.rootLayout.
 */
package ui.themeadapter

import app.ui.binding.ChristmasGiftItemBinding
import androidx.recyclerview.widget.RecyclerView

class ThemeViewHolder(
    val adapter: ThemeAdapter,
    val binding: ChristmasGiftItemBinding
) : RecyclerView.ViewHolder(binding.rootLayout)
