package newyear

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.oblabex.pianoview.entity.PianoThemeNew

/**
 * The list of the New Year event's piano themes, as the theme lists' selection observer sees it
 * (SelectionObserver kind 1 redraws the old and the new selected rows of [currentList]). The
 * event screen that shows the rows builds on it.
 */
abstract class NewYearEventHolder(callback: DiffUtil.ItemCallback<PianoThemeNew>) :
    ListAdapter<PianoThemeNew, RecyclerView.ViewHolder>(callback)
