package app.premium

/**
 * The plan picked on the payment screen: the lifetime purchase, the weekly subscription or the
 * remove-ads purchase.
 */
enum class PurchaseType {
    LIFETIME,
    WEEKLY,
    REMOVE_AD
}
