/*
 * Builds the Ramadan version of the home screen. It follows the same two steps as the New Year
 * fragment. onCreateView inflates fragment_home_ramadan, confirms each required child is present,
 * and stores the resulting MultiPanelBinding, or throws naming the first child it could not find.
 * onViewCreated then whitens the header of a HomeActivity host and shows that activity's
 * rightPanel. It wires five panels to HomeMenuClickListener instances indexed 0 to 4 and loads the
 * Ramadan background drawable. Because onViewCreated reads the binding field, it depends on
 * onCreateView having completed successfully.
 */
package app.home

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.callback.ImageLoader
import app.layout.ViewLookup
import app.utils.ViewUtils
import app.ui.binding.MultiPanelBinding
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity

class RamadanHomeFragment : Fragment() {

    /**
     * Computed lazily from activity on first access and cached after that. It is null for any host
     * that is not a HomeActivity.
     */
    val homeActivity: HomeActivity? by lazy { activity as? HomeActivity }
    /**
     * Set only once every lookup in onCreateView has succeeded. Accessing it earlier raises
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiPanelBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the returned view is added to the container by the
        // fragment manager, not here.
        val view = layoutInflater.inflate(R.layout.fragment_home_ramadan, container, false)
        // Id of the first required child view that could not be found
        var missingId = R.id.background
        // The do/while(false) runs its body once, so break acts as a jump to the throw after the
        // loop. The return inside is the only successful exit.
        do {
            val background = ViewLookup.findChildView(R.id.background, view) as ImageView? ?: break
            missingId = R.id.banner_view
            val bannerView = ViewLookup.findChildView(R.id.banner_view, view) as FrameLayout? ?: break
            missingId = R.id.bg_drumset
            // No cast is applied to the bg_ lookups, so they are stored as generic View instances.
            val bgDrumset = ViewLookup.findChildView(R.id.bg_drumset, view) ?: break
            missingId = R.id.bg_guitar
            val bgGuitar = ViewLookup.findChildView(R.id.bg_guitar, view) ?: break
            missingId = R.id.bg_piano
            val bgPiano = ViewLookup.findChildView(R.id.bg_piano, view) ?: break
            missingId = R.id.bg_saxophone
            val bgSaxophone = ViewLookup.findChildView(R.id.bg_saxophone, view) ?: break
            missingId = R.id.bg_theme
            val bgTheme = ViewLookup.findChildView(R.id.bg_theme, view) ?: break
            missingId = R.id.img_piano
            // Only existence is enforced for img_piano. The view itself is discarded.
            if (ViewLookup.findChildView(R.id.img_piano, view) as AppCompatImageView? == null) break
            missingId = R.id.layout_ads
            val layoutAds = ViewLookup.findChildView(R.id.layout_ads, view) as FrameLayout? ?: break
            missingId = R.id.layout_banner
            val layoutBanner = ViewLookup.findChildView(R.id.layout_banner, view) as FrameLayout? ?: break
            missingId = R.id.layoutDrumset
            val layoutDrumset = ViewLookup.findChildView(R.id.layoutDrumset, view) as ConstraintLayout? ?: break
            missingId = R.id.layoutGuitar
            val layoutGuitar = ViewLookup.findChildView(R.id.layoutGuitar, view) as ConstraintLayout? ?: break
            missingId = R.id.layoutPiano
            val layoutPiano = ViewLookup.findChildView(R.id.layoutPiano, view) as ConstraintLayout? ?: break
            missingId = R.id.layoutSaxophone
            val layoutSaxophone = ViewLookup.findChildView(R.id.layoutSaxophone, view) as ConstraintLayout? ?: break
            missingId = R.id.layoutTheme
            val layoutTheme = ViewLookup.findChildView(R.id.layoutTheme, view) as ConstraintLayout? ?: break
            missingId = R.id.nativeContainer
            val nativeContainer = ViewLookup.findChildView(R.id.nativeContainer, view) as FrameLayout? ?: break
            // This is an unchecked cast of the inflated root. A non-ConstraintLayout root raises
            // ClassCastException here, which is not turned into the missing-view message.
            val rootLayout = view as ConstraintLayout
            missingId = R.id.txt_drum
            // The txt_ labels are required but unused. Each check only sets missingId and breaks
            // if the label is absent.
            if (ViewLookup.findChildView(R.id.txt_drum, view) as TextView? == null) break
            missingId = R.id.txt_guitar
            if (ViewLookup.findChildView(R.id.txt_guitar, view) as TextView? == null) break
            missingId = R.id.txt_piano
            if (ViewLookup.findChildView(R.id.txt_piano, view) as TextView? == null) break
            missingId = R.id.txt_saxophone
            if (ViewLookup.findChildView(R.id.txt_saxophone, view) as TextView? == null) break
            missingId = R.id.txt_theme
            if (ViewLookup.findChildView(R.id.txt_theme, view) as TextView? == null) break
            // The constructor order is positional. The final 1 is the only argument that differs
            // from the New Year fragment's 0.
            binding = MultiPanelBinding(
                rootLayout, background, bannerView,
                bgDrumset, bgGuitar, bgPiano, bgSaxophone, bgTheme,
                layoutAds, layoutBanner, layoutDrumset, layoutGuitar,
                layoutPiano, layoutSaxophone, layoutTheme, nativeContainer, 1
            )
            return binding.rootLayout
        } while (false)
        // missingId always holds the id whose lookup just failed. For example, if layoutPiano is
        // missing, the loop breaks right after missingId became R.id.layoutPiano, and
        // getResourceName turns that into its package:id/layoutPiano name for the message.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    /**
     * onCreateView has already assigned binding by the time this runs, because the framework calls
     * it with the view that method returned.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // apply makes the activity the receiver, so getColor and the ContextCompat context here
        // refer to the activity.
        homeActivity?.apply {
            // Header views of the activity's own binding
            (binding.iconView as AppCompatImageView).setImageTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        this,
                        com.tech.libAds.R.color.white
                    )
                )
            )
            (binding.captionView as TextView).setTextColor(getColor(com.tech.libAds.R.color.white))
            // Unlike the New Year fragment, which shows centerPanel, this one makes the activity's
            // rightPanel visible.
            ViewUtils.show(binding.rightPanel as LinearLayoutCompat)
        }
        (binding.leftPanel as ConstraintLayout).setOnClickListener(HomeMenuClickListener(this, 0))
        // The indices 0 to 4 follow the order left, header, center, bottom, right, and each
        // listener also receives this fragment.
        binding.headerBar.setOnClickListener(HomeMenuClickListener(this, 1))
        (binding.centerPanel as ConstraintLayout).setOnClickListener(HomeMenuClickListener(this, 2))
        binding.bottomBar.setOnClickListener(HomeMenuClickListener(this, 3))
        (binding.rightPanel as ConstraintLayout).setOnClickListener(HomeMenuClickListener(this, 4))
        // binding is the fragment's binding again at this point, and its iconView receives the
        // Ramadan background through ImageLoader.
        ImageLoader.load(binding.iconView, R.drawable.img_bg_home_ramadan)
    }
}
