/*
 * Inflates the default welcome layout and logs its screen event once the view exists. Its home and
 * play piano buttons are wired to the shared welcome click listener, which gets this fragment and
 * a code for the button pressed.
 */
package welcomeflow

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.welcome.WelcomeScreenFragment
import app.welcome.WelcomeButtonClickListener
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.utils.Tracking

/**
 * The default welcome screen: home (through the welcome interstitial) and play piano.
 */
class WelcomeDefaultFragment : WelcomeScreenFragment() {
    /**
     * The container is used only to resolve layout parameters; attach false leaves adding the view
     * to the fragment machinery.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome_default, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tracking.logEvent("SCREEN_WELCOME_DEFAULT")
        // Home passes 0 here, where the welcome-back screen passes 1. Play piano passes 2 on both
        // screens.
        view.findViewById<View>(R.id.tvHome).setOnClickListener(WelcomeButtonClickListener(this, 0))
        view.findViewById<View>(R.id.tvPlayPiano).setOnClickListener(WelcomeButtonClickListener(this, 2))
    }
}
