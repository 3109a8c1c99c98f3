package jalvenor

import android.view.View

/**
 * Click on a sound row: hands the row's model and the position it was bound at to the adapter's
 * clickListener.
 */
class SoundItemClickListener(
    private val adapter: SoundAdapter,
    private val position: Int,
    private val holder: SoundViewHolder
) : View.OnClickListener {
    override fun onClick(v: View?) {
        adapter.clickListener?.invoke(adapter.mData[position], position)
    }
}
