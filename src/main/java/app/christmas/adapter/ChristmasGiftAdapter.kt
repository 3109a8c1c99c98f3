/*
 * Shows PianoThemeNew entries as rows with a thumbnail, a name and either a tick or an apply
 * button. ListAdapter diffs submitted lists with ItemDiffCallback, onCreateViewHolder wraps an
 * inflated binding in a ThemeViewHolder, and onBindViewHolder fills it from currentList. Selection
 * lives in selectedPosition, which SelectionObserver watches so that the affected rows are
 * redrawn.
 */
package app.christmas.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickHandler
import app.ui.binding.ChristmasGiftItemBinding
import com.oblabex.pianoview.entity.PianoThemeNew
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import diff.ItemDiffCallback
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter
import app.callback.ImageLoader
import popup.PopupHolder

class ChristmasGiftAdapter(
    val context: ChristmasGiftActivity,
    private val listener: ChristmasGiftActivity
) : DiffListAdapter<PianoThemeNew, RecyclerView.ViewHolder>(
    ItemDiffCallback(1)
) {


    private val selectionObserver = SelectionObserver(this)
    /**
     * Starts at -1, so no row is ticked until something assigns it, and each assignment makes
     * SelectionObserver redraw rows.
     */
    var selectedPosition by selectionObserver

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int
    ) {
        val themeHolder = holder as ThemeViewHolder
        val theme = currentList[position] as PianoThemeNew

        with(themeHolder.binding) {
            val resolvedUrl = PopupHolder.resolveThumb(themeHolder.adapter.context, theme.thumb)
            ImageLoader.loadNetwork(imgThumbPreview, resolvedUrl)
            tvStyleName.text = theme.name
            tvStyleName.isSelected = true

            // A row counts as selected when its theme id equals selectedPosition, and the tick and
            // the apply button are never shown together.
            val selected = theme.id == themeHolder.adapter.selectedPosition
            icTicked.isVisible = selected
            btnApply.isVisible = !selected
            // A new handler is set on every bind so the button always acts on this row's current
            // theme.
            btnApply.setOnClickListener(
                ClickHandler(10, themeHolder.adapter, theme)
            )
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val binding = ChristmasGiftItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent
        )

        return ThemeViewHolder(
            this, binding,
        )
    }
}
