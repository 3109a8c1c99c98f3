/*
 * Builds the menu screen. inflateBinding checks that every required view exists in the inflated
 * layout and passes the views to MenuBinding, and onCreate uses that binding after super.onCreate.
 * onCreate chooses the premium image from the premium status and gives each clickable view a
 * MenuClickListener with its own integer code. It hides the learn-drum entry when a remote config
 * flag is false and then logs a screen event.
 */
package com.lorleza.learnpiano.playmusic.instrument.menu

import app.analytics.AnalyticsTracker
import android.os.Bundle
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import bindings.MenuBinding
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.tech.libAds.AdsSDK
import app.callback.ImageLoader
import app.menu.MenuClickListener
import listeners.MenuSimpleClickListener
import app.views.ViewFinder
import premium.HolidayUtils

class MenuActivity : BaseActivity2<MenuBinding>() {
    companion object {
        const val defaultPanel = 0
    }

    override fun inflateBinding(): MenuBinding {
        // The layout is inflated without a parent, and each lookup below throws
        // NullPointerException, naming the resource, if its view is missing.
        val view = layoutInflater.inflate(R.layout.layout_menu, null, false)
        val imgPrivacy = findRequiredView<ImageButton>(view, R.id.img_privacy)
        val layLeanDrumLeft = findRequiredView<RelativeLayout>(view, R.id.lay_lean_drum_left)
        val imgAddCart = findRequiredView<RelativeLayout>(view, R.id.img_add_cart)
        // The logo, banner and title are not kept, but looking them up still makes a layout
        // without them fail here.
        findRequiredView<ImageView>(view, R.id.img_menu_logo)
        val imgMenuPremium = findRequiredView<ImageView>(view, R.id.img_menu_premium)
        findRequiredView<ImageView>(view, R.id.img_menu_banner)
        findRequiredView<TextView>(view, R.id.tv_menu_title)
        val imBack = findRequiredView<TextView>(view, R.id.im_back)
        val laySupport = findRequiredView<TextView>(view, R.id.lay_support)
        val laySetting = findRequiredView<TextView>(view, R.id.lay_setting)
        val tvPrivacy = findRequiredView<TextView>(view, R.id.tv_privacy)
        val laySupportUs = findRequiredView<TextView>(view, R.id.lay_support_us)
        val laySettingLeft = findRequiredView<TextView>(view, R.id.lay_setting_left)
        val tvAddCart = findRequiredView<TextView>(view, R.id.tv_add_cart)
        val tvInvite = findRequiredView<TextView>(view, R.id.tv_invite)
        // Throws ClassCastException unless the layout's root is a LinearLayout.
        return MenuBinding(
            view as LinearLayout, imgPrivacy, layLeanDrumLeft, imgAddCart, imgMenuPremium,
            imBack, laySupport, laySetting, tvPrivacy, laySupportUs, laySettingLeft, tvAddCart, tvInvite
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        HolidayUtils.applyTo(
            this
        )

        // Premium users get the custom image and everyone else gets the normal one.
        if (AdsSDK.isPremium()) {
            ImageLoader.load(
                binding.imgMenuPremium,
                R.drawable.img_object_premium_custom
            )
        } else {
            ImageLoader.load(
                binding.imgMenuPremium,
                R.drawable.img_object_premium_normal
            )
        }

        // Each listener gets this activity and a code. Codes 0 to 10 each appear once in this
        // method, so the code alone tells the views apart.
        binding.imBack.setOnClickListener(
            MenuClickListener(
                this, 0
            )
        )
        binding.laySupportUs.setOnClickListener(
            MenuClickListener(
                this, 5
            )
        )
        binding.tvInvite.setOnClickListener(
            MenuClickListener(
                this, 6
            )
        )
        binding.laySetting.setOnClickListener(
            MenuClickListener(
                this, 7
            )
        )
        binding.laySupport.setOnClickListener(
            MenuClickListener(
                this, 8
            )
        )
        binding.tvAddCart.setOnClickListener(
            MenuClickListener(
                this, 9
            )
        )
        // The privacy text uses a listener with no activity or code, unlike the privacy image,
        // which gets code 4.
        binding.tvPrivacy.setOnClickListener(
            MenuSimpleClickListener()
        )
        binding.laySettingLeft.setOnClickListener(
            MenuClickListener(
                this, 10
            )
        )
        binding.imgAddCart.setOnClickListener(
            MenuClickListener(
                this, 1
            )
        )

        // check show, hide learn drum
        val isShowLearnDrum =

            try {
                // getBoolean returns false when the key has no fetched or default value, so the
                // entry is hidden unless a value of true is set.
                FirebaseRemoteConfig.getInstance().getBoolean(
                    "is_show_learn_drum_at_menu_left"
                )
            } catch (e: Exception) {
                // If reading the config throws, for example when Firebase is not initialized, the
                // entry stays visible.
                true
            }


        if (!isShowLearnDrum) {
            binding.layLeanDrumLeft.visibility = View.GONE
        }

        // The listener is set even when the entry is hidden, but a GONE view receives no touches.
        binding.layLeanDrumLeft.setOnClickListener(
            MenuClickListener(
                this, 2
            )
        )
        binding.imgMenuPremium.setOnClickListener(
            MenuClickListener(
                this, 3
            )
        )
        binding.imgPrivacy.setOnClickListener(
            MenuClickListener(
                this, 4
            )
        )

        // Logged on every onCreate, so recreating the activity, for example on rotation, logs the
        // event again.
        AnalyticsTracker.logEvent(
            "SCREEN_SETTING",
        )
    }

    // Looks up a child of the inflated layout and fails when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        // The cast is unchecked, so a view of the wrong type fails only where the caller uses it
        // as T.
        return ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
