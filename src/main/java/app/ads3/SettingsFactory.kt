package app.ads3

/**
 * Each call returns a new MetricsSettings built with its no-argument constructor.
 */
object SettingsFactory : () -> Any? {
    override fun invoke(): Any? = MetricsSettings()
}
