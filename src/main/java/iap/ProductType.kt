package iap

/**
 * How a store product is sold: once for good (found among the in-app products), or as a weekly
 * subscription with or without a free trial (found among the subscriptions).
 */
enum class ProductType {
    LIFETIME,
    WEEKLY,
    TRIAL_WEEKLY
}
