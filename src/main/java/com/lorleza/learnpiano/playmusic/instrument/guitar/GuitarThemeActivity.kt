/*
 * Presents the guitar themes in a horizontal list that snaps to items, with the stored theme
 * selected and an ad entry queued for non-premium users. inflateBinding fails with the name of the
 * first required view absent from the layout. onCreate loads the header image, logs a screen
 * event, then builds (type, theme) pairs, selects the stored theme's index, and attaches the
 * adapter, snap helper, decoration and scroll listener. A posted runnable receives the stored
 * theme after onCreate. onDestroy detaches the scroll listener.
 */
package com.lorleza.learnpiano.playmusic.instrument.guitar

import app.action.DispatchHandler
import app.analytics.AnalyticsLogger
import app.dispatch.DispatchRunnable
import app.drum.ui.ActivityActionListener
import app.drum.ui.ThemeAdapter
import app.guitar.ui.GuitarAdInserter
import app.guitar.ui.GuitarThemes
import app.callback.ImageLoader
import app.popup.ClickDispatcher
import app.recycler.ThemeItemDecoration
import app.recycler.ThemeScrollListener
import app.support.SeekbarValueListenerAdapter
import app.ui.binding.RelativeRecyclerBinding
import android.os.Bundle
import android.util.Pair
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.model.GuitarTheme
import com.tech.libAds.AdsSDK
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearSnapHelper

class GuitarThemeActivity : BaseActivity2<RelativeRecyclerBinding>() {
    companion object {
        /**
         * Type tag for theme entries; findSelectedThemePosition only matches pairs with this tag,
         * and ads use tag 1.
         */
        const val TYPE_THEME = 0
    }

    lateinit var adapter: ThemeAdapter
    lateinit var scrollListener: ThemeScrollListener
    val spanCount = 2

    /**
     * missingId always holds the id currently being looked up, so the error reports exactly the
     * first absent view; if recyclerview is missing, layout_top was found and the message names
     * recyclerview.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_guitar_theme, null, false)
        // Id of the view being looked up, reported when it is missing
        var missingId = R.id.background
        val background = ViewBindings.findChildViewById<android.view.View>(view, R.id.background) as ImageView?
        if (background != null) {
            missingId = R.id.btnBack
            val btnBack = ViewBindings.findChildViewById<android.view.View>(view, R.id.btnBack) as AppCompatImageView?
            if (btnBack != null) {
                missingId = R.id.layout_top
                if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.layout_top) as RelativeLayout?) != null) {
                    missingId = R.id.recyclerview
                    val recyclerView = ViewBindings.findChildViewById<android.view.View>(view, R.id.recyclerview) as RecyclerView?
                    if (recyclerView != null) {
                        missingId = R.id.tv_apply
                        if ((ViewBindings.findChildViewById<android.view.View>(view, R.id.tv_apply) as TextView?) != null) {
                            // Only the root, background, back button and list go into the binding;
                            // the root must be a RelativeLayout.
                            return RelativeRecyclerBinding(view as RelativeLayout, background, btnBack, recyclerView)
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ImageLoader.loadImage(binding.imgAction, R.drawable.bg_style)
        // Logged on every onCreate, including recreations of the activity.
        AnalyticsLogger.logEvent("SCREEN_STYLE_GUITAR")

        val savedTheme = GuitarThemes.loadSavedTheme(this)

        val dataList = ArrayList<Pair<Int, Any?>>()
        // Pairs keep the order of GuitarThemes.themes, so a theme's index in that list is its
        // index here until an ad is inserted.
        GuitarThemes.themes.forEach { theme ->
            dataList.add(Pair(TYPE_THEME, theme))
        }

        adapter = ThemeAdapter(this)
        adapter.items = dataList

        // Queues the ad insertion on the list rather than adding it now.
        addAdItemIfNeeded(adapter.items)

        // Relies on the adapter assigned above; if no theme id matches the stored one, index 0 is
        // selected.
        val selectedPosition = findSelectedThemePosition(savedTheme)
        adapter.setSelectedPosition(selectedPosition)

        adapter.loadCallback = ActivityActionListener(this, 1)
        adapter.extra = SeekbarValueListenerAdapter(this, 9)

        binding.recyclerView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.recyclerView.adapter = adapter

        val snapHelper = LinearSnapHelper()
        // The same snap helper is given to the scroll listener so it can work with the snapped
        // item.
        snapHelper.attachToRecyclerView(binding.recyclerView)
        binding.recyclerView.addItemDecoration(ThemeItemDecoration(ContextCompat.getColor(this, R.color.white)))

        binding.btnClose.setOnClickListener(ClickDispatcher(this, 7))

        scrollListener = ThemeScrollListener(snapHelper, DispatchHandler(this, 16))
        binding.recyclerView.addOnScrollListener(scrollListener)

        // Posted so it runs later on the list's queue, after onCreate has finished.
        binding.recyclerView.post(DispatchRunnable(10, this, savedTheme))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Skips removal when onCreate ended before scrollListener was assigned, which would
        // otherwise throw.
        if (::scrollListener.isInitialized) {
            binding.recyclerView.removeOnScrollListener(scrollListener)
        }
    }

    fun addAdItemIfNeeded(data: ArrayList<Pair<Int, Any?>>) {
        // Premium users get no ad entry. Otherwise at most one insertion is queued per call, and
        // none if an entry tagged 1 already exists.
        if (AdsSDK.isPremium()) return

        // Entries of type 1 are ads; add one only when none is present yet
        val hasAd = data.any { it.first == 1 }


        if (!hasAd) {
            binding.recyclerView.post(GuitarAdInserter(this, data, 0))
        }
    }


    /**
     * Walks the items in order and stops at the first theme whose id equals selectedTheme's id, so
     * duplicate ids resolve to the earliest index. Non-theme entries such as ads are skipped but
     * still count toward the index.
     */
    fun findSelectedThemePosition(selectedTheme: GuitarTheme): Int {
        if (!::adapter.isInitialized) return 0
        adapter.items.forEachIndexed { index, pair ->
            if (pair.first == TYPE_THEME && pair.second is GuitarTheme) {
                val theme = pair.second as GuitarTheme
                if (theme.id == selectedTheme.id) {
                    return index
                }
            }
        }
        return 0
    }
}
