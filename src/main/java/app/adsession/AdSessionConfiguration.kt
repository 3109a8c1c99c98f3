package app.adsession

/** The outcome of starting the ad SDK's session: its [errorType] (a StartError) when it failed. */
class AdSessionConfiguration(@JvmField val errorType: Any?) {
    override fun toString(): String = "AdSessionConfiguration(errorType=$errorType)"
}
