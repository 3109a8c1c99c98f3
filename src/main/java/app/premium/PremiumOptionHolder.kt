/*
 * Holds a StyleItemBinding row for a RecyclerView together with an ItemAdapter reference.
 */
package app.premium

import adapter.ItemAdapter
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.StyleItemBinding

class PremiumOptionHolder(
    val listener: ItemAdapter,
    val binding: StyleItemBinding
) :
    RecyclerView.ViewHolder(binding.root)
