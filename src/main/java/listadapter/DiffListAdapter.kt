package listadapter

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

/**
 * A RecyclerView adapter over a list that changes through submitList; the differ works out the
 * rows to redraw with the item callback.
 */
abstract class DiffListAdapter<T : Any, VH : RecyclerView.ViewHolder>(callback: DiffUtil.ItemCallback<T>) :
    RecyclerView.Adapter<VH>() {
    val differ: AsyncListDiffer<T> = AsyncListDiffer(this, callback)

    val currentList: List<T>
        get() = differ.currentList

    fun submitList(list: List<T>?) = differ.submitList(list)

    override fun getItemCount(): Int = differ.currentList.size
}
