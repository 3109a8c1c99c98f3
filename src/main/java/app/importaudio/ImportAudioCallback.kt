package app.importaudio

/**
 * Runs after the import audio screen's interstitial; [kind] tells which action. Kind 2 (its back
 * button): the screen is left as by the back key.
 */
class ImportAudioCallback(val screen: ImportAudioScreen, val kind: Int) : () -> Unit {
    override fun invoke() {
        screen.activity?.onBackPressed()
    }
}
