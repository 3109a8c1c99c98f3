package app.core

import iap.ProductType

/**
 * The store products the app offers; each product id is the constant's name in lower case.
 * [percentOff] is the discount a promotion names, or null when it names none.
 */
enum class IapProduct(val productType: ProductType, val percentOff: Int? = null) {
    FREE_TRIAL_3_DAYS(ProductType.TRIAL_WEEKLY),
    WEEKLY_0_PERCENT(ProductType.WEEKLY),
    WEEKLY_0_PERCENT_NO_TRIAL(ProductType.WEEKLY),
    WEEKLY_5_PERCENT_OFF(ProductType.WEEKLY, 5),
    WEEKLY_20_PERCENT_OFF(ProductType.WEEKLY, 20),
    WEEKLY_35_PERCENT_OFF(ProductType.WEEKLY, 35),
    WEEKLY_629_NEW(ProductType.WEEKLY),
    LIFETIME_0_PERCENT(ProductType.LIFETIME),
    LIFETIME_10_PERCENT_OFF(ProductType.LIFETIME, 10),
    LIFETIME_15_PERCENT_OFF(ProductType.LIFETIME, 15),
    LIFETIME_20_PERCENT_OFF(ProductType.LIFETIME, 20),
    PIANO_REMOVE_ADS_9_99(ProductType.LIFETIME);

    val productId: String
        get() = name.lowercase()
}
