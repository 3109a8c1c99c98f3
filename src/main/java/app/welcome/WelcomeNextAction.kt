package app.welcome

/**
 * What follows the home button's interstitial on the second welcome screen (ClickDispatcher kind
 * 26): kind 0 after the splash interstitial, 1 after the generic one. Both open HomeActivity and
 * finish the activity; a fragment no longer attached does nothing.
 */
class WelcomeNextAction(val fragment: WelcomeScreenTwoFragment, val kind: Int) : () -> Unit {
    override fun invoke() {
        val activity = fragment.activity ?: return
        NavigationAction(activity, 0).invoke()
    }
}
