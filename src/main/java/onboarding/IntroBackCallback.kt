package onboarding

import androidx.activity.OnBackPressedCallback

/**
 * Takes Back over on the intro while enabled, so Back does not leave it.
 */
class IntroBackCallback(enabled: Boolean) : OnBackPressedCallback(enabled) {
    override fun handleOnBackPressed() {}
}
