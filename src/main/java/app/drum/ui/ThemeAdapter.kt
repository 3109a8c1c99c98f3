/*
 * Feeds a RecyclerView of theme rows mixed with native ad rows, for either the drum or the guitar
 * theme screen. Each entry in items pairs a view type with its data: type 1 carries an ad space
 * string, and any other type carries a DrumTheme or GuitarTheme. The constructor used fixes
 * variant, and variant picks which holder, theme and listener classes the create, bind and attach
 * steps use. selectedPosition drives every row's look, drawing the chosen row full size and the
 * rest shrunk and dimmed. setSelectedPosition rebinds only the old and new rows, and only while
 * attached is true.
 */
package app.drum.ui

import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.guitar.ui.GuitarAdCallback
import app.guitar.ui.GuitarAdViewHolder
import app.guitar.ui.GuitarThemeViewHolder

import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.model.DrumTheme
import com.lorleza.learnpiano.playmusic.instrument.model.GuitarTheme
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds

import app.callback.ImageLoader
import androidx.core.content.ContextCompat

/**
 * The primary constructor is private, so variant can only be 0 or 1, as set by the two
 * activity-typed constructors below.
 */
class ThemeAdapter private constructor(
    // 0 = drum themes, 1 = guitar themes
    val variant: Int,
    val context: BaseActivity2<*>
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Typing the parameter as the concrete activity is what lets onBindViewHolder later cast
     * context to DrumThemeActivity or GuitarThemeActivity.
     */
    constructor(context: DrumThemeActivity) : this(0, context)
    constructor(context: GuitarThemeActivity) : this(1, context)
    /**
     * Index of the highlighted row, starting at the first row. Writing this field directly skips
     * the row notifications that setSelectedPosition sends.
     */
    @JvmField
    var selectedPosition = 0
    /**
     * Invoked with false and the current items when an ad row comes on screen but no ad can be
     * shown; see onViewAttachedToWindow.
     */
    var loadCallback: ((Boolean, ArrayList<Pair<Int, Any?>>) -> Unit)? = null
    var items = ArrayList<Pair<Int, Any?>>() // Pair<TYPE, data>
    /**
     * True only between onAttachedToRecyclerView and onDetachedFromRecyclerView;
     * setSelectedPosition sends change notifications only while it holds.
     */
    var attached: Boolean = false

    var extra: Any? = null

    override fun getItemCount(): Int {
        return when (variant) {
            0 -> items.size
            else -> items.size
        }
    }

    /**
     * Type 1 marks an ad row; onCreateViewHolder and onBindViewHolder treat every other value as a
     * theme row.
     */
    override fun getItemViewType(position: Int): Int {
        return when (variant) {
            0 -> items[position].first as Int
            else -> items[position].first as Int
        }
    }

    /**
     * Both variants inflate the same two layouts without attaching them to parent, as RecyclerView
     * requires; only the holder classes differ.
     */
    override fun onCreateViewHolder(parent: ViewGroup, vt: Int): RecyclerView.ViewHolder {
        return when (variant) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                // Type 1 gets the native ad layout and DrumAdViewHolder; every other type gets the
                // theme layout and PianoThemeViewHolder.
                if (vt == 1) {
                    val v = inflater.inflate(R.layout.item_theme_piano_ad_native, parent, false)
                    DrumAdViewHolder(this, v)
                } else {
                    val v = inflater.inflate(R.layout.item_theme_piano, parent, false)
                    PianoThemeViewHolder(this, v)
                }
            }

            else -> {
                val inflater = LayoutInflater.from(parent.context)
                if (vt == 1) {
                    val v = inflater.inflate(R.layout.item_theme_piano_ad_native, parent, false)
                    GuitarAdViewHolder(this, v)
                } else {
                    val v = inflater.inflate(R.layout.item_theme_piano, parent, false)
                    GuitarThemeViewHolder(this, v)
                }
            }
        }
    }

    /**
     * No payload overload is overridden, so the UPDATE_SELECTED payload sent by
     * setSelectedPosition still leads to this full rebind of the row.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (variant) {
            0 -> {
                val item = items[position]
                if (getItemViewType(position) == 1) {
                    holder as DrumAdViewHolder
                    // Ad rows shrink too: the selected row is drawn at 1f and the others at 0.7f,
                    // so with selectedPosition 2 the ad at row 3 appears at 70% size.
                    val theme = if (selectedPosition == position) 1f else 0.7f
                    holder.adContainer.scaleX = theme
                    holder.adContainer.scaleY = if (selectedPosition == position) 1f else 0.7f
                    // Only an empty container gets BannerNativeAds.show, so rebinding the same
                    // holder after a selection change does not call show again.
                    if (holder.adContainer.childCount == 0) {
                        BannerNativeAds.show(
                            holder.adContainer,
                            item.second as String,
                            DrumAdCallback(holder.adCallback)
                        )
                    }
                } else {
                    holder as PianoThemeViewHolder
                    // Non-ad rows must hold a DrumTheme in second; anything else throws
                    // ClassCastException on this cast.
                    val theme = item.second as DrumTheme
                    // isSelected sets every visual below: thumbnail scale and alpha, name colour,
                    // background drawable and apply button visibility.
                    val isSelected = selectedPosition == position
                    holder.thumbnail.apply {
                        ImageLoader.loadImage(this, theme.thumb)
                        scaleX = if (isSelected) 1f else 0.7f
                        scaleY = if (isSelected) 1f else 0.7f
                        alpha = if (isSelected) 1f else 0.7f
                    }
                    holder.nameText.apply {
                        text = theme.name
                        // The selected row's name uses the white colour from the ads library
                        // resources; other rows use R.color.white_50.
                        setTextColor(
                            ContextCompat.getColor(
                                holder.adapter.context as DrumThemeActivity,
                                if (isSelected) {
                                    com.tech.libAds.R.color.white
                                } else {
                                    R.color.white_50
                                }
                            )
                        )
                    }
                    holder.background.apply {
                        scaleX = if (isSelected) 1f else 0.7f
                        scaleY = if (isSelected) 1f else 0.7f
                        setImageResource(if (isSelected) R.drawable.bg_theme_center else R.drawable.bg_theme_item)
                    }
                    holder.applyButton.apply {
                        // Only the selected row shows its apply button; GONE also removes it from
                        // layout for the other rows.
                        visibility = if (isSelected) View.VISIBLE else View.GONE
                        // A new listener is set on each bind, carrying this row's pair and
                        // position plus 0 to mark the drum variant.
                        setOnClickListener(ItemClickListener(this@ThemeAdapter, item, position, 0))
                    }
                }
            }

            else -> {
                val item = items[position]
                // Same ad and theme binding as the drum branch, using the guitar holder, callback
                // and GuitarTheme classes.
                if (getItemViewType(position) == 1) {
                    holder as GuitarAdViewHolder
                    val theme = if (selectedPosition == position) 1f else 0.7f
                    holder.adContainer.scaleX = theme
                    holder.adContainer.scaleY = if (selectedPosition == position) 1f else 0.7f
                    if (holder.adContainer.childCount == 0) {
                        BannerNativeAds.show(
                            holder.adContainer,
                            item.second as String,
                            GuitarAdCallback(holder.adCallback)
                        )
                    }
                } else {
                    holder as GuitarThemeViewHolder
                    val theme = item.second as GuitarTheme
                    val isSelected = selectedPosition == position
                    holder.thumbnail.apply {
                        ImageLoader.loadImage(this, theme.thumb)
                        scaleX = if (isSelected) 1f else 0.7f
                        scaleY = if (isSelected) 1f else 0.7f
                        alpha = if (isSelected) 1f else 0.7f
                    }
                    holder.nameText.apply {
                        text = theme.name
                        setTextColor(
                            ContextCompat.getColor(
                                holder.adapter.context as GuitarThemeActivity,
                                if (isSelected) {
                                    com.tech.libAds.R.color.white
                                } else {
                                    R.color.white_50
                                }
                            )
                        )
                    }
                    holder.background.apply {
                        scaleX = if (isSelected) 1f else 0.7f
                        scaleY = if (isSelected) 1f else 0.7f
                        setImageResource(if (isSelected) R.drawable.bg_theme_center else R.drawable.bg_theme_item)
                    }
                    holder.applyButton.apply {
                        visibility = if (isSelected) View.VISIBLE else View.GONE
                        setOnClickListener(ItemClickListener(this@ThemeAdapter, item, position, 1))
                    }
                }
            }
        }
    }

    /**
     * Records that a RecyclerView now holds this adapter, which enables setSelectedPosition's
     * notifications.
     */
    override fun onAttachedToRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        when (variant) {
            0 -> {
                super.onAttachedToRecyclerView(recyclerView)
                attached = true
            }
            else -> {
                super.onAttachedToRecyclerView(recyclerView)
                attached = true
            }
        }
    }

    /**
     * Clears attached, so selection changes made after detaching update selectedPosition without
     * notifying rows.
     */
    override fun onDetachedFromRecyclerView(recyclerView: androidx.recyclerview.widget.RecyclerView) {
        when (variant) {
            0 -> {
                super.onDetachedFromRecyclerView(recyclerView)
                attached = false
            }
            else -> {
                super.onDetachedFromRecyclerView(recyclerView)
                attached = false
            }
        }
    }

    /**
     * Runs each time a row comes on screen; for an ad row it checks whether an ad can be shown
     * right now.
     */
    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        when (variant) {
            0 -> {
                super.onViewAttachedToWindow(holder)
                if (holder is DrumAdViewHolder) {
                    // If ads may not be shown, or the fixed native ad space has no ad ready,
                    // loadCallback is told false along with the full item list.
                    if (!AdsSDK.isValidShowAds() || !BannerNativeAds.isAdReady(
                            "space_screen_style_guitar_drum_native"
                        )
                    ) {
                        loadCallback?.invoke(false, items)
                    }
                }
            }
            else -> {
                super.onViewAttachedToWindow(holder)
                if (holder is GuitarAdViewHolder) {
                    if (!AdsSDK.isValidShowAds() || !BannerNativeAds.isAdReady(
                            "space_screen_style_guitar_drum_native"
                        )
                    ) {
                        loadCallback?.invoke(false, items)
                    }
                }
            }
        }
    }

    /**
     * Moves the highlight and rebinds just the two affected rows; for example, with 8 items, going
     * from 2 to 5 notifies rows 2 and 5.
     */
    fun setSelectedPosition(position: Int) {
        when (variant) {
            0 -> {
                val oldPosition = selectedPosition
                selectedPosition = position
                // The range checks skip positions outside items, such as -1 or an index past a
                // shrunk list; passing the current position notifies that row twice.
                if (oldPosition >= 0 && oldPosition < items.size && attached) {
                    notifyItemChanged(oldPosition, "UPDATE_SELECTED")
                }
                if (position >= 0 && position < items.size && attached) {
                    notifyItemChanged(position, "UPDATE_SELECTED")
                }
            }
            else -> {
                val oldPosition = selectedPosition
                selectedPosition = position
                if (oldPosition >= 0 && oldPosition < items.size && attached) {
                    notifyItemChanged(oldPosition, "UPDATE_SELECTED")
                }
                if (position >= 0 && position < items.size && attached) {
                    notifyItemChanged(position, "UPDATE_SELECTED")
                }
            }
        }
    }
}
