/*
 * Hosts a prize wheel screen: it inflates the layout while checking each required view, fills the
 * wheel with eight segments and attaches the wheel's click and spin-done listeners. onCreate
 * records where the screen was opened from and clears a shared remote-config flag before the base
 * class runs. It then sets up the items and listeners, ends the screen for premium users and loads
 * three images into bound views.
 */
package com.lorleza.learnpiano.playmusic.instrument.selvafen

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.graphics.toColorInt
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.tech.libAds.AdsSDK
import com.tech.libAds.utils.Tracking
import app.ui.binding.SelvaFenBinding
import helpers.ActivityHelper
import app.core.IapProduct
import app.callback.ImageLoader
import app.selvafen.dialog.EntryPoint
import app.selvafen.dialog.NoRewardItem
import app.selvafen.dialog.PromotionItem
import app.ads.DispatchFunction
import app.deferred.DeferredValueSupplier

class SelvaFenActivity : BaseActivity2<SelvaFenBinding>() {
    /**
     * Stays UNDEFINED unless the launching intent carries an EntryPoint under "FROM_USE_CASE"; an
     * extra of any other type is ignored.
     */
    var spinValue: EntryPoint = EntryPoint.UNDEFINED

    // Inflates the layout and binds its views, failing on the first required view that is missing
    override fun inflateBinding(): ViewBinding {
        val view = layoutInflater.inflate(R.layout.activity_lucky_spin, null, false)
        // missingId is advanced to each view's ID just before that view is looked up, so when a
        // lookup returns null the exception below names the first view that could not be found.
        var missingId = R.id.background
        val background = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.background)
        if (background != null) {
            missingId = R.id.ivTitle
            val ivTitle = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.ivTitle)
            if (ivTitle != null) {
                missingId = R.id.layoutSubText
                val layoutSubText = ViewBindings.findChildViewById<FrameLayout>(view, R.id.layoutSubText)
                if (layoutSubText != null) {
                    missingId = R.id.selvaFenWheel
                    val spinWheel = ViewBindings.findChildViewById<SelvaFenWheel>(view, R.id.selvaFenWheel)
                    if (spinWheel != null) {
                        val root = view as ConstraintLayout
                        missingId = R.id.stand
                        val stand = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.stand)
                        if (stand != null) {
                            return SelvaFenBinding(root, background, ivTitle, layoutSubText, spinWheel, stand)
                        }
                    }
                }
            }
        }
        // Reached only when one of the nested lookups fails; getResourceName turns the stored ID
        // into its resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }
    /**
     * Index i of this list becomes segment i of the wheel, drawn clockwise starting at the top,
     * and is the item handed to the spin-done listener when that segment is chosen; the wheel's
     * items setter redraws it at once.
     */
    fun setupWheelItems() {
        val lightGold = "#EDCE8C".toColorInt() // gold light
        val gold = "#FADF81".toColorInt() // gold

        val white = "#FFFFFF".toColorInt()
        val whitePlus = "#EDE9AA".toColorInt()

        val brown = "#6E3736".toColorInt()

        val shadow = "#A1562B2A".toColorInt()

        val red = "#D30400".toColorInt()

        binding.spinWheel.items = listOf(
            PromotionItem("20%\nOFF", "Weekly\nPlan", 25f, white, whitePlus, brown, shadow, IapProduct.WEEKLY_20_PERCENT_OFF),
            PromotionItem("15%\nOFF", "Lifetime\nPlan", 25f, lightGold, gold, brown, shadow, IapProduct.LIFETIME_15_PERCENT_OFF),
            PromotionItem("35%\nOFF", "Weekly\nPlan", 5f, white, whitePlus, red, shadow, IapProduct.WEEKLY_35_PERCENT_OFF),
            PromotionItem("10%\nOFF", "Lifetime\nPlan", 5f, lightGold, gold, brown, shadow, IapProduct.LIFETIME_10_PERCENT_OFF),
            NoRewardItem(white, whitePlus, brown),
            PromotionItem("20%\nOFF", "Lifetime\nPlan", 10f, lightGold, gold, red, shadow, IapProduct.LIFETIME_20_PERCENT_OFF),
            PromotionItem("5%\nOFF", "Weekly\nPlan", 10f, white, whitePlus, brown, shadow, IapProduct.WEEKLY_5_PERCENT_OFF),
            PromotionItem("FREE\n3-DAY", "Premium", 10f, lightGold, gold, brown, shadow, IapProduct.FREE_TRIAL_3_DAYS)
        )
    }

    fun setupWheelListeners() {
        // Tapping the hub logs the spin click, then spins; the result dialog opens
        // when the spin finishes.
        binding.spinWheel.setOnSpinDoneListener { DispatchFunction(this, 9).invoke(it) }
        binding.spinWheel.setOnSpinClickListener { DeferredValueSupplier(11).invoke() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate, so spinValue is already set when the base class runs; a
        // missing extra keeps the default.
        intent.getSerializableExtra("FROM_USE_CASE")?.let { (it as? EntryPoint)?.let { spinValue = it } }
        ActivityHelper.remoteConfigReady = false
        super.onCreate(savedInstanceState)
        setupWheelItems()
        setupWheelListeners()

        // finish() does not return from this method, so the image loads below still run for
        // premium users.
        if (AdsSDK.isPremium()) {
            finish()
        }
        ImageLoader.load(binding.btnBack,R.drawable.img_bg_lucky_spin)
        ImageLoader.load(binding.btnNext,R.drawable.img_text_lucky_spin)
        ImageLoader.load(binding.btnSpin,R.drawable.img_spin_wheel_stand)
    }

    override fun handleBackPressed() {
        finish()
        Tracking.logEvent("screen_lucky_spin_pho_back")
    }

    companion object {
        /** The wheel's first position. */
        const val defaultPosition = 0
    }
}
