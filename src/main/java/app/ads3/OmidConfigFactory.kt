package app.ads3

/**
 * Exposes a lambda that creates a new Base64Strings on each call.
 */
object OmidConfigFactory {

    internal val instance = { Base64Strings() }
}
