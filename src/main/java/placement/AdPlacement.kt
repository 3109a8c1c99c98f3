package placement

/** Placement names that the purchase screens are opened with, for their tracking. */
object AdPlacement {
    const val banner = "banner"
    const val popupremove = "popup_remove_ads"
}
