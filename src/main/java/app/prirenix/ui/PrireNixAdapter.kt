/*
 * RecyclerView adapter for the piano style picker that mixes theme rows with a native ad row.
 * getItemViewType picks the row kind, onCreateViewHolder builds the matching holder, and
 * onBindViewHolder fills it. On a theme row, it picks one of three states from the selected theme
 * id, the owner's access, the saved ids in ThemeStore and the theme's access type. Each state gets
 * a StyleClickListener with its own action code. Ad rows show a banner native ad whose callback
 * reports load failures back to the activity.
 */
package app.prirenix.ui

import access.LessonAccessChecker
import app.viewbinding.AdLanguageBinding
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.christmas.adapter.SelectionObserver
import com.oblabex.pianoview.entity.PianoThemeNew
import com.oblabex.pianoview.entity.ThemeAccessType
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.lorleza.learnpiano.playmusic.instrument.view.GlideImageView
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import diff.ItemDiffCallback
import helpers.ActivityHelper
import app.callback.ImageLoader
import popup.PopupHolder
import stylebinding.ItemPianoStyleBinding
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.ListAdapter as DiffListAdapter

/**
 * Both context and listener are the same activity type; list changes are diffed through
 * ItemDiffCallback(3).
 */
class PrireNixAdapter(val context: PrireNixActivity, val listener: PrireNixActivity):
        DiffListAdapter<PianoThemeNew, RecyclerView.ViewHolder>(ItemDiffCallback(3)) {

    /**
     * View type for the native ad row; every theme row uses 0.
     */
    val adViewType = 1
    /**
     * Built lazily by SwitchAction branch 1, which makes a ThemeStore from this adapter's context;
     * the delegate is typed Any?, so reads cast it to ThemeStore.
     */
    val adStore by lazy(SwitchAction(this, 1))

    /**
     * Reads and writes go through SelectionObserver, which is given this adapter;
     * StyleClickListener assigns it when the user applies a style.
     */
    var selectedThemeId: Int by SelectionObserver(this)

    /**
     * Premium users never get the ad view type, so for them the id 1000 entry is bound as an
     * ordinary theme row.
     */
    override fun getItemViewType(position: Int): Int {
        // The theme with id 1000 marks the native ad slot
        return if (!AdsSDK.isPremium() && currentList[position].id == 1000) {
            adViewType
        } else 0
    }

    /**
     * Theme branches are checked in order, so the selected theme wins even if it is also unlocked.
     * A free theme that is not selected falls into the second branch before the rewarded check is
     * reached.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ThemeViewHolder -> {
                holder.run {
                    val theme = currentList[position]

                    adapter.run {
                        ImageLoader.load(binding.ivThumbPreview,
                            PopupHolder.resolve(context, theme.thumb)
                        )

                        binding.tvStyleName.text = theme.name
                        binding.tvStyleName.isSelected = true

                        // Selected theme: tick shown, apply and reward hidden, click action 0.
                        if (selectedThemeId == theme.id) {
                            binding.icTicked.visibility =  View.VISIBLE
                            binding.btnApply.visibility = View.GONE
                            binding.ivReward.visibility = View.GONE
                            binding.container.setOnClickListener(StyleClickListener(this, theme, 0))
                        } else if (ActivityHelper.hasFullAccess(LessonAccessChecker.getInstance())
                            || (adapter.adStore as ThemeStore).getSavedThemeIds()
                                .contains(theme.id)
                            || theme.accessType == ThemeAccessType.FREE) {
                            // Unlocked theme, through full access, a saved id or free access:
                            // apply button shown, click action 1.
                            binding.icTicked.visibility =  View.GONE
                            binding.btnApply.visibility = View.VISIBLE
                            binding.ivReward.visibility = View.GONE
                            binding.container.setOnClickListener(StyleClickListener(this, theme, 1))
                        } else if (theme.accessType == ThemeAccessType.REWARDED_AD) {
                            // Theme unlocked by a rewarded ad: reward icon shown, click action 2,
                            // which opens the reward dialog.
                            binding.icTicked.visibility =  View.GONE
                            binding.btnApply.visibility = View.GONE
                            binding.ivReward.visibility = View.VISIBLE
                            binding.container.setOnClickListener(StyleClickListener(this, theme, 2))
                        }
                    }
                }
            }
            is NativeAdViewHolder -> {
                holder.run {
                    // The ad is requested under the space_screen_style_piano placement;
                    // StylesAdCallback hands the current list back to the activity if loading
                    // fails.
                    BannerNativeAds.show(
                        binding.nativeAdView, "space_screen_style_piano", StylesAdCallback(adapter)
                    )
                }
            }
        }
    }

    /**
     * Theme rows are bound by hand: before each lookup, missingId is set to the view being looked
     * up, so the first absent view is the one named in the exception. For example, if ivReward is
     * absent, missingId is still R.id.ivReward when the chain falls through to the throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        if (viewType != adViewType) {
            val view = inflater.inflate(R.layout.item_piano_style, parent, false)
            // Id of the view being looked up, named in the error if it is missing
            var missingId = R.id.btnApply
            val btnApply = ViewBindings.findChildViewById<View>(view, R.id.btnApply) as AppCompatTextView?
            if (btnApply != null) {
                missingId = R.id.icTicked
                val icTicked = ViewBindings.findChildViewById<View>(view, R.id.icTicked) as AppCompatImageView?
                if (icTicked != null) {
                    missingId = R.id.ivBg
                    // ivBg must exist but is not kept in the binding.
                    if (ViewBindings.findChildViewById<View>(view, R.id.ivBg) as GlideImageView? != null) {
                        missingId = R.id.ivReward
                        val ivReward = ViewBindings.findChildViewById<View>(view, R.id.ivReward) as AppCompatImageView?
                        if (ivReward != null) {
                            missingId = R.id.ivThumbPreview
                            val ivThumbPreview = ViewBindings.findChildViewById<View>(view, R.id.ivThumbPreview) as AppCompatImageView?
                            if (ivThumbPreview != null) {
                                // The root ConstraintLayout is passed twice, as the binding root
                                // and as the clickable container.
                                val root = view as ConstraintLayout
                                missingId = R.id.tvStyleName
                                val tvStyleName = ViewBindings.findChildViewById<View>(view, R.id.tvStyleName) as AppCompatTextView?
                                if (tvStyleName != null) {
                                    val binding = ItemPianoStyleBinding(
                                        root, btnApply, icTicked, ivReward, ivThumbPreview, root, tvStyleName, 3
                                    )
                                    return ThemeViewHolder(this, binding)
                                }
                            }
                        }
                    }
                }
            }
            val resourceName = view.resources.getResourceName(missingId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Any view type equal to adViewType gets an ad row inflated from AdLanguageBinding.
        val binding = AdLanguageBinding.inflate(inflater, parent)
        return NativeAdViewHolder(this, binding)
    }
}
