package app.ads3

/**
 * Identity body fields
 *
 * @property trackingState Tracking state of the user.
 * @property identifiers Property or function for setting identifiers eg: [{id, source, scope}]
 * @property uuid Property or function for retrieving uuid of the user.
 * @property gaid Property or function for retrieving the advertising id of the user.
 * @property setId Property or function for retrieving set_id of the user
 * @property setIdScope Property or function for retrieving set_id scope value of the user.
 */
internal data class IdentityBodyFields(
    val trackingState: AdvertisingIdState,
    val identifiers: String?,
    val uuid: String?,
    val gaid: String?,
    val setId: String?,
    val setIdScope: Int?,
)
