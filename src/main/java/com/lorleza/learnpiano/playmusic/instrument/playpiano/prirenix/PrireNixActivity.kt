package com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.prefs.PrefsHolder
import app.prirenix.ui.PrireNixAdapter
import com.lorleza.learnpiano.playmusic.instrument.R
import com.oblabex.pianoview.entity.PianoThemeNew
import com.oblabex.pianoview.utils.PianoPrefUtils
import com.oblabex.pianoview.utils.PianoThemeLoader
import com.tech.libAds.AdsSDK

/**
 * The piano styles: the themes of themes.json, the one in use ticked. A free (or unlocked) style
 * applies at once; a rewarded one asks for a rewarded ad first. A non-premium user also gets a
 * native ad row (theme id 1000), dropped again when no ad comes. Applying a style stores its id
 * as the piano style, clears the seasonal ones, and returns RESULT_OK with EXTRA_STYLE_CHANGED to
 * the piano, which loads it.
 */
class PrireNixActivity : AppCompatActivity() {
    lateinit var adapter: PrireNixAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_prire_nix)
        AnalyticsTracker.logScreen("screen_style_piano")

        val themes = ArrayList<PianoThemeNew>(PianoThemeLoader.loadDefaultThemes(this))
        if (!AdsSDK.isPremium() && themes.size > 1) themes.add(1, PianoThemeNew(1000))

        adapter = PrireNixAdapter(this, this)
        adapter.selectedThemeId = PianoPrefUtils.getPrefThemePiano(this)
        val list = findViewById<RecyclerView>(R.id.rvStyles)
        val layout = GridLayoutManager(this, 3)
        // The ad row takes the whole width.
        layout.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int =
                if (adapter.getItemViewType(position) == adapter.adViewType) 3 else 1
        }
        list.layoutManager = layout
        list.adapter = adapter
        adapter.submitList(themes)

        findViewById<View>(R.id.btnStylesBack).setOnClickListener { finish() }
    }

    /**
     * The native ad did not load: its row goes.
     */
    fun onNativeAdFailed(list: List<PianoThemeNew>) {
        adapter.submitList(list.filter { it.id != 1000 })
    }

    fun applyStyle(theme: PianoThemeNew) {
        PrefsHolder.setPianoStyleId(this, theme.id)
        PrefsHolder.setChristmasThemeId(this, -1)
        PrefsHolder.setNewYearThemeId(this, -1)
        PrefsHolder.setRamadanThemeId(this, -1)
        AnalyticsTracker.logEvent("Screen_Style_Piano_Apply")
        setResult(RESULT_OK, Intent().putExtra("EXTRA_STYLE_CHANGED", true))
        finish()
    }
}
