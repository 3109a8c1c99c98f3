/*
 * Feeds a RecyclerView picker of background themes, with one row per listThemeItem thumbnail plus
 * room for a native ad row whose theme is null. Selection state lives in the data list. A tap
 * saves the mapped background to prefs, reports it through onBackgroundSelected, then marks only
 * the tapped row as selected and redraws the list. updateNative and removeNative touch only row 0,
 * and only when it is an ad row. A separate dialog offers to watch an ad and hands off to a
 * caller-supplied callback.
 */
package com.lorleza.learnpiano.playmusic.instrument.theme.adapter

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder

import com.google.android.gms.ads.nativead.NativeAd
import com.torvaren.ads.lib.AdsUtils
import com.lorleza.learnpiano.playmusic.instrument.R
import app.prefs.AppPrefs as PrefManager

class ThemeAdapter(
    private val mContext: Context,
    val onBackgroundSelected: (Int) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    private var data = ArrayList<CustomTheme>()
    private var isShowAdsReward = false

    /**
     * A row is either a theme with nativeAd unused, or an ad slot with a null theme.
     * getItemViewType and the ad update and remove helpers rely on the null theme to tell them
     * apart.
     */
    data class CustomTheme(
        var theme: Theme?,
        var nativeAd: NativeAd?
    )

    /**
     * Builds one theme row per thumbnail, in list order. A row starts selected only when the
     * stored background id equals that thumbnail's drawable id. No ad row is added here.
     */
    init {
        val currentBackground = PrefManager.getInstance(mContext).getCurrentBackground()
        listThemeItem.forEach {
            data.add(
                CustomTheme( Theme(
                    drawable = it,
                    isSelected = it == currentBackground,
                    isPremium = false
                ), null)
            )
        }
        notifyDataSetChanged()
    }

    fun getIsShowReward() = isShowAdsReward

    /**
     * Sets isSelected on the row whose drawable equals the argument and clears it everywhere else;
     * list ids are distinct, so at most one check mark shows. Ad rows are skipped by the safe
     * calls. It does a full refresh because any row may change.
     */
    fun updateThemeSelect(drawable: Int) {
        data.forEach {
            it.theme?.isSelected = it.theme?.drawable == drawable
        }
        notifyDataSetChanged()
    }


    /**
     * Fills the slot only if row 0 is already an ad row; otherwise the ad is dropped and nothing
     * redraws.
     */
    fun updateNative(nativeAd: NativeAd) {
        if (data.size >= 1 && data[0].theme == null) {
            data[0].nativeAd = nativeAd
            notifyDataSetChanged()
        }

    }

    /**
     * Removes row 0 only when it is an ad row, so theme rows are never removed here. Every later
     * position shifts down by one.
     */
    fun removeNative() {
        if (data.size >= 1 && data[0].theme == null) {
            data.removeAt(0)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewItem =
            LayoutInflater.from(mContext).inflate(R.layout.item_theme, parent, false)
        return ThemeViewHolder(viewItem)
    }

    /**
     * Dispatches on the holder's class and passes it the matching half of the row; a holder of
     * neither class is left unbound.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if (holder is ThemeViewHolder){
            holder.onBind(data[position].theme)
        } else if (holder is NativeAdView){
            holder.onBind(data[position].nativeAd)
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    inner class ThemeViewHolder(private val view: View) : ViewHolder(view) {
        /**
         * A null theme leaves the view exactly as it was.
         */
        fun onBind(theme: Theme?) {
            if (theme != null) {
                view.isVisible = true
                val imgTheme = view.findViewById<ImageView>(R.id.imgTheme)
                val imgCheck = view.findViewById<ImageView>(R.id.imgCheck)
                imgCheck.setImageResource(if (theme.isSelected) R.drawable.ic_theme_select else R.drawable.ic_theme_unselect)
                imgTheme.setImageResource(theme.drawable)

                // Saves the mapped background first, then passes the same mipmap id to the
                // callback, then moves the check mark. For example, tapping bg_item_theme_3 stores
                // and reports bg_app_3 and selects the bg_item_theme_3 row.
                view.setOnClickListener {
                    PrefManager.getInstance(mContext).setCurrentBackground(listThemeNew[theme.drawable]!!)
                    onBackgroundSelected.invoke(listThemeNew[theme.drawable]!!)
                    updateThemeSelect(theme.drawable)
                }
            }
        }
    }

    inner class NativeAdView(private val view: View) : ViewHolder(view) {
        fun onBind(nativeAd: NativeAd?) {
            val rootLayout = view.findViewById<FrameLayout>(R.id.rootLayout)
            if (nativeAd != null) {
                val adView = LayoutInflater.from(mContext)
                    .inflate(R.layout.custom_native, null) as com.google.android.gms.ads.nativead.NativeAdView
                // Clearing first keeps a recycled holder from stacking an old ad or placeholder
                // under the new one.
                rootLayout.removeAllViews()
                rootLayout.addView(adView)
                AdsUtils.getInstance().populateUnifiedNativeAdView(nativeAd, adView)
            } else {
                // With no ad yet, a placeholder layout fills the slot until updateNative supplies
                // one.
                val adView = LayoutInflater.from(mContext)
                    .inflate(R.layout.load_fb_banner, null)
                rootLayout.removeAllViews()
                rootLayout.addView(adView)
            }
        }
    }


    /**
     * Returns 0 for theme rows and 1 for ad rows, using the same null-theme test as the ad
     * helpers.
     */
    override fun getItemViewType(position: Int): Int {
        return if (data[position].theme != null) {
            0
        } else {
            1
        }
    }

    /**
     * Tapping outside does not close the dialog, but the back key can still cancel it by default.
     * The watch button dismisses the dialog before invoking showRewardAds, so it is gone before
     * the callback runs.
     */
    fun showUnlockFeatureDialog(context: Context, showRewardAds: () -> Unit) {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.dialog_theme_reward)
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        dialog.window?.setBackgroundDrawable(null)
        dialog.window?.setGravity(Gravity.CENTER)
        dialog.setCanceledOnTouchOutside(false)
        val tvClose = dialog.findViewById<TextView>(R.id.tvClose)
        val tvShowAds = dialog.findViewById<TextView>(R.id.tvWatchAds)
        tvClose.setOnClickListener {
            dialog.dismiss()
        }
        tvShowAds.setOnClickListener {
            dialog.dismiss()
            showRewardAds.invoke()
        }
        dialog.show()
    }

    /**
     * drawable holds the thumbnail id from listThemeItem, not the mipmap background. isPremium is
     * false for every row built in init.
     */
    data class Theme(
        var drawable: Int,
        var isSelected: Boolean = false,
        var isPremium: Boolean = false
    )
}
