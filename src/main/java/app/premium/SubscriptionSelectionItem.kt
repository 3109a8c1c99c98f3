/*
 * Pairs billing product details with a mutable selected flag; the New Year listener adds these to
 * its activity's list.
 */
package app.premium

import com.android.billingclient.api.ProductDetails as ProductDetail

class SubscriptionSelectionItem(val item: ProductDetail, var selected: Boolean) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Only another SubscriptionSelectionItem can be equal, even when SubscriptionSelection has
        // the same fields.
        if (other !is SubscriptionSelectionItem) return false
        if (item != other.item) return false
        return selected == other.selected
    }

    /**
     * selected feeds the hash, so mutating it while the instance sits in a hash-based collection
     * breaks lookups.
     */
    override fun hashCode(): Int {
        return 31 * item.productId.hashCode() + selected.hashCode()
    }

    override fun toString(): String {
        return "Subscription(item=$item, isSelected=$selected)"
    }
}
