/*
 * Shows the drum themes as a horizontal, snapping list with the saved theme preselected, and
 * queues one ad entry for users who are not premium. inflateBinding checks the layout's required
 * views and builds the binding. onCreate then fills the adapter with (type, theme) pairs, marks
 * the saved theme's index, wires the list and its listeners, and posts further work that carries
 * the saved theme. onDestroy removes the scroll listener that onCreate added.
 */
package com.lorleza.learnpiano.playmusic.instrument.drumset

import app.action.DispatchHandler
import app.resources.styles.DecorViewWrapper
import app.dispatch.DispatchRunnable
import app.drum.ui.ActivityActionListener
import app.drum.ui.DrumAdInserter
import app.drum.ui.DrumThemes
import app.drum.ui.ThemeAdapter
import app.callback.ImageLoader
import app.popup.ClickDispatcher
import app.recycler.ThemeItemDecoration
import app.recycler.ThemeScrollListener
import app.ui.binding.ListWithBadgeBinding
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
import com.lorleza.learnpiano.playmusic.instrument.model.DrumTheme
import com.tech.libAds.AdsSDK
import androidx.viewbinding.ViewBindings
import androidx.recyclerview.widget.LinearSnapHelper

class DrumThemeActivity : BaseActivity2<ListWithBadgeBinding>() {
    companion object {
        /**
         * Tag placed first in each list pair for theme entries; the ad check treats tag 1 as an
         * ad.
         */
        const val TYPE_THEME = 0
    }

    lateinit var adapter: ThemeAdapter
    lateinit var scrollListener: ThemeScrollListener
    val spanCount = 2

    /**
     * Sets missingId before each lookup so the exception names the first view not found; if
     * background exists but btnBack does not, the message names btnBack. The top layout and apply
     * text must exist but are not passed to the binding.
     */
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_drum_theme, null, false)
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
                            // The root view is cast to RelativeLayout, so the layout's root must
                            // be one.
                            return ListWithBadgeBinding(view as RelativeLayout, background, btnBack, recyclerView)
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

        val savedTheme = DrumThemes.loadSavedTheme(this)

        val dataList = ArrayList<Pair<Int, Any?>>()
        DrumThemes.themes.forEach { theme ->
            dataList.add(Pair(TYPE_THEME, theme))
        }

        adapter = ThemeAdapter(this)
        adapter.items = dataList

        // The insertion is only queued on the list here; it does not change the items during this
        // call.
        addAdItemIfNeeded(adapter.items)

        // The adapter must already be assigned, or this returns 0; with themes [A, B, C] and a
        // saved id matching B, it gives 1.
        val selectedPosition = findSelectedThemePosition(savedTheme)
        adapter.setSelectedPosition(selectedPosition)

        adapter.loadCallback = ActivityActionListener(this, 0)
        adapter.extra = DecorViewWrapper(this, 6)

        binding.listView.setLayoutManager(LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false))
        binding.listView.adapter = adapter

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.listView)
        binding.listView.addItemDecoration(ThemeItemDecoration(ContextCompat.getColor(this, R.color.white)))

        binding.badgeView.setOnClickListener(ClickDispatcher(this, 5))

        scrollListener = ThemeScrollListener(snapHelper, DispatchHandler(this, 6))
        binding.listView.addOnScrollListener(scrollListener)

        // Runs after onCreate returns, once the list's queue reaches it.
        binding.listView.post(DispatchRunnable(4, this, savedTheme))

        ImageLoader.loadImage(binding.iconView, R.drawable.bg_style)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids an UninitializedPropertyAccessException when onCreate never assigned
        // the listener.
        if (::scrollListener.isInitialized) {
            binding.listView.removeOnScrollListener(scrollListener)
        }
    }

    /**
     * Returns at once for premium users; checking for an entry tagged 1 keeps repeated calls from
     * queuing a second ad.
     */
    fun addAdItemIfNeeded(data: ArrayList<Pair<Int, Any?>>) {
        if (AdsSDK.isPremium()) return

        // Entries of type 1 are ads; add one only when none is present yet
        val hasAd = data.any { it.first == 1 }

        if (!hasAd) {
            binding.listView.post(DrumAdInserter(this, data, 1))
        }
    }


    /**
     * Returns the index of the first theme entry whose id matches. It also returns 0 when the
     * adapter is unassigned or nothing matches, so a caller cannot tell those cases from a real
     * match at index 0.
     */
    fun findSelectedThemePosition(selectedTheme: DrumTheme): Int {
        if (!::adapter.isInitialized) return 0
        adapter.items.forEachIndexed { index, pair ->
            if (pair.first == TYPE_THEME && pair.second is DrumTheme) {
                val theme = pair.second as DrumTheme
                if (theme.id == selectedTheme.id) {
                    return index
                }
            }
        }
        return 0
    }
}
