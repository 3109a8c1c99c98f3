/*
 * Drives one RecyclerView in a mode fixed by the chosen constructor, keeping that mode's data in
 * two untyped slots that each method casts back by mode. onCreateViewHolder inflates the mode's
 * layout, onBindViewHolder fills the row and attaches a click listener, and getItemCount reads
 * whichever slot holds the list. The no-argument constructor leaves both slots null, so items must
 * be given a list before the RecyclerView counts rows.
 */
package app.ui3

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.model.StoreItem
import com.lorleza.learnpiano.playmusic.instrument.store.StoreActivity

import app.ads.ClickHandler
import app.drum.ui.ActivityActionListener
import app.drum.ui.ItemClickListener
import app.callback.ImageLoader
import app.learn.LearnItem
import app.lesson.OptionViewHolder
import app.store.StoreViewHolder

// Mode 0 lists learn items, mode 1 dropdown options, mode 2 store items.
class MultiTypeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder> {
    val mode: Int
    /**
     * Mode 0 holds the caller's LearnItem list, mode 1 the option strings, and mode 2 the
     * StoreActivity.
     */
    var items: Any? = null
    /**
     * Mode 0 holds the listener that IndexClickListener reads, mode 1 the option callback, and
     * mode 2 the StoreItem list that sets the row count.
     */
    var storeItems: Any? = null

    constructor() : super() {
      mode = 0
    }

    constructor(mContext: StoreActivity, data: ArrayList<StoreItem>) : super() {
      mode = 2
      items = mContext
      storeItems = data
    }

    constructor(options: ArrayList<String>, onItemClick: (Any?, Any?) -> Unit) : super() {
      mode = 1
      items = options
      storeItems = onItemClick
    }

    public override fun getItemCount(): Int =
      when (mode) {
        0 -> (items as List<*>).size
        1 -> (items as ArrayList<*>).size
        else -> (storeItems as ArrayList<*>).size
      }

    public override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, i: Int) {
      when (mode) {
        0 -> {
          viewHolder as LearnViewHolder
          val learnItem = (items as List<*>)[i] as LearnItem
          viewHolder.nameView.text = learnItem.label
          viewHolder.iconView.setImageResource(learnItem.iconRes)
          // The listener keeps this adapter and the bound position, and looks the item up only
          // when clicked.
          viewHolder.itemView.setOnClickListener(IndexClickListener(this, i, 0))
        }
        1 -> {
          viewHolder as OptionViewHolder
          val option = (items as ArrayList<*>)[i] as String
          viewHolder.optionText.text = option
          viewHolder.optionText.isSelected = true
          // Only the last option hides its divider: with three options, row 2 gets GONE while rows
          // 0 and 1 stay VISIBLE. The size is read through the holder's adapter, which is this
          // one.
          viewHolder.divider.visibility =
              if (i == (viewHolder.listener.items as ArrayList<*>).size - 1) android.view.View.GONE else android.view.View.VISIBLE
          viewHolder.itemView.setOnClickListener(ItemClickListener(viewHolder.listener, option, i, 4))
        }
        else -> {
          viewHolder as StoreViewHolder
          val storeItem = (storeItems as ArrayList<*>)[i] as StoreItem
          ImageLoader.load(viewHolder.image, storeItem.res)
          viewHolder.nameView.text = storeItem.name
          viewHolder.itemView.setOnClickListener(ClickHandler(13, this, storeItem))
        }
      }
    }

    /**
     * The view type is not used, because all rows of one adapter share a layout.
     */
    public override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerView.ViewHolder =
      when (mode) {
        0 -> {
          val v =
              LayoutInflater.from(viewGroup.context).inflate(R.layout.learn_item, viewGroup, false)
          LearnViewHolder(v)
        }
        1 -> {
          val v =
              LayoutInflater.from(viewGroup.context).inflate(R.layout.item_dropdown_option, viewGroup, false)
          OptionViewHolder(this, v)
        }
        else -> {
          val v =
              LayoutInflater.from(viewGroup.context).inflate(R.layout.store_item, viewGroup, false)
          StoreViewHolder(v)
        }
      }
}
