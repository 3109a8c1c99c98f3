/*
 * Runs the language picker screen. onCreate inflates the layout by hand and looks up every
 * required child, throwing a NullPointerException that names the resource of any missing view. It
 * then builds the binding from the found views and sets the root as content. After that it logs an
 * analytics event chosen by flavor and reads the saved language code. It hides the skip text when
 * the screen came from splash or is the task root, wires the list adapter and click handlers,
 * shows a native ad and records the first-visit flag.
 */
package com.lorleza.learnpiano.playmusic.instrument.language

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import languagebinding.ActivityLanguageBinding
import languageclick.ClickListener
import com.lorleza.learnpiano.playmusic.instrument.language.adapter.LanguageAdapter
import languagerow.RowClickListener
import app.prefs.AppPrefs as PreferenceStore
import app.layout.ViewLookup

/**
 * Screen chọn ngôn ngữ (LanguageActivity).
 */
class LanguageActivity : BaseActivity() {
    /**
     * Assigned once in onCreate before any use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityLanguageBinding
    /**
     * onCreate overwrites this initial value with the saved code, or with "en" when the key has
     * never been written.
     */
    var currentLanguage: String? = ""
    private lateinit var adapter: LanguageAdapter

    override fun onBackPressed() {
        // When launched with splash_open set, back returns without calling super, so the key does
        // nothing and the screen stays until another action leaves it.
        if (intent.getBooleanExtra("splash_open", false)) {
            return
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflate layout và kiểm tra các view bắt buộc
        val view = layoutInflater.inflate(R.layout.activity_language, null, false)
        // Views whose references are discarded are still checked, so a layout missing any of these
        // ids fails here with the resource name instead of later on a null view.
        ViewLookup.findChildViewById(R.id.tv_language_title, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_language_title)
            )
        val skipText = ViewLookup.findChildViewById(R.id.tv_language_skip, view) as TextView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.tv_language_skip)
            )
        ViewLookup.findChildViewById(R.id.iv_language_icon, view) as ImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_language_icon)
            )
        val backButton = ViewLookup.findChildViewById(R.id.iv_language_done, view) as AppCompatImageView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.iv_language_done)
            )
        val frame = ViewLookup.findChildViewById(R.id.fl_language_banner, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_language_banner)
            )
        val loadingFrame = ViewLookup.findChildViewById(R.id.fl_language_loading, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_language_loading)
            )
        ViewLookup.findChildViewById(R.id.ll_language_bar, view) as LinearLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.ll_language_bar)
            )
        val adFrame = ViewLookup.findChildViewById(R.id.fl_language_native, view) as FrameLayout?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.fl_language_native)
            )
        val languageList = ViewLookup.findChildViewById(R.id.rv_language, view) as RecyclerView?
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.rv_language)
            )
        // The cast assumes the layout root is a ConstraintLayout; any other root throws
        // ClassCastException. The same root fills both root slots of the binding.
        val rootLayout = view as ConstraintLayout
        binding = ActivityLanguageBinding(
            rootLayout, skipText, backButton, frame, loadingFrame, adFrame, languageList, rootLayout
        )
        setContentView(rootLayout)
        /**
         * Analytics
         */
        if (PreferenceStore.from(this).flavor == 1) {
            AnalyticsTracker.logEvent("SCREEN_LANGUAGE_FO")
        } else {
            AnalyticsTracker.logEvent("SCREEN_LANGUAGE")
        }
        currentLanguage = PreferenceStore
            .from(this)
            .prefs
            .getString("PREF_CURRENT_LANGUAGE", "en")

        /**
         * Khi đi từ splash sang thì hide luôn
         */
        if (intent.getBooleanExtra("splash_open", false)) {
            // Either condition alone hides skip: being opened from splash here, or having no
            // activity below it in the task at the next check.
            binding.skipText.visibility = View.GONE
        }

        /**
         * Khi language activity là task root thì cũng hide luôn
         */
        if (isTaskRoot) {
            binding.skipText.visibility = View.GONE
        }

        // The banner container is always hidden; the ad goes into nativeContainer further down
        // instead.
        binding.bannerContainer.visibility = View.GONE

        adapter = LanguageAdapter(this, RowClickListener(this, 3))
        // backButton holds the iv_language_done view, so this listener is attached to that view
        // rather than to a separate back control.
        binding.backButton.setOnClickListener(ClickListener(this, 0))

        binding.languageList.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.VERTICAL, false
        )
        binding.languageList.adapter = adapter

        binding.skipText.setOnClickListener(ClickListener(this, 1))

        BannerNativeAds.show(binding.nativeContainer, "piano_banner_language_3")

        // The flag defaults to true, so a fresh install or cleared prefs count as the first visit.
        // It is then set false with apply, which writes asynchronously, and later visits log a
        // screen view instead.
        if (PreferenceStore.from(this)
            .prefs
            .getBoolean(
                "IS_FIRST_GO_TO_LANGUAGE",
                true,
            )
        ) {
            val editor = PreferenceStore.from(this)
                .editor
            editor.putBoolean("IS_FIRST_GO_TO_LANGUAGE", false)
            editor.apply()

            AnalyticsTracker.logEvent("screen_language_first_time")
        } else {
            AnalyticsTracker.logScreenView("screen_language")
        }
    }

    companion object {
        /** The row selected first in the language list. */
        const val defaultPosition = 0
    }
}
