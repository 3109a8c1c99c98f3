package app.prirenix.ui

import androidx.recyclerview.widget.RecyclerView
import stylebinding.UnlockReminderBinding

/**
 * Row for a normal theme. It is built for every view type except adViewType.
 */
class ThemeViewHolder(val adapter: PrireNixAdapter, val binding: UnlockReminderBinding) :
        RecyclerView.ViewHolder(binding.root)
