/*
 * Shows a single-column list of Ramadan piano themes from PianoThemeLoader over a background image
 * and a translucent header, and marks the theme whose id is saved in preferences. onCreate
 * inflates the binding, logs the screen view, fills the adapter, then reads the saved selection.
 * After that it sets up the RecyclerView's layout, spacing and animation. The back button only
 * finishes the activity.
 */
package com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent

import ramadan.RamadanThemeAdapter
import app.analytics.AnalyticsTracker
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import androidx.recyclerview.widget.GridLayoutManager
import bindings.ActivityRamadanEventBinding
import com.oblabex.pianoview.utils.PianoThemeLoader
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import decoration.SpacingItemDecoration
import app.callback.ImageLoader

class RamadanEventActivity : BaseActivity() {

    lateinit var binding: ActivityRamadanEventBinding

    lateinit var adapter: RamadanThemeAdapter<RamadanEventActivity>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRamadanEventBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)
        AnalyticsTracker.trackScreen("Screen_ramadan_theme")

        binding.tvTitle.text = getString(R.string.text_ramadan_theme)
        // The leading CC byte of this ARGB string is the alpha channel, so the header is partly
        // translucent over the background image.
        binding.layoutHeader.setBackgroundColor(Color.parseColor("#CC033028"))
        ImageLoader.loadImage(binding.bg, R.drawable.ic_theme_ramadan_background)
        adapter = RamadanThemeAdapter(this, this)

        val listTheme = PianoThemeLoader.loadRamadanThemes(this@RamadanEventActivity)
        binding.rvTheme.apply {
            adapter = this@RamadanEventActivity.adapter

            this@RamadanEventActivity.adapter.updateData(listTheme)
        }

        val sharePref = getSharedPreferences("SHARE_PREFERENCES", Context.MODE_PRIVATE)
        // If the key was never written, the adapter receives -1.
        adapter.selectedThemeId = sharePref.getInt("PREF_THEME_RAMADAN_PIANO", -1)

        // The 12 dp gap is converted to pixels for the current screen density and then truncated
        // by toInt. For example, at density 2.0 it becomes 24 px, and at 1.5 it becomes 18 px.
        val spaceValue = 12f
        val spacing =
            SpacingItemDecoration(
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    spaceValue,
                    resources.displayMetrics
                ).toInt(), false
            )
        binding.rvTheme.apply {
            adapter = this@RamadanEventActivity.adapter
            // A span count of 1 gives a single column, so the grid lays out like a vertical list.
            layoutManager = GridLayoutManager(
                this@RamadanEventActivity,
                1
            )
            // With no item animator, changed rows redraw in place without the default change
            // animation.
            itemAnimator = null
            addItemDecoration(spacing)
        }

        binding.btnBack.setOnClickListener {
            finish()
        }
    }
}
