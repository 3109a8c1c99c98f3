package settings

/**
 * The screen behind the piano settings: told when the user goes back from them.
 */
interface PianoSettingsCallback {
    fun onSettingsBack()
}
