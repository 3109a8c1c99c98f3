/*
 * Routes clicks from many screens, dialogs, popups and ad views through one OnClickListener class,
 * choosing the handler by a kind number. The constructor pairs a target with a kind, and onClick
 * casts target to the type that kind expects, so a mismatched pair fails with a ClassCastException
 * only when clicked. Several branches first show an interstitial through InterAds.showInter under
 * a placement name and run the follow-up action in its completion lambda. Others finish an
 * activity, dismiss a dialog or popup, or pass the target and clicked view to classes from the
 * AppLovin and InMobi packages. Kind 14 builds and toggles a dropdown list for a
 * CustomDropdownView.
 */
package app.popup

import android.animation.ObjectAnimator
import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads3.AdViewWithInfoIcon
import app.ads3.DismissableUrl
import app.analytics.AnalyticsLogger
import app.callback.BackCallback
import app.drum.ui.ActivityActionListener
import app.dropdown.DropdownItemAction
import app.importaudio.ImportAudioCallback
import app.importaudio.ImportAudioScreen
import app.lesson.DropdownDismissListener
import app.prirenix.ui.SwitchAction
import app.piano.handlers.PlayPianoPromoManager
import endicon.ValueEditor
import app.ui3.MultiTypeAdapter
import app.utils.ViewUtils
import app.welcome.WelcomeNextAction
import app.welcome.WelcomeScreenTwoFragment
import com.applovin.impl.p9_2
import com.applovin.impl.u6_2
import com.applovin.impl.y4_2
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.inmobi.media.O6_2
import com.inmobi.media.k2_2
import com.inmobi.media.o8
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.jalvenor.JalveNorActivity
import com.lorleza.learnpiano.playmusic.instrument.drumset.DrumThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarScreenActivity
import com.lorleza.learnpiano.playmusic.instrument.guitar.GuitarThemeActivity
import com.lorleza.learnpiano.playmusic.instrument.importaudio.ImportAudioActivity
import com.lorleza.learnpiano.playmusic.instrument.managerfiles.ManagerFilesActivity
import com.lorleza.learnpiano.playmusic.instrument.pianolessonlist.CustomDropdownView
import com.lorleza.learnpiano.playmusic.instrument.playpiano.christmasgift.ChristmasGiftActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.newyearevent.NewYearEventActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
import com.lorleza.learnpiano.playmusic.instrument.playpiano.ramadanevent.RamadanEventActivity
import com.lorleza.learnpiano.playmusic.instrument.splash.SplashActivity
import com.lorleza.learnpiano.playmusic.instrument.store.StoreActivity
import com.tech.libAds.AdsSDK
import com.tech.libAds.ad.inter.InterAds

/**
 * Both values are fixed at construction: kind picks the branch and target is what it acts on. Any
 * kind outside 0 to 26 falls to the else branch, which expects a JalveNorActivity.
 */
class ClickDispatcher(val target: Any, val kind: Int) : android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (kind){
            0 -> 
            run {
                // target must be a BasicImageDialog whose callback is a BackCallback wrapping a
                // PlayPianoPromoManager, or the screen that showed it (sounds, lesson list), which
                // opens the IAP popup through a PlayPianoPromoManager of its own. The dialog is
                // dismissed before the IAP popup opens, so the two never show together.
                val dlg = target as BasicImageDialog
                dlg.dismiss()
                val callback = dlg.callback as BackCallback
                ((callback.target as? PlayPianoPromoManager) ?: PlayPianoPromoManager(dlg.activity as AppCompatActivity)).openIapPopup()
            }
    
    // Only dismisses the RewardDialog; no other action follows.
    1 -> 
            run {
                val dialog = target as RewardDialog
                dialog.dismiss()
            }
    
    // Clear button for a TextInputLayout: the EditText's existing Editable is emptied in place.
    // With no EditText the click does nothing.
    2 -> 
            run {
                val view = target as TextInputLayout
                val input = view.editText
                if (input != null) {
                    val text = input.text
                    if (text != null) {
                        text.clear()
                    }
                    // Runs after clearing, and also when getText returned null, so the end icon
                    // always refreshes for an attached EditText.
                    view.refreshEndIconDrawableState()
                }
            }
    
    // The click is handed on to the ValueEditor's own handleClick.
    3 -> 
            run {
                val viewEditor = target as ValueEditor
                viewEditor.handleClick()
            }
    
    // Toggles password visibility. The mask is removed if PasswordTransformationMethod is present;
    // any other method, including none, is replaced by the mask.
    4 -> 
            {
                val orig = target as TextInputLayout
                val textView = orig.editText
                if (textView != null) {
                    // Read before the toggle so the cursor can be put back afterwards.
                    // getSelectionEnd gives -1 when there is no selection, and then nothing is
                    // restored.
                    var currentPos = textView.getSelectionEnd()
                    // if currently hidden (PasswordTransformationMethod), show; otherwise set hidden
                    val currentMethod = orig.editText?.transformationMethod
                    if (currentMethod is PasswordTransformationMethod) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    // attempt to preserve selection
                    if (currentPos >= 0) textView.setSelection(currentPos)
                    orig.refreshEndIconDrawableState()
                }
            }
    
    // Shows the interstitial for the drum style apply button, then runs ActivityActionListener
    // built with code 9 from the ad's completion lambda.
    5 -> 
            run {
                val act = target as DrumThemeActivity
                InterAds.showInter("inter_screen_style_drum_button_apply") {
                    ActivityActionListener(act, 9).invoke()
                }
            }
    
    6 -> 
            run {
                val act = target as GuitarScreenActivity
                AnalyticsLogger.logEvent("SCREEN_GUITAR_CLICK_BTN_STYLE")
                // ad_scene_style_screen is read as a Long and narrowed to Int. If reading throws,
                // the value falls back to 2, which puts the ad first.
                val v = try {
                    FirebaseRemoteConfig.getInstance().getLong("ad_scene_style_screen").toInt()
                } catch (e: java.lang.Exception){
                    e.printStackTrace()
                    2
                }
                // 1 opens GuitarThemeActivity at once and 2 opens it after the interstitial. Any
                // other value, such as 0, leaves only the analytics event. Both paths use request
                // code 123, so the result returns under that code.
                when (v){
                    1 -> {
                        act.startActivityForResult(Intent(act, GuitarThemeActivity::class.java), 123)
                    }
                    2 -> {
                        InterAds.showInter("inter_screen_guitar_button_style") {
                            act.startActivityForResult(Intent(act, GuitarThemeActivity::class.java), 123)
                        }
                    }
                }
            }
    
    // Guitar theme back button: interstitial first, then ActivityActionListener with code 12.
    7 -> 
            run {
                val act2 = target as GuitarThemeActivity
                InterAds.showInter("inter_screen_style_guitar_button_back") {
                    ActivityActionListener(act2, 12).invoke()
                }
            }
    
    8 -> 
            run {
                // Closes the import screen without an ad.
                val activity = target as ImportAudioActivity
                activity.finish()
            }
    
    // Interstitial first, then ImportAudioCallback with code 2 on the screen.
    9 -> 
            run {
                val importAudioScreen = target as ImportAudioScreen
                InterAds.showInter("inter_screen_import_audio_button_back") {
                    ImportAudioCallback(importAudioScreen, 2).invoke()
                }
            }
    
    // Kinds 10, 11 and 12 cast the target to its own class and pass it, with the clicked view, to
    // a method called on that class.
    10 -> {
                O6_2.a(target as O6_2, v)
            }
        
    11 -> {
                k2_2.a(target as k2_2, v)
            }
        
    12 -> {
                o8.a(target as o8, v)
            }
        
    13 -> 
            run {
                // Closes the file manager screen without an ad.
                val activity = target as ManagerFilesActivity
                activity.finish()
            }
    
    // Toggle: while dropdownShowing is set, the click only dismisses the stored popup. Otherwise a
    // new overlay and list are built and shown.
    14 -> 
            run {
                val view = target as CustomDropdownView
                if (view.dropdownShowing) {
                    val popup = view.dropdownPopup
                    if (popup != null) {
                        popup.dismiss()
                    }
                } else {
                    // nothing to do while the dropdown is already showing
                    val popup = view.dropdownPopup
                    if (popup != null && popup.isShowing()) return
                    // overlay
                    if (view.overlayEnabled) {
                        // The overlay is a full-screen popup with focus and outside touch turned
                        // off, so it covers the screen in overlayColor without taking input. It is
                        // kept in overlayPopup.
                        val root = view.rootView as ViewGroup
                        val overlay = android.view.View(view.getContext())
                        overlay.setBackgroundColor(view.overlayColor)
                        overlay.setAlpha(0f)
                        val pw = PopupWindow(overlay, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, false)
                        pw.setOutsideTouchable(false)
                        pw.setFocusable(false)
                        pw.setBackgroundDrawable(ContextCompat.getDrawable(view.getContext(), android.R.color.transparent))
                        pw.setElevation(10f)
                        view.overlayPopup = pw
                        // show overlay centered
                        pw.showAtLocation(root, Gravity.CENTER, 0, 0)
                        // animate overlay alpha 0 -> 1
                        overlay.animate().alpha(1f).setDuration(200).start()
                    }
                    // content recyclerview
                    val rv = RecyclerView(view.getContext())
                    rv.setLayoutManager(LinearLayoutManager(rv.context))
                    rv.setBackground(AppCompatResources.getDrawable(rv.context, R.drawable.bg_style_26))
                    rv.setClipToOutline(true)
                    rv.setOverScrollMode(android.view.View.OVER_SCROLL_NEVER)
                    // Each option string becomes a row, and taps on rows go to DropdownItemAction
                    // with code 6. The cast checks only for ArrayList, not the element type.
                    rv.setAdapter(MultiTypeAdapter(view.options as ArrayList<String>, DropdownItemAction(view, 6)))
                    // A positive width is used as pixels, 0 means wrap content, and a negative
                    // value copies the anchor's width. For example, -1 on a 300 px wide view gives
                    // a 300 px list.
                    val popupWidth = view.popupWidthPx.let { width ->
                        if (width > 0) width
                        else if (width == 0) {LinearLayout.LayoutParams.WRAP_CONTENT}
                        else {view.width}
                    }
                    // Focusable and outside-touchable with a background set, so a tap outside the
                    // list closes it. It is stored in dropdownPopup for the dismiss branch.
                    val pw = PopupWindow(rv, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                    pw.setOutsideTouchable(true)
                    pw.setFocusable(true)
                    pw.setBackgroundDrawable(ContextCompat.getDrawable(view.getContext(), android.R.color.transparent))
                    pw.setElevation(20f)
                    view.dropdownPopup = pw
                    // show below the view with a 10dp offset
                    val offset = ViewUtils.dpToPx(10, view.getContext()).toInt()
                    pw.showAsDropDown(view, 0, offset)
                    // start arrow rotation
                    val rotate = ObjectAnimator.ofFloat(view.arrowImage, "rotation", 0f, 180f)
                    rotate.setDuration(200)
                    rotate.start()
                    // The list starts transparent at 80% height and grows to full size over 200
                    // ms, alongside the 200 ms arrow turn.
                    rv.setAlpha(0f)
                    rv.setScaleY(0.8f)
                    rv.animate().alpha(1f).scaleY(1f).setDuration(200).start()
                    // Marks the list as open so the next click takes the dismiss branch.
                    // DropdownDismissListener is attached to the newly stored popup.
                    view.dropdownShowing = true
                    view.dropdownPopup?.setOnDismissListener(DropdownDismissListener(view))
                }
            }
    
    15 -> 
            run {
                // The target PopupWindow is closed directly.
                val popup = target as PopupWindow
                popup.dismiss()
            }
    
    // Kinds 16, 17 and 18 forward the same way as 10 to 12: the cast target and the clicked view
    // go to a method of the target's class.
    16 -> {
                p9_2.h(target as p9_2, v)
            }
        
    17 -> {
                u6_2.a(target as u6_2, v)
            }
        
    18 -> {
                y4_2.a(target as y4_2, v)
            }
        
    // Kinds 19, 20 and 22 share the inter_screen_gift_button_back placement. They differ only in
    // the follow-up: ActivityActionListener with 28 or 29, or SwitchAction with 2.
    19 -> 
            run {
                val act = target as ChristmasGiftActivity
                InterAds.showInter("inter_screen_gift_button_back") {
                    ActivityActionListener(act, 28).invoke()
                }
            }
    
    20 -> 
            run {
                val act = target as NewYearEventActivity
                InterAds.showInter("inter_screen_gift_button_back") {
                    ActivityActionListener(act, 29).invoke()
                }
            }
    
    21 -> 
            run {
                // Closes the screen without an ad.
                val activity = target as com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity
                activity.finish()
            }
    
    22 -> 
            run {
                val act = target as RamadanEventActivity
                InterAds.showInter("inter_screen_gift_button_back") {
                    SwitchAction(act, 2).invoke()
                }
            }
    
    23 -> 
            run {
                // Closes the store without an ad.
                val activity = target as StoreActivity
                activity.finish()
            }
    
    // The target must be a MaxNativeAd; it is passed with the clicked view to MaxNativeAdView.b.
    24 -> {
                MaxNativeAdView.b(target as MaxNativeAd, v)
            }
        
    25 -> 
            run {
                // The info icon's click URL is wrapped in a DismissableUrl with false and given to
                // the impression interface's URL handler. When that handler is null, the click is
                // dropped.
                val ad = target as AdViewWithInfoIcon
                val impressionInterface = ad.impressionInterface
                val url = DismissableUrl(ad.infoIcon.clickUrl, false)
                impressionInterface.urlHandler?.handleUrl(url)
            }
    26 -> 
            run {
                val sg = target as WelcomeScreenTwoFragment
                // First launch leaves through goHomeWithAd. Later launches use the splash
                // interstitial with WelcomeNextAction code 0 when one is loaded, and otherwise the
                // inter_all interstitial followed by code 1.
                if (SplashActivity.isFirstLaunch) {
                    WelcomeScreenTwoFragment.goHomeWithAd(sg)
                } else {
                    if (AdsSDK.isInterSplashLoaded()) {
                        // The fragment must be attached, because a null activity fails the cast to
                        // AppCompatActivity.
                        AdsSDK.showInterSplashV2(sg.activity as AppCompatActivity, null, WelcomeNextAction(sg, 0))
                    } else {
                        InterAds.showInter("inter_all") {
                            WelcomeNextAction(sg, 1).invoke()
                        }
                    }
                }
            }
    
            else -> 
            run {
                // Reached by every kind not listed above, so target must be a JalveNorActivity or
                // the click throws.
                val activity = target as JalveNorActivity
                activity.finish()
            }
    }
    }
}
