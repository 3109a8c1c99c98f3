package com.lorleza.learnpiano.playmusic.instrument.menu

import I1.a_2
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
import listeners.MenuClickListener
import listeners.MenuSimpleClickListener
import app.views.ViewFinder
import utils.HolidayUtils

class MenuActivity : BaseActivity2<MenuBinding>() {
    companion object {
        const val defaultPanel = 0
    }

    override fun inflateBinding(): a_2 {
        // Each lookup below throws if the layout lacks that id, so a layout change fails on
        // opening rather than on a later click.
        val view = layoutInflater.inflate(2131558444, null, false)
        val imgPrivacy = findRequiredView<ImageButton>(view, 2131362075)
        val layLeanDrumLeft = findRequiredView<RelativeLayout>(view, 2131362080)
        val imgAddCart = findRequiredView<RelativeLayout>(view, 2131362094)
        // The result is discarded; the call only requires the view to exist.
        findRequiredView<ImageView>(view, 2131362513)
        val imgMenuPremium = findRequiredView<ImageView>(view, 2131362480)
        findRequiredView<ImageView>(view, 2131362530)
        findRequiredView<TextView>(view, 2131363454)
        val imBack = findRequiredView<TextView>(view, 2131363395)
        val laySupport = findRequiredView<TextView>(view, 2131363399)
        val laySetting = findRequiredView<TextView>(view, 2131363400)
        val tvPrivacy = findRequiredView<TextView>(view, 2131363415)
        val laySupportUs = findRequiredView<TextView>(view, 2131363423)
        val laySettingLeft = findRequiredView<TextView>(view, 2131363424)
        val tvAddCart = findRequiredView<TextView>(view, 2131363428)
        val tvInvite = findRequiredView<TextView>(view, 2131363435)
        // Arguments are positional, so swapping two of the same view type still compiles but binds
        // the wrong view.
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

        // Chosen once per creation. A change in premium status shows only after the activity is
        // recreated.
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

        // Each view gets its own integer code, 0 through 10, with none reused here. tvPrivacy
        // alone uses MenuSimpleClickListener.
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
                // A key with no remote or default value returns false and hides the item.
                FirebaseRemoteConfig.getInstance().getBoolean(
                    "is_show_learn_drum_at_menu_left"
                )
            } catch (e: Exception) {
                // If the lookup throws, the item stays visible.
                true
            }


        if (!isShowLearnDrum) {
            binding.layLeanDrumLeft.visibility = View.GONE
        }

        // Still attached when hidden. A GONE view receives no clicks.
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

        // Logged on every onCreate, including recreation after a configuration change.
        AnalyticsTracker.logEvent(
            "SCREEN_SETTING",
        )
    }

    // Looks up a child of the inflated layout and fails when it is missing
    @Suppress("UNCHECKED_CAST")
    private fun <T : View> findRequiredView(root: View, id: Int): T {
        // The unchecked cast means a wrong view type throws ClassCastException at the caller. A
        // missing id throws with its resource name.
        return ViewFinder.findChildViewById(id, root) as T?
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))
    }
}
