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
import L.h_2
import t2.d_2

/**
 * Home fragment with Christmas theme
 */
class ChristmasHomeFragment: Fragment() {
    /**
     * Assigned only in onCreateView. Reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentHomeChristmasBinding
    /**
     * lazy also caches a null result. If this is first read before the fragment is attached to a
     * HomeActivity, it stays null for the fragment's lifetime.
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
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself.
        val view = layoutInflater.inflate(R.layout.fragment_home_christmas, container, false)
        // Each required view is looked up in turn; the first missing one is reported by its id
        var missingId = R.id.anim_snow
        // return@bind leaves only this block and falls through to the throw. The return at the end
        // of the block returns from onCreateView.
        run bind@{
            // Lookups whose result is dropped are not kept in the binding, but the layout must
            // still contain them or inflation fails.
            d_2.l<LottieAnimationView>(R.id.anim_snow, view) ?: return@bind
            missingId = R.id.banner_view
            val bannerView = d_2.l<FrameLayout>(R.id.banner_view, view) ?: return@bind
            missingId = R.id.bg_drumset
            val bgDrumset = d_2.l<View>(R.id.bg_drumset, view) ?: return@bind
            missingId = R.id.bg_drumset_christmas
            d_2.l<ImageView>(R.id.bg_drumset_christmas, view) ?: return@bind
            missingId = R.id.bg_guitar
            val bgGuitar = d_2.l<View>(R.id.bg_guitar, view) ?: return@bind
            missingId = R.id.bg_guitar_christmas
            d_2.l<ImageView>(R.id.bg_guitar_christmas, view) ?: return@bind
            missingId = R.id.bg_home_christmas
            val bgHomeChristmas = d_2.l<ImageView>(R.id.bg_home_christmas, view) ?: return@bind
            missingId = R.id.bg_piano
            val bgPiano = d_2.l<View>(R.id.bg_piano, view) ?: return@bind
            missingId = R.id.bg_piano_christmas
            d_2.l<ImageView>(R.id.bg_piano_christmas, view) ?: return@bind
            missingId = R.id.bg_saxophone
            val bgSaxophone = d_2.l<View>(R.id.bg_saxophone, view) ?: return@bind
            missingId = R.id.bg_saxophone_christmas
            d_2.l<ImageView>(R.id.bg_saxophone_christmas, view) ?: return@bind
            missingId = R.id.bg_theme
            val bgTheme = d_2.l<View>(R.id.bg_theme, view) ?: return@bind
            missingId = R.id.bg_theme_christmas
            val bgThemeChristmas = d_2.l<View>(R.id.bg_theme_christmas, view) ?: return@bind
            missingId = R.id.img_piano
            d_2.l<AppCompatImageView>(R.id.img_piano, view) ?: return@bind
            missingId = R.id.img_piano_christmas
            d_2.l<AppCompatImageView>(R.id.img_piano_christmas, view) ?: return@bind
            missingId = R.id.layout_ads
            val layoutAds = d_2.l<FrameLayout>(R.id.layout_ads, view) ?: return@bind
            missingId = R.id.layout_banner
            val layoutBanner = d_2.l<FrameLayout>(R.id.layout_banner, view) ?: return@bind
            missingId = R.id.layoutDrumset
            val layoutDrumset = d_2.l<ConstraintLayout>(R.id.layoutDrumset, view) ?: return@bind
            missingId = R.id.layoutGuitar
            val layoutGuitar = d_2.l<ConstraintLayout>(R.id.layoutGuitar, view) ?: return@bind
            missingId = R.id.layoutPiano
            val layoutPiano = d_2.l<ConstraintLayout>(R.id.layoutPiano, view) ?: return@bind
            missingId = R.id.layoutSaxophone
            val layoutSaxophone = d_2.l<ConstraintLayout>(R.id.layoutSaxophone, view) ?: return@bind
            missingId = R.id.layoutTheme
            val layoutTheme = d_2.l<ConstraintLayout>(R.id.layoutTheme, view) ?: return@bind
            missingId = R.id.nativeContainer
            val nativeContainer = d_2.l<FrameLayout>(R.id.nativeContainer, view) ?: return@bind
            // If the layout root is not a ConstraintLayout, this throws ClassCastException instead
            // of the missing-view error.
            val root = view as ConstraintLayout
            missingId = R.id.txt_drum
            d_2.l<OutlineTextView>(R.id.txt_drum, view) ?: return@bind
            missingId = R.id.txt_guitar
            d_2.l<OutlineTextView>(R.id.txt_guitar, view) ?: return@bind
            missingId = R.id.txt_piano
            d_2.l<TextView>(R.id.txt_piano, view) ?: return@bind
            missingId = R.id.txt_saxophone
            d_2.l<OutlineTextView>(R.id.txt_saxophone, view) ?: return@bind
            missingId = R.id.txt_theme
            d_2.l<OutlineTextView>(R.id.txt_theme, view) ?: return@bind
            // Arguments are positional. Their order must match the binding constructor exactly:
            // root first, then the 16 views in this order.
            binding = FragmentHomeChristmasBinding(
                root, bannerView, bgDrumset,
                bgGuitar, bgHomeChristmas, bgPiano, bgSaxophone, bgTheme,
                bgThemeChristmas, layoutAds, layoutBanner, layoutDrumset,
                layoutGuitar, layoutPiano, layoutSaxophone, layoutTheme,
                nativeContainer
            )
            return binding.root
        }
        // Reached only when a lookup returned null. missingId then holds that view's id, and
        // getResourceName gives its full package:type/name form.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Header restyling is skipped when the host is not a HomeActivity.
        homeActivity?.let {
            it.binding.imgHeaderIcon.imageTintList =
                ColorStateList.valueOf(h_2.getColor(it, com.tech.libAds.R.color.black))
            it.binding.txtHeaderTitle.setTextColor(it.getColor(com.tech.libAds.R.color.black))
            it.binding.btnApplyChristmas.setPaddingStatusBar()
        }
        // Indices 0 to 4 map to piano, guitar, saxophone, drumset and theme.
        // HomeOptionClickListener relies on these numbers, not on the order of the views.
        binding.layoutPiano.setOnClickListener(HomeOptionClickListener(this,0))
        binding.layoutGuitar.setOnClickListener(HomeOptionClickListener(this,1))
        binding.layoutSaxophone.setOnClickListener(HomeOptionClickListener(this,2))
        binding.layoutDrumset.setOnClickListener(HomeOptionClickListener(this,3))
        binding.layoutTheme.setOnClickListener(HomeOptionClickListener(this,4))
        // The large background is loaded at runtime rather than from the layout.
        binding.bgHomeChristmas.loadFromResource(R.drawable.bg_home_christmas)
    }
}
