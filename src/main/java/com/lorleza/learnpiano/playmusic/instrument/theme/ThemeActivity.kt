package com.lorleza.learnpiano.playmusic.instrument.theme

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import bindings.ActivityThemeBinding
import callbacks.ActionCallback
import com.lorleza.learnpiano.playmusic.instrument.base.BaseBackgroundActivity
import com.lorleza.learnpiano.playmusic.instrument.model.listThemeNew
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import config.RemoteConfigFlags
import app.prefs.AppPrefs as PreferenceStore
import themelist.ThemeAdapter
import app.view.tree.InsetsController

/**
 * Lets the user pick a background theme, preselecting the saved one, and shows an ad in
 * nativeContainer.
 */
class ThemeActivity : BaseBackgroundActivity() {

    private lateinit var binding: ActivityThemeBinding

    private lateinit var themeAdapter: ThemeAdapter
    var selectedIndex = 0
    var adsShown = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val root = layoutInflater.inflate(2131558460, null, false)
        // missingId always holds the id of the view being looked up, so the exception names the
        // first required view that was not found.
        var missingId = 2131361994
        binding = run {
            val doneButton = InsetsController.findChildViewById(2131361994, root) as TextView?
            if (doneButton != null) {
                missingId = 2131362501
                val backButton = InsetsController.findChildViewById(2131362501, root) as ImageView?
                if (backButton != null) {
                    missingId = 2131362657
                    val firstFrame = InsetsController.findChildViewById(2131362657, root) as FrameLayout?
                    if (firstFrame != null) {
                        missingId = 2131362714
                        val secondFrame = InsetsController.findChildViewById(2131362714, root) as FrameLayout?
                        if (secondFrame != null) {
                            missingId = 2131363063
                            val nativeContainer = InsetsController.findChildViewById(2131363063, root) as FrameLayout?
                            if (nativeContainer != null) {
                                missingId = 2131363175
                                val themeList = InsetsController.findChildViewById(2131363175, root) as RecyclerView?
                                if (themeList != null) {
                                    // The same RelativeLayout fills two binding slots, the root
                                    // and rootLayout.
                                    val rootLayout = root as RelativeLayout
                                    return@run ActivityThemeBinding(
                                        rootLayout, doneButton, backButton, firstFrame,
                                        secondFrame, nativeContainer, themeList, rootLayout
                                    )
                                }
                            }
                        }
                    }
                }
            }
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(missingId))
        }
        setContentView(binding.rootLayout)

        themeAdapter = ThemeAdapter(this, ActionCallback(this, 14))

        // Reads the saved background value, falling back to the given default when nothing is
        // stored.
        val initialBackground = PreferenceStore.getInstance(this).prefs.getInt(
            "PREF_CURRENT_BACKGROUND", 2131755023
        )
        // This is a reverse lookup from value to key. It relies on listThemeNew's keys and values
        // iterating in matching order. A value that is not in the map gives -1, and then no theme
        // is preselected.
        val backgroundIndex = listThemeNew.values.indexOf(initialBackground)
        if (backgroundIndex != -1) {
            themeAdapter.setSelectedTheme(listThemeNew.keys.toList()[backgroundIndex])
        }

        binding.themeList.layoutManager = LinearLayoutManager(this@ThemeActivity, LinearLayoutManager.VERTICAL, false)
        binding.themeList.adapter = themeAdapter

        binding.doneButton.setOnClickListener {
            finish()
        }

        binding.backButton.setOnClickListener {
            finish()
        }

        // The remote flag only picks the native or the banner placement; an ad is requested into
        // nativeContainer either way.
        if (RemoteConfigFlags.isEnabled("space_screen_theme_native")) {
            BannerNativeAds.show(binding.nativeContainer, "space_screen_theme_native")
        }else{
            BannerNativeAds.show(binding.nativeContainer, "space_screen_theme_banner")
        }

        // Only an open count of exactly 1 logs the first-open event name.
        if (PreferenceStore.getInstance(this).getOpenCount() == 1) {
            AnalyticsTracker.logEvent("SCREEN_BACKGROUND_FO")
        } else {
            AnalyticsTracker.logEvent("SCREEN_BACKGROUND")
        }
        AnalyticsTracker.logScreen("screen_theme")
    }

    override val backgroundView: View
        get() = binding.rootLayout
}
