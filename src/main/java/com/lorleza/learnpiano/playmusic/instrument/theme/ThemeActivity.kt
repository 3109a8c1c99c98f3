/*
 * Lets the user pick an app background from a vertical theme list. onCreate builds the view
 * binding by hand, checking each required view first. It then creates the theme adapter and
 * preselects the theme that matches the background saved in preferences. Both top buttons are
 * wired to the same exit action. The screen shows a native or banner ad in the ad container,
 * chosen by a remote flag, and logs analytics events.
 */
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
import com.lorleza.learnpiano.playmusic.instrument.databinding.ActivityThemeBinding
import callbacks.ActionCallback
import com.lorleza.learnpiano.playmusic.instrument.base.BaseBackgroundActivity
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.theme.adapter.listThemeNew
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import remoteconfig.RemoteConfigFlags
import app.prefs.AppPrefs as PreferenceStore
import com.lorleza.learnpiano.playmusic.instrument.theme.adapter.ThemeAdapter
import app.view.tree.InsetsController
import app.prirenix.ui.SwitchAction

class ThemeActivity : BaseBackgroundActivity() {

    /**
     * Assigned in onCreate and read by getBackgroundView, so that method only works after onCreate
     * has built the binding.
     */
    lateinit var binding: ActivityThemeBinding

    private lateinit var themeAdapter: ThemeAdapter
    var selectedIndex = 0
    var adsShown = false
    // The background chosen on this screen, read when leaving it (SwitchAction kind 4).
    var isBackgroundChanged = false
    var selectedBackground = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This follows the same required-view walk as a generated binding. missingId tracks the
        // view being looked up, so if layoutLoading is absent, the exception names layoutLoading
        // rather than an earlier view.
        val root = layoutInflater.inflate(R.layout.activity_theme, null, false)
        var missingId = R.id.btnBack
        binding = run {
            val doneButton = InsetsController.findChildViewById(R.id.btnBack, root) as TextView?
            if (doneButton != null) {
                missingId = R.id.img_check
                val backButton = InsetsController.findChildViewById(R.id.img_check, root) as ImageView?
                if (backButton != null) {
                    missingId = R.id.layoutLoading
                    val firstFrame = InsetsController.findChildViewById(R.id.layoutLoading, root) as FrameLayout?
                    if (firstFrame != null) {
                        missingId = R.id.layout_native
                        val secondFrame = InsetsController.findChildViewById(R.id.layout_native, root) as FrameLayout?
                        if (secondFrame != null) {
                            missingId = R.id.nativeContainer
                            val nativeContainer = InsetsController.findChildViewById(R.id.nativeContainer, root) as FrameLayout?
                            if (nativeContainer != null) {
                                missingId = R.id.rcvTheme
                                val themeList = InsetsController.findChildViewById(R.id.rcvTheme, root) as RecyclerView?
                                if (themeList != null) {
                                    // The root itself must be a RelativeLayout, otherwise the cast
                                    // throws ClassCastException; the root fills both the root slot
                                    // and the rootLayout slot of the binding.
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
        // rootLayout is the inflated root, so the whole layout becomes the content view.
        setContentView(binding.rootLayout)

        themeAdapter = ThemeAdapter(this, ActionCallback(this, 14))

        // Falls back to the default background drawable when nothing has been saved. That default
        // is still preselected if it is one of the theme values.
        val initialBackground = PreferenceStore.getInstance(this).prefs.getInt(
            "PREF_CURRENT_BACKGROUND", R.mipmap.bg_app_default
        )
        // Maps the saved drawable back to a key by position, because a Kotlin map's keys and
        // values iterate in the same entry order. If the saved value is the third value, index 2
        // picks the third key. A value that is not in the map gives -1 and leaves nothing
        // preselected; with duplicate values, the first match wins.
        val backgroundIndex = listThemeNew.values.indexOf(initialBackground)
        if (backgroundIndex != -1) {
            themeAdapter.updateThemeSelect(listThemeNew.keys.toList()[backgroundIndex])
        }

        binding.rcvTheme.layoutManager = LinearLayoutManager(this@ThemeActivity, LinearLayoutManager.VERTICAL, false)
        binding.rcvTheme.adapter = themeAdapter

        // Both leave through SwitchAction kind 4, which stores a picked background and reports
        // RESULT_OK.
        binding.btnBack.setOnClickListener {
            SwitchAction(this, 4).invoke()
        }

        binding.imgCheck.setOnClickListener {
            SwitchAction(this, 4).invoke()
        }

        // The remote flag only changes the placement key passed to BannerNativeAds; the target
        // container is the same in both cases.
        if (RemoteConfigFlags.isEnabled("space_screen_theme_native")) {
            BannerNativeAds.show(binding.nativeContainer, "space_screen_theme_native")
        }else{
            BannerNativeAds.show(binding.nativeContainer, "space_screen_theme_banner")
        }

        // An open count of exactly 1 is logged under a separate first-open event name; every other
        // count, zero included, uses the regular name.
        if (PreferenceStore.getInstance(this).getOpenCount() == 1) {
            AnalyticsTracker.logEvent("SCREEN_BACKGROUND_FO")
        } else {
            AnalyticsTracker.logEvent("SCREEN_BACKGROUND")
        }
        AnalyticsTracker.logScreen("screen_theme")
    }

    /**
     * Returns the inflated root layout as the background view that the base class asks for.
     */
    override fun getBackgroundView(): View = binding.rootLayout
}
