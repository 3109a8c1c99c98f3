package app.ads3

/**
 * Configuration body fields
 *
 * @property configVariant configVariant var of the config preference of the sdk
 * @property webViewEnabled webViewEnabled var of the config preference.
 * @property webViewVersion webViewVersion var of the config preference.
 */
internal data class ConfigurationBodyFields(
    val configVariant: String?,
    val webViewEnabled: Boolean,
    val webViewVersion: String
)
