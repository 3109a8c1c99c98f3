/*
 * Builds the second welcome screen from the fragment_welcome01 layout. It puts btnHome and
 * btnPlayNow into a DialogRamadanBinding and, after logging the screen view, sets a click listener
 * on each button. As on the first welcome screen, onCreateView fills the lateinit binding that
 * onViewCreated needs, and a missing view ends in an exception that names it. goHomeWithAd shows
 * the home interstitial and then runs NavigationAction type 0, which takes the default branch to
 * start HomeActivity and finish.
 */
package app.welcome

import app.viewbinding.DialogRamadanBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.menu.ToggleClickListener
import app.popup.ClickDispatcher
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.utils.Tracking
import app.viewbinding.ViewBinder

class WelcomeScreenTwoFragment : Fragment() {
    private lateinit var binding: DialogRamadanBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_welcome01, container, false)
        // Look up the required views; the id of the first missing one is reported.
        var id = R.id.btnHome
        val btnHome = ViewBinder.findChildViewById(R.id.btnHome, view) as AppCompatTextView?
        if (btnHome != null) {
            id = R.id.btnPlayNow
            val btnPlayNow = ViewBinder.findChildViewById(R.id.btnPlayNow, view) as AppCompatTextView?
            if (btnPlayNow != null) {
                val layout = view as ConstraintLayout
                binding = DialogRamadanBinding(layout, btnHome, 8, btnPlayNow)
                return layout
            }
        }
        // If btnHome is missing, id is still R.id.btnHome and its name is reported. If only
        // btnPlayNow is missing, btnPlayNow is reported.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This event is logged before the listeners are set, on each view creation, so it is
        // logged again whenever the view is recreated.
        Tracking.logEvent("SCREEN_WELCOME_2")
        (binding.btnHome as AppCompatTextView).setOnClickListener(ClickDispatcher(this, 26))
        (binding.btnPlayNow as AppCompatTextView).setOnClickListener(ToggleClickListener(3))
    }

    companion object {
        @JvmStatic
        fun goHomeWithAd(fragment: WelcomeScreenTwoFragment) {
            // A detached fragment returns without logging the click or showing the interstitial.
            val activity = fragment.activity ?: return
            Tracking.logEvent("screen_welcome_2_click_btn_home")
            InterAds.showInter(
                "inter_screen_welcome_back_button_home",
                callback = NavigationAction(
                    activity, 0
                )
            )
        }
    }
}
