package store

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ads.ClickHandler
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.model.StoreItem
import com.lorleza.learnpiano.playmusic.instrument.store.StoreActivity

/**
 * The store's rows: each app's icon and name; a tap opens the app's store page (ClickHandler
 * kind 13, with this adapter and the item).
 */
class StoreItemAdapter(val host: StoreActivity, val items: List<StoreItem>) :
    RecyclerView.Adapter<StoreItemAdapter.StoreItemHolder>() {

    class StoreItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val icon: ImageView = itemView.findViewById(R.id.img_store_icon)
        val name: TextView = itemView.findViewById(R.id.tv_store_name)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StoreItemHolder =
        StoreItemHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_store, parent, false))

    override fun onBindViewHolder(holder: StoreItemHolder, position: Int) {
        val item = items[position]
        holder.icon.setImageResource(item.res)
        holder.name.text = item.name
        holder.itemView.setOnClickListener(ClickHandler(13, this, item))
    }

    override fun getItemCount(): Int = items.size
}
