package app.welcome

/**
 * What follows the interstitial shown from the first welcome screen's home icon: modes 0 (after
 * the splash interstitial) and 1 (after inter_all) both open home in place of the welcome screen.
 */
class ActivityCallback(private val owner: WelcomeScreenOneFragment, private val mode: Int) : () -> Unit {
    override fun invoke() {
        val activity = owner.activity ?: return
        when (mode) {
            0, 1 -> NavigationAction(activity, 0).invoke()
        }
    }
}
