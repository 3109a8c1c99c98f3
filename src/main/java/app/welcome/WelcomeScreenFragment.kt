package app.welcome

import androidx.fragment.app.Fragment
import com.tech.libAds.ad.inter.InterAds

/**
 * A welcome screen that can send the user home (WelcomeButtonClickListener) or on to the piano
 * (SwitchAction 5).
 */
abstract class WelcomeScreenFragment : Fragment() {
    /**
     * Opens home in place of the welcome screen; [withAd] shows the welcome interstitial first.
     * Nothing happens when the fragment has no activity.
     */
    fun openHome(withAd: Boolean) {
        val activity = activity ?: return
        if (withAd) {
            InterAds.showInter("inter_screen_welcome_back_button_home", callback = NavigationAction(activity, 0))
        } else {
            NavigationAction(activity, 0).invoke()
        }
    }
}
