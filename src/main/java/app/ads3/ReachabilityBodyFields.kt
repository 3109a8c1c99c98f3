/*
 * Groups three nullable connection-type values with a required OpenRTB connection type.
 */
package app.ads3

data class ReachabilityBodyFields(
    val cellularConnectionType: Int?,
    val connectionTypeFromActiveNetwork: Int?,
    val detailedConnectionType: String?,
    val openRTBConnectionType: OpenRtbConnectionType
)
