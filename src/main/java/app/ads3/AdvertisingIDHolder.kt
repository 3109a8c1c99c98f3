/*
 * Pairs an advertising ID state with the ID itself, which may be null.
 */
package app.ads3

internal data class AdvertisingIDHolder(
    val advertisingIDState: AdvertisingIdState,
    val advertisingID: String?,
)
