package diff

import androidx.recyclerview.widget.DiffUtil
import com.oblabex.pianoview.entity.PianoThemeNew

/**
 * Item callback of the style lists (modes 1 and 3 list PianoThemeNew): the same theme is the same
 * id; its row is unchanged while the theme is equal.
 */
class ItemDiffCallback<T : Any>(private val mode: Int) : DiffUtil.ItemCallback<T>() {
    override fun areItemsTheSame(oldItem: T, newItem: T): Boolean =
        if (oldItem is PianoThemeNew && newItem is PianoThemeNew) oldItem.id == newItem.id else oldItem == newItem

    @android.annotation.SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
}
