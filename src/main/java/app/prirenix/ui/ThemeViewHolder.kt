/*
 * Holds a piano style row binding and the adapter that binds it.
 */
package app.prirenix.ui

import androidx.recyclerview.widget.RecyclerView
import stylebinding.ItemPianoStyleBinding

class ThemeViewHolder(val adapter: PrireNixAdapter, val binding: ItemPianoStyleBinding) :
        RecyclerView.ViewHolder(binding.root)
