package premium

/**
 * Store product ids of the payment screen's plans; each id is the constant's name in lower case.
 */
enum class SkuId {
    WEEKLY_6_99,
    WEEKLY_0_PERCENT_NO_TRIAL,
    LIFETIME_18_99,
    PIANO_REMOVE_ADS_9_99;

    val id: String
        get() = name.lowercase()
}
