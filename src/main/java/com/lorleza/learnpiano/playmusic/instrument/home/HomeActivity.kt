/*
 * Hosts the home screen: it binds each required view, shows a seasonal panel chosen by remote
 * config and a footer fragment chosen by saved preferences, wires click handlers and places ads.
 * On a normal launch onCreate also logs screen analytics, posts an ongoing notification with
 * shortcut buttons and may open the piano screen; when the shared themeApplied flag is set those
 * steps are skipped, and onResume clears the flag afterwards. onResume rechecks subscription state
 * to toggle the banner and log trial conversions or cancellations, then refreshes the home ads.
 * Menu actions go through showInterstitialThen, which runs them at once in early sessions and
 * after an interstitial later on.
 */
package com.lorleza.learnpiano.playmusic.instrument.home


import app.action.DispatchHandler

import app.ui.binding.MultiPanelBinding

import app.home.PopupTouchListener

import app.ui.callbacks.BackPressedCallback

import app.home.ChristmasHomeFragment
import app.home.HomeButtonListener
import app.home.HomeMenuAction
import app.home.NewYearHomeFragment
import app.home.PopupActionListener
import app.home.RamadanHomeFragment

import androidx.core.app.NotificationCompat

import app.lesson.home.LessonListFragment

import app.analytics.AnalyticsLogger

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RemoteViews
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseBackgroundActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.PlayPianoActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.bannerNative.BannerNativeAds
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.config.data.BannerNativeType
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseSDK

import androidx.activity.result.contract.ActivityResultContracts

import app.callback.ImageLoader

import app.prefs.AppPrefs


import app.core.IapProduct
import app.core.RemoteConfigHelper

import app.prefs.PrefsHolder
import app.viewbinding.ViewBinder

import tracking.TrialStore as TrialTracker

import helpers.ActivityHelper

import access.LessonAccessChecker

/**
 * checkSubscription, showHomeBanner and getBackgroundView all dereference the lateinit binding, so
 * they depend on onCreate having assigned it first.
 */
class HomeActivity : BaseBackgroundActivity() {

    /**
     * Activity result launchers have to be registered while the activity is being constructed,
     * before it reaches STARTED, so both stay as field initializers.
     */
    // The piano's result is only read (FlexibleDispatcher mode 15, which stays out of the build with
    // the ad internals, casts it and keeps nothing).
    @JvmField val languageResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * Each purchase-screen result goes to a new DispatchHandler built with this activity and mode
     * 19; the callback itself keeps no state.
     */
    @JvmField val purchaseResultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { DispatchHandler(this, 19).onActivityResult(it) }

    /**
     * Called from onResume, so banner visibility and trial tracking are re-evaluated on every
     * return to the screen, including after a purchase made elsewhere.
     */
    private fun checkSubscription() {
        // ActivityHelper decides from the shared LessonAccessChecker instance; the else branch
        // makes the container visible again, so a lapsed entitlement brings the banner back.
        if (ActivityHelper.shouldHideBanner(LessonAccessChecker.getInstance())) {
            binding.bannerContainer.isVisible = false
        } else {
            binding.bannerContainer.isVisible = true
        }

        //check subscription
        PurchaseSDK.skuListSubsFromStore.find { it.productId == IapProduct.WEEKLY_629_NEW.productId }?.let {
            val isPurchased = AdsSDK.isPremium()
            if (isPurchased) {
                // A recorded trial stays in TrialTracker until one of the two events below is
                // logged, and is then removed, so each event fires at most once per recorded
                // trial.
                val trialState = TrialTracker.trials[it.productId]
                // a trial counts as converted once three days have passed since it started
                if (trialState != null && System.currentTimeMillis() - trialState.startedAt >= 259200000L) {
                    Tracking.logEvent("trial_converted")
                    TrialTracker.trials.remove(it.productId)
                }
            } else {
                // Not premium while a trial is still recorded counts as a cancellation, however
                // long the trial ran.
                if (TrialTracker.trials[it.productId] != null) {
                    Tracking.logEvent("cancel_trial")
                    TrialTracker.trials.remove(it.productId)
                }
            }
        }
    }

    override fun finish() {
        super.finish()

        MyApplication.isHomeShown
    }

    /**
     * The lint suppression covers the setOnTouchListener call on the popup content below.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onButtonShowPopupWindowClick(view: View) {
        // inflate the layout of the popup window
        val inflater = getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // With a null parent, the root's own layout params are ignored and the size comes from the
        // WRAP_CONTENT values passed to PopupWindow.
        val popupView = inflater.inflate(R.layout.popup_menu, null)

        // create the popup window
        val width = LinearLayout.LayoutParams.WRAP_CONTENT
        val height = LinearLayout.LayoutParams.WRAP_CONTENT
        val focusable = true // lets taps outside the popup also dismiss it
        val popupWindow = PopupWindow(popupView, width, height, focusable)

        // show the popup window
        popupWindow.showAsDropDown(view)

        // dismiss the popup window when touched
        popupView.findViewById<TextView>(R.id.tvShare).setOnClickListener(PopupActionListener(this,popupWindow,0))
        // Share and rate use the same listener class, told apart by index 0 and 1; each gets the
        // popupWindow along with its index.
        popupView.findViewById<TextView>(R.id.tvRateUs).setOnClickListener(PopupActionListener(this,popupWindow,1))
        popupView.setOnTouchListener(PopupTouchListener(popupWindow,1))
    }

    /**
     * Assigned once in onCreate; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var binding: MultiPanelBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        MyApplication.isHomeShown

        // Inflated without a parent; it becomes the content view only after every required child
        // has been found.
        val rootView = layoutInflater.inflate(R.layout.activity_home, null, false)
        // missingId always holds the id currently being looked up, so when a lookup fails the
        // exception below can name that exact view.
        var missingId = R.id.banner_view
        // The labelled run block returns null at the first absent view, and the elvis turns that
        // null into a NullPointerException; for example, if R.id.btn_quiz is missing, missingId is
        // R.id.btn_quiz and its resource name appears in the message.
        val inflatedBinding = run inflate@{
            val bannerView = ViewBinder.findChildViewById(missingId, rootView) as FrameLayout? ?: return@inflate null
            missingId = R.id.btn_apply_christmas
            val btnApplyChristmas =
                ViewBinder.findChildViewById(missingId, rootView) as LinearLayoutCompat? ?: return@inflate null
            missingId = R.id.btn_apply_newyear
            val btnApplyNewyear =
                ViewBinder.findChildViewById(missingId, rootView) as LinearLayoutCompat? ?: return@inflate null
            missingId = R.id.btn_apply_ramadan
            val btnApplyRamadan =
                ViewBinder.findChildViewById(missingId, rootView) as LinearLayoutCompat? ?: return@inflate null
            missingId = R.id.btn_quiz
            val btnQuiz = ViewBinder.findChildViewById(missingId, rootView) as AppCompatImageView? ?: return@inflate null
            missingId = R.id.btnRemoveBtnSuggestIAP
            val btnRemoveBtnSuggestIAP =
                ViewBinder.findChildViewById(missingId, rootView) as AppCompatImageView? ?: return@inflate null
            missingId = R.id.btnSuggestIAP
            val btnSuggestIAP =
                ViewBinder.findChildViewById(missingId, rootView) as ConstraintLayout? ?: return@inflate null
            missingId = R.id.btn_vip
            val btnVip = ViewBinder.findChildViewById(missingId, rootView) as FrameLayout? ?: return@inflate null
            missingId = R.id.imgExit
            val imgExit = ViewBinder.findChildViewById(missingId, rootView) as AppCompatImageView? ?: return@inflate null
            missingId = R.id.imgLanguage
            val imgLanguage =
                ViewBinder.findChildViewById(missingId, rootView) as AppCompatImageView? ?: return@inflate null
            missingId = R.id.imgMenu
            val imgMenu = ViewBinder.findChildViewById(missingId, rootView) as AppCompatImageView? ?: return@inflate null
            missingId = R.id.ivSuffix
            // A lookup whose result is discarded still works as a check that the view exists in
            // the layout.
            ViewBinder.findChildViewById(missingId, rootView) as AppCompatImageView? ?: return@inflate null
            missingId = R.id.layout_banner
            val layoutBanner = ViewBinder.findChildViewById(missingId, rootView) as FrameLayout? ?: return@inflate null
            missingId = R.id.layoutContent
            val layoutContent = ViewBinder.findChildViewById(missingId, rootView) as FrameLayout? ?: return@inflate null
            missingId = R.id.layoutHeader
            ViewBinder.findChildViewById(missingId, rootView) as LinearLayout? ?: return@inflate null
            missingId = R.id.layout_store
            ViewBinder.findChildViewById(missingId, rootView) as LinearLayoutCompat? ?: return@inflate null
            // The root must be a ConstraintLayout; if it is not, this cast throws
            // ClassCastException instead of producing the missing-view error.
            val rootLayout = rootView as ConstraintLayout
            missingId = R.id.tv01
            ViewBinder.findChildViewById(missingId, rootView) as AppCompatTextView? ?: return@inflate null
            missingId = R.id.tv02
            ViewBinder.findChildViewById(missingId, rootView) as AppCompatTextView? ?: return@inflate null
            missingId = R.id.tvAppBarTitle
            val tvAppBarTitle = ViewBinder.findChildViewById(missingId, rootView) as TextView? ?: return@inflate null
            // rootLayout is passed both as the root and as a later positional argument, so the
            // binding holds the same view in both places.
            MultiPanelBinding(
                rootLayout, bannerView, btnApplyChristmas, btnApplyNewyear, btnApplyRamadan, btnQuiz,
                btnRemoveBtnSuggestIAP, btnSuggestIAP, btnVip, imgExit, imgLanguage, imgMenu, layoutBanner,
                layoutContent, rootLayout, tvAppBarTitle
            )
        } ?: throw NullPointerException(
            "Missing required view with ID: " + rootView.resources.getResourceName(missingId)
        )
        binding = inflatedBinding
        // binding is assigned before setContentView, so the rest of onCreate and any override
        // reached from it can use it.
        setContentView(binding.root)

        // An exception while reading falls back to christmas; a value read normally that is not
        // one of the four listed strings leaves all three panels hidden.
        val remoteConfig = try {
            FirebaseRemoteConfig.getInstance().getString("event_theme_name_for_home_124")
        } catch (e:Exception){
            e.printStackTrace()
            "christmas"
        }
        // Every panel starts hidden so that the when below shows at most one of them.
        binding.leftPanel.isVisible = false
        binding.centerPanel.isVisible = false
        binding.rightPanel.isVisible = false
        when(remoteConfig){
            "christmas"->{
                binding.leftPanel.isVisible = true
            }
            "ramadan"->{
                binding.rightPanel.isVisible = true

            }
            "newyear"->{
                binding.centerPanel.isVisible = true

            }
            "none"->{
                binding.leftPanel.isVisible = false
                binding.centerPanel.isVisible = false
                binding.rightPanel.isVisible = false
            }
        }

        // The footer follows the locally saved THEME_HOME and is independent of the remote theme
        // above; a missing or unrecognised value gets LessonListFragment.
        val footerFragment  = when (AppPrefs.get(this).prefs.getString("THEME_HOME", "none")) {
            "christmas" -> ChristmasHomeFragment()
            "newyear" -> NewYearHomeFragment()
            "ramadan" -> RamadanHomeFragment()
            "none" -> LessonListFragment()
            else -> LessonListFragment()
        }
        // replace removes any fragment already in footerContainer, so a recreated activity ends up
        // with one footer rather than two.
        supportFragmentManager.beginTransaction()
            .replace(binding.footerContainer.id, footerFragment)
            .commit()
        // themeApplied is a companion flag shared by all instances; when it is true, the
        // analytics, notification, piano redirect and isHomeShown steps are skipped and only the
        // theme success event is logged.
        if (!themeApplied) {
            // sessionType 1 gets its own screen event name, and any other value logs the generic
            // one.
            if (AppPrefs.get(this).sessionType() == 1) {
                AnalyticsLogger.logEvent("SCREEN_MAIN_FO")
            } else {
                AnalyticsLogger.logEvent("SCREEN_MAIN")
            }

            val ctx = applicationContext

            val notificationManager =
                ctx.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channelName = ctx.getString(R.string.app_name)
            // Notification channels exist only from API 26, so older devices post without creating
            // one.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val notificationChannel = NotificationChannelHelper.create(channelName)
                NotificationChannelHelper.configure(notificationChannel)
                notificationManager.createNotificationChannel(notificationChannel)
            }

            // Each of the five buttons in the custom layout gets its own pending intent, built
            // from a distinct action string.
            val notificationLayout = RemoteViews(ctx.packageName, R.layout.layout_custom_notify)
            val builder = NotificationCompat.Builder(ctx, "piano_new")
            builder.setSmallIcon(R.mipmap.ic_launcher)
            notificationLayout.setOnClickPendingIntent(R.id.btn_piano, ImageLoader.actionPendingIntent(ctx, "ACTION_PIANO"))
            notificationLayout.setOnClickPendingIntent(R.id.btn_guitar, ImageLoader.actionPendingIntent(ctx, "ACTION_GUITAR"))
            notificationLayout.setOnClickPendingIntent(R.id.btn_saxophone, ImageLoader.actionPendingIntent(ctx, "ACTION_SAXOPHONE"))
            notificationLayout.setOnClickPendingIntent(R.id.btn_drumset, ImageLoader.actionPendingIntent(ctx, "ACTION_DRUMSET"))
            notificationLayout.setOnClickPendingIntent(R.id.btn_quiz, ImageLoader.actionPendingIntent(ctx, "ACTION_QUIZ"))


            builder.setTicker(ctx.getString(R.string.app_name))
            // auto cancel, only alert once and ongoing notification flags
            builder.setAutoCancel(true)
            builder.setOnlyAlertOnce(true)
            builder.setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
            // Ongoing stops the user from swiping the notification away; auto cancel acts only
            // when the notification itself is tapped.
            builder.setOngoing(true)
            builder.setPriority(NotificationCompat.PRIORITY_HIGH)
            builder.setContent(notificationLayout)
            val notification = builder.build()
            try {
                // The fixed id 12321 means each launch replaces the same notification instead of
                // adding another.
                notificationManager.notify(12321, notification)
            } catch (e: Throwable) {
                try {
                    builder.setSmallIcon(R.mipmap.ic_launcher_foreground)
                } catch (e1: Throwable) {
                }
            }

            // When a caller sets shouldGotoPiano, the piano screen opens on top of home, and home
            // stays underneath in the back stack.
            val gotoPiano = intent.getBooleanExtra("shouldGotoPiano", false)
            if (gotoPiano) {
                val anotherIntent = Intent(this, PlayPianoActivity::class.java)
                startActivity(anotherIntent)
            }

            // The flag defaults to true, so the first visit logs the first-time event and writes
            // false with apply, which saves asynchronously; every later visit logs a screen view
            // instead.
            if (AppPrefs.get(this).prefs.getBoolean("IS_FIRST_GO_TO_HOME", true)) {
                val editor = AppPrefs.get(this).editor
                editor.putBoolean("IS_FIRST_GO_TO_HOME", false)
                editor.apply()
                AnalyticsLogger.logEvent("screen_home_first_time")
            } else {
                AnalyticsLogger.logScreenView("screen_home")
            }

            // Set only on a normal launch; onDestroy clears it again under the same themeApplied
            // condition.
            MyApplication.isHomeShown = true
        } else {
            // Reached when the shared flag was already set as this instance was created; onResume
            // resets it to false.
            AnalyticsLogger.logEvent("Screen_Home_Theme_Apply_Success")
        }

        // Every clickable view gets a HomeButtonListener holding this activity, distinguished only
        // by the index passed, 0 through 8.
        binding.endDividerView.setOnClickListener(HomeButtonListener(this, 4))
        binding.bannerContainer.setOnClickListener(HomeButtonListener(this, 5))
        binding.iconView.isVisible = false

        binding.leftPanel.setOnClickListener(HomeButtonListener(this, 6))

        binding.centerPanel.setOnClickListener(HomeButtonListener(this, 7))

        binding.rightPanel.setOnClickListener(HomeButtonListener(this, 8))

        binding.middleDividerView.setOnClickListener(HomeButtonListener(this, 0))

        binding.startDividerView.setOnClickListener(HomeButtonListener(this, 1))

        binding.bottomBar.setOnClickListener(HomeButtonListener(this, 2))

        binding.dividerView.setOnClickListener(HomeButtonListener(this, 3))

        // Registered with this activity as lifecycle owner, so the callback is removed when the
        // activity is destroyed.
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(this, 1))

        // Only starts loading this native placement; showing it happens elsewhere.
        BannerNativeAds.load("space_dialog_exit_native")

        // The bottom bar appears only for non-premium users, and only while the remote free-trial
        // switch is on.
        if (AdsSDK.isPremium()) {
            binding.bottomBar.isVisible = false
        } else {
            if (RemoteConfigHelper.isFreeTrialEnabled()) {
               binding.bottomBar.isVisible = true
            } else {
               binding.bottomBar.isVisible = false
            }
        }
    }

    /**
     * When themeApplied is true, isHomeShown is left as it is.
     */
    override fun onDestroy() {
        if (!themeApplied) {
            MyApplication.isHomeShown = false
        }
        super.onDestroy()
    }

    /**
     * Runs after onCreate on launch and again on every return to the screen.
     */
    override fun onResume() {
        super.onResume()
        checkSubscription()

        // The style native is requested only when it is not already ready, so repeated resumes do
        // not load it twice.
        if (!themeApplied) {
            if (!BannerNativeAds.isAdReady("space_screen_style_guitar_drum_native")) {
                BannerNativeAds.load("space_screen_style_guitar_drum_native")
            }
        } else {
            // Clearing the flag here, after onCreate has read it, limits the theme path to one
            // creation; the next new instance takes the normal path.
            themeApplied = false
        }

        // Passing null makes showHomeBanner take its slot from the fragment in layoutContent.
        showHomeBanner(null)
    }

    /**
     * Reads from binding, so the result is valid only after onCreate has assigned it.
     */
    override fun getBackgroundView(): View {
        return binding.rootLayout
    }

    /**
     * The four instrument handlers and the theme handler share one pattern: log a click event,
     * then run a HomeMenuAction through showInterstitialThen with a placement named after the
     * button, using index 2 for piano, 1 for guitar, 0 for saxophone, 5 for drums and 3 for theme.
     */
    fun onPianoClicked() {
        AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_PIANO")
        showInterstitialThen("inter_screen_home_button_piano", HomeMenuAction(this, 2))
    }

    fun onGuitarClicked() {
        AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_GUITAR")
        showInterstitialThen("inter_screen_home_button_guitar", HomeMenuAction(this, 1))
    }

    fun onSaxophoneClicked() {
        AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_SAXOPHONE")
        showInterstitialThen("inter_screen_home_button_saxophone", HomeMenuAction(this, 0))
    }

    fun onDrumsetClicked() {
        AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_DRUM")
        showInterstitialThen("inter_screen_home_button_drumset", HomeMenuAction(this, 5))
    }


    fun onThemeClicked() {
        AnalyticsLogger.logEvent("SCREEN_MAIN_CLICK_BTN_THEME")

        showInterstitialThen("inter_screen_home_button_theme", HomeMenuAction(this, 3))
    }


    /**
     * Shows up to two ads: a native in the current fragment's slot, plus a home banner or native
     * chosen from the ad config.
     */
    fun showHomeBanner(parent: FrameLayout?) {
        // With no parent given, the Christmas fragment supplies nativeContainer, the New Year and
        // Ramadan fragments supply footerContainer, and any other fragment, or none, gives null.
        val intersectionLayout = parent ?: run {
            val currentFragment = supportFragmentManager.findFragmentById(R.id.layoutContent)
            when (currentFragment) {
                is ChristmasHomeFragment -> currentFragment.binding.nativeContainer
                is NewYearHomeFragment -> currentFragment.binding.footerContainer
                is RamadanHomeFragment -> currentFragment.binding.footerContainer
                else -> null
            }
        }
        // If no slot was found, the piano_native_home_3 native is skipped.
        if (intersectionLayout != null)
            BannerNativeAds.show(intersectionLayout, "piano_native_home_3")

        // Cases: a missing or disabled config shows the home native in frameContainer; an enabled
        // collapsible bottom banner goes to frameContainer; another enabled banner goes to the
        // fragment slot only under the condition below; any other enabled type shows nothing here.
        val homeBanner = AdsSDK.getConfigNativeBannerAds("space_screen_home_banner")

        if (homeBanner != null && homeBanner.isEnable) {
            if (homeBanner.type == BannerNativeType.BannerCollapsibleBottom) {
                BannerNativeAds.show(binding.frameContainer, "space_screen_home_banner")
            } else {
                if (homeBanner.isBanner()) {
                    val backupPlace = AdsSDK.getConfigNativeBannerAds("piano_native_home_3")
                    // piano_native_home_3 was already sent to this same slot above, so the banner
                    // uses the slot only when that native's config exists but is disabled.
                    if (backupPlace != null && !backupPlace.isEnable && intersectionLayout != null)
                        BannerNativeAds.show(intersectionLayout, "space_screen_home_banner")
                }
            }
        } else {
            BannerNativeAds.show(binding.frameContainer, "space_screen_home_native")
        }
    }


    companion object {

        /**
         * Nothing in this class sets it to true; here it is only read, and onResume resets it to
         * false.
         */
        @JvmField
        var themeApplied = false

        /**
         * The return value of function is discarded; only its side effects matter.
         */
        @JvmStatic
        fun showInterstitialThen(placement: String, function : () -> Any? ) {

            // A missing count reads as 0, so counts 0 and 1 run the action directly, and from 2 on
            // the interstitial is tried first.
            val sessionCount = PrefsHolder.sharedPref.getInt("SESSION_COUNT", 0)
            if (sessionCount < 2) {
                function.invoke()
                return
            }
            // The action runs inside the ad callback, so it waits until InterAds calls back.
            InterAds.showInter(placement) {
                function.invoke()
            }
        }
    }

}
