/*
 * Shows billing products as a selectable list in a RecyclerView, one row per Subscription wrapper.
 * The host fills the list through injectData, and each bind looks up the row's views, fills in
 * name, price and description, and styles the row as pressed or normal from its isSelect flag.
 * Tapping a row reports its ProductDetails to the listener first, then onSelectItem makes that row
 * the single selected one and redraws every row.
 */
package com.mironex.fastscandocs.payment

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.ProductDetails
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libPurchase.PurchaseSDK as AppPurchase

class SubscriptionAdapter(
    private val context: Context,
    private val listener: SubscriptionItemListener
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Owned by the adapter: injectData copies entries in, so later changes to the caller's list do
     * not reach this one, but the Subscription objects are shared.
     */
    private var data: ArrayList<Subscription> = ArrayList()

    data class Subscription(var item: ProductDetails, var isSelect: Boolean)

    interface SubscriptionItemListener {
        fun onItemSelected(sukDetails: ProductDetails)
    }

    fun injectData(list: List<Subscription>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    /**
     * Marks only the entry at position as selected; a position outside the list leaves every entry
     * unselected.
     */
    fun onSelectItem(position: Int) {
        for ((index, item) in data.withIndex()) {
            item.isSelect = index == position
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_subscription, parent, false)
        return SubscriptionItemViewHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is SubscriptionItemViewHolder) holder.onBind(data[position])
    }

    override fun getItemCount() = data.size

    inner class SubscriptionItemViewHolder(private val view: View) :
        RecyclerView.ViewHolder(view) {
        lateinit var tvName: TextView
        lateinit var tvDescription: TextView
        lateinit var tvPrice: TextView
        fun onBind(data: Subscription) {
            // INVISIBLE rather than GONE keeps the badge's space, so subscription rows line up
            // with the other product types, which show the badge.
            view.findViewById<View>(R.id.img_sale_off).visibility =
                if (data.item.productType == BillingClient.ProductType.SUBS) View.INVISIBLE else View.VISIBLE
            tvName = view.findViewById(R.id.tv_name)
            // Keeps the text before the first "(", for example "Pro (App)" becomes "Pro "; a title
            // without "(" is kept whole.
            tvName.text = data.item.title.split("(")[0]
            tvPrice = view.findViewById(R.id.tv_price)
            tvPrice.text = "${AppPurchase.getPrice(data.item)}"
            // Both branches set both colours, because recycled views keep whatever colour an
            // earlier bind gave them.
            if (data.isSelect) {
                tvPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tech.libAds.R.color.white
                    )
                )
                tvName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tech.libAds.R.color.white
                    )
                )
            } else {
                tvPrice.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tech.libAds.R.color.black
                    )
                )
                tvName.setTextColor(
                    ContextCompat.getColor(
                        context,
                        com.tech.libAds.R.color.black
                    )
                )
            }
            tvDescription = view.findViewById(R.id.tv_description)
            tvDescription.text = "${data.item.description}"
            view.findViewById<View>(R.id.layoutContainer)
                .setBackgroundResource(if (data.isSelect) R.drawable.bg_payment_press else R.drawable.bg_payment_normal)
            // The listener is replaced on every bind, so it always acts on the item bound most
            // recently.
            view.findViewById<View>(R.id.layoutContainer).setOnClickListener {
                listener.onItemSelected(data.item)
                // Uses layoutPosition at tap time rather than the position given at bind, which
                // may be out of date after the list changes.
                onSelectItem(layoutPosition)
            }
        }
    }
}
