/*
 * Builds the first welcome screen. It inflates the layout, finds its three views by hand and links
 * each button to a WelcomeClickListener with its own click type. onCreateView must run before
 * onViewCreated, because it sets the lateinit binding that onViewCreated reads. goHomeWithAd is
 * the home path used on first launch. It logs an event, shows the home interstitial and passes
 * NavigationAction type 3, which falls to the default branch that starts HomeActivity and finishes
 * the activity.
 */
package app.welcome

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import app.viewbinding.ViewBinder
import app.layout.FragmentWelcome02Binding

class WelcomeScreenOneFragment : Fragment() {
    private lateinit var binding: FragmentWelcome02Binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_welcome02, container, false)
        // Look up the required views; the id of the first missing one is reported.
        var id = R.id.btnIconHome
        val btnIconHome = ViewBinder.findChildViewById(R.id.btnIconHome, view) as AppCompatImageView?
        if (btnIconHome != null) {
            id = R.id.btnKeepPlaying
            val btnKeepPlaying = ViewBinder.findChildViewById(R.id.btnKeepPlaying, view) as AppCompatTextView?
            if (btnKeepPlaying != null) {
                id = R.id.btnUnlockAll
                val btnUnlockAll = ViewBinder.findChildViewById(R.id.btnUnlockAll, view) as AppCompatTextView?
                if (btnUnlockAll != null) {
                    // Needs the root of the layout to be a ConstraintLayout, or the cast throws.
                    val layout = view as ConstraintLayout
                    binding = FragmentWelcome02Binding(layout, btnIconHome, btnKeepPlaying, btnUnlockAll)
                    return layout
                }
            }
        }
        // id holds the id that was looked up last, so it names the first missing view. For
        // example, if btnKeepPlaying is absent, the message names btnKeepPlaying.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Tracking.logEvent("SCREEN_WELCOME_1")
        // These click types must match WelcomeClickListener's branches: 0 is home, 1 is unlock
        // all, and 2 reaches the else branch for keep playing.
        binding.btnIconHome.setOnClickListener(WelcomeClickListener(this, 0))
        binding.btnUnlockAll.setOnClickListener(WelcomeClickListener(this, 1))
        binding.btnKeepPlaying.setOnClickListener(WelcomeClickListener(this, 2))
    }

    companion object {
        @JvmStatic
        fun goHomeWithAd(fragment: WelcomeScreenOneFragment) {
            // A detached fragment returns here without logging or showing an ad.
            val activity = fragment.activity ?: return
            Tracking.logEvent("screen_welcome_1_click_btn_home")
            InterAds.showInter(
                "inter_screen_welcome_back_button_icon_home",
                callback = NavigationAction(
                    activity, 3
                )
            )
        }
    }
}
