/*
 * Returns a new default SessionSettings on every call, so no instance is shared.
 */
package app.ads3

object SessionSettingsFactory : () -> SessionSettings {
    override operator fun invoke(): SessionSettings {
        return SessionSettings()
    }
}
