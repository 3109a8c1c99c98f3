package diff

import androidx.recyclerview.widget.DiffUtil
import com.oblabex.pianoview.entity.PianoThemeNew

/**
 * Tells the theme lists' differ which rows stand for the same theme; [kind] names the list (1
 * Christmas gifts, 3 piano styles, 4 Ramadan gifts). Piano themes are the same item when their
 * ids match, and unchanged when name, thumbnail and access also match.
 */
class ItemDiffCallback(val kind: Int) : DiffUtil.ItemCallback<PianoThemeNew>() {
    override fun areItemsTheSame(oldItem: PianoThemeNew, newItem: PianoThemeNew): Boolean = oldItem.id == newItem.id

    override fun areContentsTheSame(oldItem: PianoThemeNew, newItem: PianoThemeNew): Boolean =
        oldItem.id == newItem.id && oldItem.name == newItem.name && oldItem.thumb == newItem.thumb &&
            oldItem.isPremium == newItem.isPremium
}
