/*
 * Runs the onboarding pager. It builds the page list, binds the views by hand, attaches a dot
 * indicator and logs a tracking event for the page on screen. initToolbar hands introItems to
 * IntroPagerAdapter and reads the adapter right away, so initViews must already have filled the
 * list. A Remote Config flag can add a placeholder page with id -1 before the third page. Another
 * remote value picks which event the third page logs.
 */
package com.lorleza.learnpiano.playmusic.instrument.intro

import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.ActivityIntroBinding
import callbacks.DotsCallback
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_dot_indicator.GradientDotIndicator
import com.lorleza.learnpiano.playmusic.instrument.custom.custom_view_pager.NonSwipeableViewPager
import com.lorleza.learnpiano.playmusic.instrument.model.IntroItem
import com.lorleza.learnpiano.playmusic.instrument.model.remote.IntroLastAction
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.utils.Tracking
import remoteconfig.RemoteConfigFlags
import androidx.core.view.WindowCompat
import dots.BaseDotsIndicator
import observers.DataSetObserverAdapter
import onboarding.IntroBackCallback
import onboarding.IntroClickListener
import onboarding.IntroPageChangeListener
import onboarding.IntroPagerAdapter
import pager.DotsPagerAttacher
import app.view.tree.InsetsController

class IntroActivity : BaseActivity2<ActivityIntroBinding>() {
    lateinit var adapter: IntroPagerAdapter
    val introItems = ArrayList<IntroItem>()

    /**
     * These three pages are kept as fields so trackCurrentIntroItem can match the current page's
     * id against them.
     */
    val firstIntroItem = IntroItem(1, R.drawable.img_intro_1, R.drawable.img_intro_text_1)
    val secondIntroItem = IntroItem(2, R.drawable.img_intro_2, R.drawable.img_intro_text_2)
    val thirdIntroItem = IntroItem(3, R.drawable.img_intro_3, R.drawable.img_intro_text_3)

    companion object {
        // Any exception from Remote Config or from fromValue falls back to DEFAULT, so callers
        // always get a value.
        fun fetchLastAction(): IntroLastAction {
            return try {
                IntroLastAction.fromValue(FirebaseRemoteConfig.getInstance().getString("intro_last_action"))
            } catch (e: Exception) {
                e.printStackTrace()
                IntroLastAction.DEFAULT
            }
        }
    }

    fun trackCurrentIntroItem() {
        // Reads the adapter item at the pager's current index. Calling this before initToolbar
        // assigns the lateinit adapter throws.
        val introId = (adapter.items[binding.viewPager.currentItem] as IntroItem).id

        // The placeholder page has id -1, which matches no branch, so it logs nothing.
        when (introId) {
            firstIntroItem.id -> Tracking.logEvent("SCREEN_INTRO_1")
            secondIntroItem.id -> Tracking.logEvent("SCREEN_INTRO_2")
            thirdIntroItem.id -> {
                // For example, if intro_last_action resolves to PIANO, the third page logs
                // SCREEN_INTRO_19 instead of SCREEN_INTRO_3.
                when (fetchLastAction()) {
                    IntroLastAction.DEFAULT -> {
                        Tracking.logEvent("SCREEN_INTRO_3")
                    }

                    IntroLastAction.PIANO -> {
                        Tracking.logEvent("SCREEN_INTRO_19")
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so the window settings are applied again after the activity
        // returns to the front.
        InsetsController(window, window.decorView).apply {
            configure()
            applyTypes(7)
        }
    }

    override fun inflateBinding(): ActivityIntroBinding {
        // The view is inflated with no parent, so it takes no layout params from a container.
        val view = layoutInflater.inflate(R.layout.activity_intro, null, false)
        // binds the child views, failing on the first one that is missing
        var missingId = R.id.intro_layout_next
        // missingId is moved forward before each lookup, so the exception below names the first
        // view that was not found.
        val layoutNext = InsetsController.findChildViewById(R.id.intro_layout_next, view) as LinearLayout?
        if (layoutNext != null) {
            missingId = R.id.intro_tv_next
            val tvNext = InsetsController.findChildViewById(R.id.intro_tv_next, view) as TextView?
            if (tvNext != null) {
                missingId = R.id.intro_dots_indicator
                val dotsIndicator = InsetsController.findChildViewById(R.id.intro_dots_indicator, view) as GradientDotIndicator?
                if (dotsIndicator != null) {
                    missingId = R.id.fl_language_banner
                    val firstFrame = InsetsController.findChildViewById(R.id.fl_language_banner, view) as FrameLayout?
                    if (firstFrame != null) {
                        missingId = R.id.intro_second_frame
                        val secondFrame = InsetsController.findChildViewById(R.id.intro_second_frame, view) as FrameLayout?
                        if (secondFrame != null) {
                            missingId = R.id.intro_second_text
                            val secondText = InsetsController.findChildViewById(R.id.intro_second_text, view) as TextView?
                            if (secondText != null) {
                                missingId = R.id.intro_view_pager
                                val viewPager = InsetsController.findChildViewById(R.id.intro_view_pager, view) as NonSwipeableViewPager?
                                if (viewPager != null) {
                                    // The cast assumes the layout's root is a ConstraintLayout;
                                    // any other root type throws ClassCastException.
                                    return ActivityIntroBinding(view as ConstraintLayout, layoutNext, tvNext, dotsIndicator,
                                        firstFrame, secondFrame, secondText, viewPager)
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id into its package:type/name form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun initViews() {
        // The insertion order is the page order: 1, 2, an optional placeholder, then 3. With the
        // flag on, the list holds four items and the third page sits at index 3.
        introItems.add(firstIntroItem)
        introItems.add(secondIntroItem)

        if (RemoteConfigFlags.isEnabled("space_screen_intro_native_full")) {
            introItems.add(IntroItem(-1, -1, -1))
        }

        introItems.add(thirdIntroItem)
    }

    override fun initToolbar() {
        // prepare for ads
        BannerNativeAds.load(if (RemoteConfigFlags.isEnabled("space_screen_intro_native")) "space_screen_intro_native" else if (RemoteConfigFlags.isEnabled("space_screen_intro_banner")) "space_screen_intro_banner" else "space_screen_intro_native_full")

        // Lets the content lay out behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(window, false)

        adapter = IntroPagerAdapter(this@IntroActivity, introItems)
        binding.viewPager.adapter = adapter

        // attach the dots indicator to the view pager
        val dotsIndicator: BaseDotsIndicator = binding.dotsIndicator
        val viewPager = binding.viewPager
        val pagerAdapter = viewPager.adapter
            ?: throw IllegalStateException("Please set an adapter to the view pager (1 or 2) or the recycler before initializing the dots indicator")
        val onChanged = DotsCallback(dotsIndicator, 25)
        // The observer wraps DotsCallback, so later changes to the adapter's data reach the
        // indicator.
        pagerAdapter.registerDataSetObserver(DataSetObserverAdapter(onChanged, 3))
        dotsIndicator.pager = DotsPagerAttacher(viewPager, 12)
        // Runs after the pager is attached, so the first draw of the dots reads the current
        // adapter.
        dotsIndicator.refreshDots()

        // Logs the starting page here, because a page change listener only reports later moves.
        trackCurrentIntroItem()

        binding.layoutNext.setOnClickListener(IntroClickListener(this@IntroActivity, 0))
        binding.tvNext.setOnClickListener(IntroClickListener(this@IntroActivity, 1))
        binding.viewPager.addOnPageChangeListener(IntroPageChangeListener(this@IntroActivity, 0))

        // The callback is registered with this activity as its lifecycle owner. It therefore
        // applies only while the activity is started and is removed when the activity is
        // destroyed.
        onBackPressedDispatcher.addCallback(this@IntroActivity, IntroBackCallback(true))
    }
}
