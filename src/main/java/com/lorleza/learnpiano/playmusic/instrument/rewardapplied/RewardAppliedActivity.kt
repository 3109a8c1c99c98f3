/*
 * Shows a reward screen for a promotion item that arrives as JSON in the launching intent, and
 * prices the item's in-app product. onCreate decodes the item before super.onCreate, then wires
 * click handlers and points PurchaseSDK's purchase callbacks at this activity, then fills the
 * texts in bindPromotion. bindPromotion reads the store price through findSkuDetails and
 * PurchaseSDK's product lists. It chooses between a free-trial layout and a discounted-price
 * layout from the product type. The back action closes the screen and logs a tracking event.
 */
package com.lorleza.learnpiano.playmusic.instrument.rewardapplied

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.Toast
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.android.billingclient.api.ProductDetails as ProductDetail
import binding.ActivityRewardAppliedBinding
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.tech.libAds.utils.Tracking
import com.tech.libPurchase.PurchaseSDK
import gradient.GradientRunnable
import app.core.IapProduct
import iap.ProductType
import listeners.ActivityCallback
import listeners.PlayPianoSubscreen
import app.selvafen.dialog.PromotionItem
import app.selvafen.dialog.SpinItemTypes
import app.viewbinding.ViewBinder

class RewardAppliedActivity : BaseActivity2<ActivityRewardAppliedBinding>() {

    companion object {
        /**
         * The SpinItemTypes subtype registry is added as a type adapter factory, so the
         * PromotionItem parsing in onCreate goes through it; JvmField exposes this one instance as
         * a static field.
         */
        @JvmField
        val gson: Gson = GsonBuilder()
            .registerTypeAdapterFactory(SpinItemTypes.subtypeRegistry)
            .create()

        /**
         * LIFETIME products are searched in the in-app list, and WEEKLY and TRIAL_WEEKLY in the
         * subscription list. It returns the first entry whose productId matches, or null when none
         * does, which includes an empty list.
         */
        @JvmStatic
        fun findSkuDetails(iapProduct: IapProduct): ProductDetail? {
            val id = iapProduct.productId
            // Used as an expression, this when must cover every ProductType with no else, so a new
            // product type needs a branch here and in bindPromotion.
            return when (iapProduct.productType) {
                ProductType.LIFETIME -> PurchaseSDK.skuListINAPFromStore.firstOrNull { it.productId == id }
                ProductType.WEEKLY, ProductType.TRIAL_WEEKLY ->
                    PurchaseSDK.skuListSubsFromStore.firstOrNull { it.productId == id }
            }
        }
    }

    /**
     * Assigned in onCreate from the intent JSON; reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var promotionItem: PromotionItem

    /**
     * Inflates without a parent and checks each required child in a fixed order. The first one
     * missing leaves the run block, and the method throws naming that view's resource.
     */
    override fun inflateBinding(): ActivityRewardAppliedBinding {
        val view = layoutInflater.inflate(R.layout.activity_reward_applied, null, false)
        // Id of the view looked up last; named in the error when that view is missing
        var id = R.id.btnContinue
        run {
            // return@run exits only the run block, so control reaches the throw below while id
            // still holds the view that was not found.
            val btnContinue = ViewBinder.findChildViewById(R.id.btnContinue, view) as FrameLayout? ?: return@run
            id = R.id.btnSkipAndCloseReward
            val btnSkipAndCloseReward =
                ViewBinder.findChildViewById(R.id.btnSkipAndCloseReward, view) as AppCompatTextView? ?: return@run
            id = R.id.itemProduct
            // Some views are only checked for presence and are not passed to ActivityRewardAppliedBinding.
            ViewBinder.findChildViewById(R.id.itemProduct, view) as ConstraintLayout? ?: return@run
            id = R.id.ivTitle
            ViewBinder.findChildViewById(R.id.ivTitle, view) as AppCompatImageView? ?: return@run
            id = R.id.layout_no_ads
            ViewBinder.findChildViewById(R.id.layout_no_ads, view) as LinearLayout? ?: return@run
            id = R.id.layoutProdCeilingPrice
            val layoutProdCeilingPrice =
                ViewBinder.findChildViewById(R.id.layoutProdCeilingPrice, view) as FrameLayout? ?: return@run
            id = R.id.layout_unlock_all_piano_lesson
            ViewBinder.findChildViewById(R.id.layout_unlock_all_piano_lesson, view) as LinearLayout? ?: return@run
            id = R.id.layout_unlock_all_piano_sound
            ViewBinder.findChildViewById(R.id.layout_unlock_all_piano_sound, view) as LinearLayout? ?: return@run
            // The root is cast directly, so a root of another type throws ClassCastException
            // rather than the missing-view error.
            val main = view as ConstraintLayout
            id = R.id.tv02
            ViewBinder.findChildViewById(R.id.tv02, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_auto
            ViewBinder.findChildViewById(R.id.tv_auto, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_privacy_policy
            val tvPrivacyPolicy =
                ViewBinder.findChildViewById(R.id.tv_privacy_policy, view) as AppCompatTextView? ?: return@run
            id = R.id.tvProdCeilingPrice
            val tvProdCeilingPrice =
                ViewBinder.findChildViewById(R.id.tvProdCeilingPrice, view) as AppCompatTextView? ?: return@run
            id = R.id.tvProdCeilingPriceFreeTrial
            val tvProdCeilingPriceFreeTrial =
                ViewBinder.findChildViewById(R.id.tvProdCeilingPriceFreeTrial, view) as AppCompatTextView?
                    ?: return@run
            id = R.id.tvProdPricePerPlan
            val tvProdPricePerPlan =
                ViewBinder.findChildViewById(R.id.tvProdPricePerPlan, view) as AppCompatTextView? ?: return@run
            id = R.id.tvProductPercentOff
            val tvProductPercentOff =
                ViewBinder.findChildViewById(R.id.tvProductPercentOff, view) as AppCompatTextView? ?: return@run
            id = R.id.tvReward
            val tvReward = ViewBinder.findChildViewById(R.id.tvReward, view) as AppCompatTextView? ?: return@run
            id = R.id.tv_term_of_service
            val tvTermOfService =
                ViewBinder.findChildViewById(R.id.tv_term_of_service, view) as AppCompatTextView? ?: return@run
            id = R.id.vLineThroughCeilingPrice
            // Looked up as a plain View with no cast, so any view type is accepted.
            val vLineThroughCeilingPrice =
                ViewBinder.findChildViewById(R.id.vLineThroughCeilingPrice, view) ?: return@run
            id = R.id.view_line
            val viewLine = ViewBinder.findChildViewById(R.id.view_line, view) ?: return@run
            // Arguments are positional and must follow the binding constructor's parameter order.
            return ActivityRewardAppliedBinding(
                main, btnContinue, btnSkipAndCloseReward, layoutProdCeilingPrice, tvPrivacyPolicy,
                tvProdCeilingPrice, tvProdCeilingPriceFreeTrial, tvProdPricePerPlan, tvProductPercentOff,
                tvReward, tvTermOfService, vLineThroughCeilingPrice, viewLine
            )
        }
        // getResourceName gives the package:type/entry form, so the message names the layout id
        // rather than a raw integer.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // If the extra is absent, fromJson returns null, and assigning that to the non-null
        // property fails here.
        val itemJson = intent.getStringExtra("KEY_LUCKY_SPIN_ITEM_JSON")
        promotionItem = gson.fromJson(itemJson, PromotionItem::class.java)
        // The item is decoded first, so it is already set when super.onCreate runs.
        super.onCreate(savedInstanceState)
        setupListeners()
        bindPromotion()
    }

    fun setupListeners() {
        // Replaces whatever listener PurchaseSDK held, so purchase results reach the most recently
        // created instance of this screen.
        PurchaseSDK.purchaseListener = PlayPianoSubscreen(this)
        // All four clicks share ActivityCallback and are told apart only by the integers 0 to 3.
        binding.btnContinue.setOnClickListener(ActivityCallback(this, 0))
        binding.btnSkipAndCloseReward.setOnClickListener(ActivityCallback(this, 1))
        binding.tvPrivacyPolicy.setOnClickListener(ActivityCallback(this, 2))
        binding.tvTermOfService.setOnClickListener(ActivityCallback(this, 3))
    }

    fun bindPromotion() {
        // Newlines become spaces, the text is lowercased and its first character uppercased, e.g.
        // "SPECIAL\nOFFER" becomes "Special offer"; the description is only lowercased.
        val promotionName = promotionItem.promotionName.replace("\n", " ")
            .lowercase()
            .replaceFirstChar { it.uppercase() }
        val promotionDescription = promotionItem.description.replace("\n", " ").lowercase()

        val priceText: String
        val priceUnitPeriodText: String
        // priceText is a fixed label per type, not the store price. It is shown as the ceiling
        // price or in the trial follow-up text, while the store price appears only in the
        // non-trial plan line.
        when (promotionItem.productIap.productType) {
            ProductType.LIFETIME -> {
                priceText = "$17.59"
                priceUnitPeriodText = "lifetime"
            }
            ProductType.WEEKLY -> {
                priceText = "$6.29"
                priceUnitPeriodText = "weekly"
            }
            ProductType.TRIAL_WEEKLY -> {
                priceText = "$6.29"
                priceUnitPeriodText = "weekly"
            }
        }
        val skuDetails = findSkuDetails(promotionItem.productIap)
        val priceFromStoreIap = PurchaseSDK.getPrice(skuDetails)
        // Example: a trial named "Free trial" with description "3 days" reads "Free trial 3 days.
        // Then $6.29/weekly"; otherwise "Special offer" with "first week" reads "Enjoy Special
        // offer on the first week".
        binding.tvReward.text = if (promotionItem.productIap.productType == ProductType.TRIAL_WEEKLY) {
            "$promotionName $promotionDescription. Then $priceText/$priceUnitPeriodText"
        } else {
            "Enjoy ${promotionName} on the ${promotionDescription}"
        }

        // Trials repeat the promotion text here; other types show the store price per period, e.g.
        // "<store price>/lifetime".
        binding.tvProdPricePerPlan.text =
            if (promotionItem.productIap.productType == ProductType.TRIAL_WEEKLY) "$promotionName $promotionDescription"
            else "$priceFromStoreIap/$priceUnitPeriodText"

        // The seven colors pair one-to-one with the seven positions, so both arrays must keep the
        // same length.
        val colors =
            intArrayOf(Color.parseColor("#FFDA74"), Color.parseColor("#FFF6C0"), Color.parseColor("#FFE484"),
                Color.parseColor("#FFF6C0"), Color.parseColor("#FFF6C0"), Color.parseColor("#FFF6C0"),
                Color.parseColor("#FFFDC4"))
        val positions = floatArrayOf(0f, 0.2f, 0.4f, 0.5f, 0.6f, 0.9f, 1f)
        // Posted, so the gradient is applied on a later pass of the view's UI queue, after the
        // text set above.
        binding.tvProdPricePerPlan.post(GradientRunnable(binding.tvProdPricePerPlan, colors, 6, positions))

        val percentOff = promotionItem.productIap.percentOff
        // The badge is hidden when there is no percentage or for trials; a percentOff of 40 shows
        // "Save 40%".
        if (percentOff == null || promotionItem.productIap.productType == ProductType.TRIAL_WEEKLY) {
            binding.tvProductPercentOff.visibility = View.GONE
        } else {
            binding.tvProductPercentOff.visibility = View.VISIBLE
            binding.tvProductPercentOff.text = "Save $percentOff%"
        }

        // Trials show only the free-trial follow-up line. Other types show the fixed priceText in
        // tvProdCeilingPrice together with vLineThroughCeilingPrice.
        if (promotionItem.productIap.productType == ProductType.TRIAL_WEEKLY) {
            binding.vLineThroughCeilingPrice.visibility = View.GONE
            binding.tvProdCeilingPriceFreeTrial.visibility = View.VISIBLE
            binding.tvProdCeilingPrice.visibility = View.GONE

            binding.tvProdCeilingPriceFreeTrial.text = "Then $priceText/$priceUnitPeriodText. Cancel anytime"
        } else {
            binding.vLineThroughCeilingPrice.visibility = View.VISIBLE
            binding.tvProdCeilingPriceFreeTrial.visibility = View.GONE
            binding.tvProdCeilingPrice.visibility = View.VISIBLE
            binding.tvProdCeilingPrice.text = priceText
        }
    }

    fun openUrlInBrowser(url: String) {
        try {
            // The selector intent targets the device's browser category app, with the URL set as
            // its data.
            val intent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_BROWSER
            ).apply {
                data = Uri.parse(url)
            }
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(this, getString(R.string.no_browser_found), Toast.LENGTH_SHORT).show()
        }
    }

    override fun handleBackPressed() {
        // finish only schedules closing, so the tracking event is still logged after it.
        finish()
        Tracking.logEvent("screen_reward_applied_pho_back")
    }
}
