package pianoscreen

/**
 * Shows the welcome controller's dialog once AdTimingState lets it (modes 0 and 1 alike).
 */
class PremiumCallback(private val controller: WelcomeDialogController, private val mode: Int) : () -> Unit {
    override fun invoke() {
        controller.showDialog()
    }
}
