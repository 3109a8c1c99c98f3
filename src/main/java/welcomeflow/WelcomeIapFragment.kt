/*
 * Inflates the welcome-back layout and logs its own screen event. Its home and play piano buttons
 * are wired to the shared welcome click listener with this fragment and a button code.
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
 * The welcome-back screen shown on even sessions: home (straight, no interstitial) and play piano.
 */
class WelcomeIapFragment : WelcomeScreenFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_welcome_iap, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This event name differs from the default screen's, so the two welcome screens are logged
        // apart.
        Tracking.logEvent("SCREEN_WELCOME_BACK")
        // Home passes 1, the code the default screen does not use; play piano passes the same 2 as
        // there.
        view.findViewById<View>(R.id.tvHome).setOnClickListener(WelcomeButtonClickListener(this, 1))
        view.findViewById<View>(R.id.tvPlayPiano).setOnClickListener(WelcomeButtonClickListener(this, 2))
    }
}
