/*
 * Builds the Christmas-themed home screen in two steps. onCreateView inflates the layout, checks
 * that every required child view exists, and packs the ones the screen uses into a
 * FragmentHomeChristmasBinding. onViewCreated then restyles the host HomeActivity's icon, caption
 * and left panel, wires the five option panels to click listeners and loads the background image.
 * Because binding is assigned only in onCreateView, onViewCreated and every other use of binding
 * must come after it. homeActivity resolves the host lazily and is null when the host is not a
 * HomeActivity.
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
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.extensions.setPaddingStatusBar
import app.image.loadFromResource
import app.ui.binding.FragmentHomeChristmasBinding
import com.airbnb.lottie.LottieAnimationView
import com.iambedant.text.OutlineTextView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings

/**
 * Home fragment with Christmas theme
 */
class ChristmasHomeFragment: Fragment() {
    /**
     * Set only at the end of onCreateView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeChristmasBinding
    /**
     * Evaluated once on first access and then cached, so a first read while no activity is
     * attached keeps null even after attach. The safe cast yields null rather than throwing when
     * the host is another activity type.
     */
    private val homeActivityLazy = lazy {
        activity as? HomeActivity
    }

    val homeActivity: HomeActivity?
        get() = homeActivityLazy.value

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = layoutInflater.inflate(R.layout.fragment_home_christmas, container, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.anim_snow
        // run is inline, so return@bind leaves only this block and control drops to the throw
        // below, while return binding.root returns from onCreateView itself.
        run bind@{
            // Lookups whose result is discarded, like this one, only assert that the view exists;
            // they are not stored in the binding.
            ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.anim_snow) ?: return@bind
            missingId = R.id.banner_view
            val bannerView = ViewBindings.findChildViewById<FrameLayout>(view, R.id.banner_view) ?: return@bind
            missingId = R.id.bg_drumset
            val bgDrumset = ViewBindings.findChildViewById<View>(view, R.id.bg_drumset) ?: return@bind
            missingId = R.id.bg_drumset_christmas
            ViewBindings.findChildViewById<ImageView>(view, R.id.bg_drumset_christmas) ?: return@bind
            missingId = R.id.bg_guitar
            val bgGuitar = ViewBindings.findChildViewById<View>(view, R.id.bg_guitar) ?: return@bind
            missingId = R.id.bg_guitar_christmas
            ViewBindings.findChildViewById<ImageView>(view, R.id.bg_guitar_christmas) ?: return@bind
            missingId = R.id.bg_home_christmas
            val bgHomeChristmas = ViewBindings.findChildViewById<ImageView>(view, R.id.bg_home_christmas) ?: return@bind
            missingId = R.id.bg_piano
            val bgPiano = ViewBindings.findChildViewById<View>(view, R.id.bg_piano) ?: return@bind
            missingId = R.id.bg_piano_christmas
            ViewBindings.findChildViewById<ImageView>(view, R.id.bg_piano_christmas) ?: return@bind
            missingId = R.id.bg_saxophone
            val bgSaxophone = ViewBindings.findChildViewById<View>(view, R.id.bg_saxophone) ?: return@bind
            missingId = R.id.bg_saxophone_christmas
            ViewBindings.findChildViewById<ImageView>(view, R.id.bg_saxophone_christmas) ?: return@bind
            missingId = R.id.bg_theme
            val bgTheme = ViewBindings.findChildViewById<View>(view, R.id.bg_theme) ?: return@bind
            missingId = R.id.bg_theme_christmas
            val bgThemeChristmas = ViewBindings.findChildViewById<View>(view, R.id.bg_theme_christmas) ?: return@bind
            missingId = R.id.img_piano
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_piano) ?: return@bind
            missingId = R.id.img_piano_christmas
            ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.img_piano_christmas) ?: return@bind
            missingId = R.id.layout_ads
            val layoutAds = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layout_ads) ?: return@bind
            missingId = R.id.layout_banner
            val layoutBanner = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layout_banner) ?: return@bind
            missingId = R.id.layoutDrumset
            val layoutDrumset = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutDrumset) ?: return@bind
            missingId = R.id.layoutGuitar
            val layoutGuitar = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutGuitar) ?: return@bind
            missingId = R.id.layoutPiano
            val layoutPiano = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutPiano) ?: return@bind
            missingId = R.id.layoutSaxophone
            val layoutSaxophone = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutSaxophone) ?: return@bind
            missingId = R.id.layoutTheme
            val layoutTheme = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.layoutTheme) ?: return@bind
            missingId = R.id.nativeContainer
            val nativeContainer = ViewBindings.findChildViewById<FrameLayout>(view, R.id.nativeContainer) ?: return@bind
            // The layout's root must be a ConstraintLayout; any other root type fails this cast
            // with ClassCastException, not the NullPointerException below.
            val root = view as ConstraintLayout
            missingId = R.id.txt_drum
            ViewBindings.findChildViewById<OutlineTextView>(view, R.id.txt_drum) ?: return@bind
            missingId = R.id.txt_guitar
            ViewBindings.findChildViewById<OutlineTextView>(view, R.id.txt_guitar) ?: return@bind
            missingId = R.id.txt_piano
            ViewBindings.findChildViewById<TextView>(view, R.id.txt_piano) ?: return@bind
            missingId = R.id.txt_saxophone
            ViewBindings.findChildViewById<OutlineTextView>(view, R.id.txt_saxophone) ?: return@bind
            missingId = R.id.txt_theme
            ViewBindings.findChildViewById<OutlineTextView>(view, R.id.txt_theme) ?: return@bind
            // Arguments are positional and several share a type (the View backgrounds, the
            // FrameLayouts, the ConstraintLayouts), so swapping two of them still compiles but
            // binds the wrong views.
            binding = FragmentHomeChristmasBinding(
                root, bannerView, bgDrumset,
                bgGuitar, bgHomeChristmas, bgPiano, bgSaxophone, bgTheme,
                bgThemeChristmas, layoutAds, layoutBanner, layoutDrumset,
                layoutGuitar, layoutPiano, layoutSaxophone, layoutTheme,
                nativeContainer
            )
            return binding.root
        }
        // Reached only when a lookup returned null, and missingId then names that view because it
        // was set just before the lookup; for example, if bg_guitar is absent the message reports
        // bg_guitar.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Skipped entirely when the host is not a HomeActivity; otherwise tints the host's icon
        // and caption black from the ads library's color resource and calls setPaddingStatusBar on
        // its left panel.
        homeActivity?.let {
            it.binding.iconView.imageTintList =
                ColorStateList.valueOf(ContextCompat.getColor(it, com.tech.libAds.R.color.black))
            (it.binding.captionView as TextView).setTextColor(it.getColor(com.tech.libAds.R.color.black))
            it.binding.leftPanel.setPaddingStatusBar()
        }
        // Each panel gets its own listener that holds this fragment and a fixed index: piano 0,
        // guitar 1, saxophone 2, drum set 3, theme 4.
        binding.layoutPiano.setOnClickListener(HomeOptionClickListener(this,0))
        binding.layoutGuitar.setOnClickListener(HomeOptionClickListener(this,1))
        binding.layoutSaxophone.setOnClickListener(HomeOptionClickListener(this,2))
        binding.layoutDrumset.setOnClickListener(HomeOptionClickListener(this,3))
        binding.layoutTheme.setOnClickListener(HomeOptionClickListener(this,4))
        binding.bgHomeChristmas.loadFromResource(R.drawable.bg_home_christmas)
    }
}
