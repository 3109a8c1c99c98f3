/*
 * Shows a paywall with three plans (lifetime, weekly and remove ads), fills in their store prices
 * and starts a store purchase for the chosen plan. Other screens open it through navigateFrom. Its
 * intent extras set the preselected plan and the tracking placements, which sourceScreen and
 * iapPosition read lazily. In onCreate a remote-config theme name may first hand off to a seasonal
 * variant. After that, prices come from the PurchaseSDK product lists through findProductDetails.
 * The productType field holds the selection: taps change it, updatePlanSelection redraws the cards
 * from it, the purchase button reads it, and it survives recreation through the saved instance
 * state.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment

import app.ads.DispatchFunction

import app.prefs.AppPrefs as PreferenceStore

import app.premium.PurchaseType as ProductType
import app.premium.PaymentPurchaseListener as PurchaseListener

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.lifecycle.lifecycleScope

import com.android.billingclient.api.ProductDetails
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity2
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.tech.libPurchase.PurchaseSDK

import app.analytics.AnalyticsTracker

import premium.HolidayUtils
import premium.SkuId

import databinding.PaymentBinding

import kotlinx.coroutines.launch

open class PaymentActivity : BaseActivity2<PaymentBinding>() {

    private var openFromSplash: Boolean = false
    private var fromLanguage: Boolean = false
    private var autoShowPopUp: Boolean = false
    /**
     * Current selection. It is LIFETIME unless the intent or saved state names another plan, and
     * every card tap overwrites it.
     */
    internal var productType: ProductType = ProductType.LIFETIME

    // Where the screen was opened from, as the opening screen put it in the intent; read by the
    // purchase tracking.
    internal val sourceScreen: Lazy<String> =
        lazy { intent.getStringExtra("KEY_TRACKING_SOURCE_SCREEN").orEmpty() }
    /**
     * Read from the intent on first access; it is empty when the opener set no placement.
     */
    internal val iapPosition: Lazy<String> =
        lazy { intent.getStringExtra("KEY_TRACKING_IAP_POSITION").orEmpty() }

    companion object {

        /**
         * Index of the first subscription offer, also used as the default selected position.
         */
        private const val INITIAL_INDEX = 0

        /** The offer selected first: the first one. */
        const val defaultPosition = INITIAL_INDEX

        /**
         * Opens the payment screen on [purchaseType], with the placements its purchase tracking
         * reads; [callbackParam] sees the intent before it starts.
         */
        fun navigateFrom(activity: Activity, callbackParam: (Intent) -> Any?, adsPlacementId: String, appPlacement: String, purchaseType: ProductType) {
            // The plan is stored by enum name and read back with valueOf in onCreate, so it must
            // stay a valid ProductType name.
            val intent = Intent(activity, PaymentActivity::class.java)
                .putExtra("KEY_TRACKING_SOURCE_SCREEN", adsPlacementId)
                .putExtra("KEY_TRACKING_IAP_POSITION", appPlacement)
                .putExtra("KEY_PRODUCT_TYPE", purchaseType.name)
            // Lets the caller add further extras before launch; onCreate also reads the splash,
            // language and auto-purchase flags. The callback's return value is ignored.
            callbackParam(intent)
            activity.startActivity(intent)
        }

        /**
         * Looks up store details for a plan in the SDK's subscription or one-time product lists,
         * and returns null when the matching product id is not loaded. The weekly plan picks a
         * different SKU while a holiday is active: holiday on gives WEEKLY_6_99, holiday off gives
         * WEEKLY_0_PERCENT_NO_TRIAL.
         */
        internal fun findProductDetails(type: ProductType): ProductDetails? {
            return when (type) {
                ProductType.WEEKLY -> {
                    val targetId = if (HolidayUtils.isHolidayActive()) {
                        SkuId.WEEKLY_6_99.id
                    } else {
                        SkuId.WEEKLY_0_PERCENT_NO_TRIAL.id
                    }
                    PurchaseSDK.skuListSubsFromStore.find { it.productId == targetId }
                }
                ProductType.LIFETIME -> {
                    PurchaseSDK.skuListINAPFromStore.find { it.productId == SkuId.LIFETIME_18_99.id }
                }
                ProductType.REMOVE_AD -> {
                    PurchaseSDK.skuListINAPFromStore.find { it.productId == SkuId.PIANO_REMOVE_ADS_9_99.id }
                }
            }
        }
    }

    override fun inflateBinding(): PaymentBinding = PaymentBinding.inflate(layoutInflater)

    /**
     * When the screen came from the splash or language flow, it opens HomeActivity first; it
     * finishes in every case.
     */
    override fun onBackPressed() {
        if (openFromSplash || fromLanguage) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        window.statusBarColor = Color.TRANSPARENT

        // Check if we should show a themed payment activity; falls back to the Christmas theme on error
        val eventThemeName = try {
            FirebaseRemoteConfig.getInstance().getString("event_theme_name_for_iap")
        } catch (e: Exception) {
            e.printStackTrace()
            "christmas"
        }
        // finish() does not return from onCreate, so the setup below still runs on this instance
        // after a redirect. Any other theme name keeps this screen.
        when (eventThemeName) {
            "christmas" -> {
                // Redirect to Christmas theme activity
                finish()
                startActivity(Intent(this, PaymentChristmasActivity::class.java))
            }

            "newyear" -> {
                // Redirect to New Year theme activity
                finish()
                startActivity(Intent(this, PaymentNewYearActivity::class.java))
            }
        }

        // UI version 1 logs the screen under a separate name; every other value logs the default
        // one.
        val version = PreferenceStore.getInstance(this).getUiVersion()
        if (version == 1) {
            AnalyticsTracker.logScreen("SCREEN_PREMIUM_FO")
        } else {
            AnalyticsTracker.logScreen("SCREEN_PREMIUM")
        }
        AnalyticsTracker.track("iap_show") { DispatchFunction(this@PaymentActivity, 12)(this) }

        openFromSplash = intent.getBooleanExtra("EXTRA_OPEN_FROM_SPLASH", false)
        fromLanguage = intent.getBooleanExtra("EXTRA_FROM_LANGUAGE", false)
        val productTypeString = intent.getStringExtra("KEY_PRODUCT_TYPE")
        if (productTypeString != null) {
            // valueOf throws for a name that is not a ProductType entry; a missing extra keeps the
            // default plan.
            productType = ProductType.valueOf(productTypeString)
        }
        // Assigns a listener built with this activity to the shared SDK property, replacing
        // whatever was set before.
        PurchaseSDK.purchaseListener =
            PurchaseListener(this)

        binding.tvClose.setOnClickListener {
            finish()
        }

        binding.tvTerms.setOnClickListener {
            openUrlInBrowser("https://docs.example/app/terms")
        }

        // Update prices from SDK
        lifecycleScope.launch {
            // Get the product details found by their type, which is not order-dependent
            val productDetailsOneTime = findProductDetails(ProductType.LIFETIME)
            val productDetailWeekly = findProductDetails(ProductType.WEEKLY)
            val productDetailRemoveAd = findProductDetails(ProductType.REMOVE_AD)

            // Set prices for each card
            binding.tvPriceLifetime.text = PurchaseSDK.getPrice(productDetailsOneTime)
            // Applies the same weekly-price rule as the direct assignment further down; a failed
            // lookup leaves the text empty.
            binding.tvPriceWeekly.text = productDetailWeekly?.subscriptionOfferDetails?.let {
                try {
                    val pricingPhase = it[INITIAL_INDEX].pricingPhases
                    if (pricingPhase.pricingPhaseList[0].priceAmountMicros > 0) {
                        pricingPhase.pricingPhaseList[0].formattedPrice
                    } else {
                        pricingPhase.pricingPhaseList[1].formattedPrice
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }.orEmpty()
            binding.tvPriceRemoveAd.text = PurchaseSDK.getPrice(productDetailRemoveAd)
        }

        val productDetailsOneTime = findProductDetails(ProductType.LIFETIME)
        val productDetailWeekly = findProductDetails(ProductType.WEEKLY)
        val productDetailRemoveAd = findProductDetails(ProductType.REMOVE_AD)

        binding.tvPriceLifetime.text = PurchaseSDK.getPrice(productDetailsOneTime)
        // Weekly price: first pricing phase, or the second one when the first is free
        binding.tvPriceWeekly.text = productDetailWeekly?.subscriptionOfferDetails?.let {
            // Example: a trial whose first phase costs 0 micros shows the second phase's price. A
            // list with a single free phase throws on index 1, and the catch shows an empty
            // string. A missing product or offer list also ends empty through orEmpty.
            try {
                val pricingPhase = it[INITIAL_INDEX].pricingPhases
                if (pricingPhase.pricingPhaseList[0].priceAmountMicros > 0) {
                    pricingPhase.pricingPhaseList[0].formattedPrice
                } else {
                    pricingPhase.pricingPhaseList[1].formattedPrice
                }
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        }.orEmpty()
        binding.tvPriceRemoveAd.text = PurchaseSDK.getPrice(productDetailRemoveAd)

        // Marks the card of the plan taken from the intent before any tap.
        updatePlanSelection(productType)

        binding.layoutLifetime.setOnClickListener {
            productType = ProductType.LIFETIME
            updatePlanSelection(productType)
        }
        binding.layoutWeekly.setOnClickListener {
            productType = ProductType.WEEKLY
            updatePlanSelection(productType)
        }
        binding.layoutRemoveAd.setOnClickListener {
            productType = ProductType.REMOVE_AD
            updatePlanSelection(productType)
        }

        // Looks up the details at click time, so the purchase follows the latest selection; the
        // result is null when the product is not in the store list.
        binding.btnPurchase.setOnClickListener {
            // Find the details of the currently selected product
            val productDetailToPurchase =
                findProductDetails(productType)
            PurchaseSDK.purchase(
                this@PaymentActivity,
                productDetails = productDetailToPurchase
            )
        }

        // A saved value wins over the intent. A recreated activity whose earlier pass already
        // cleared the flag therefore does not open the purchase flow again.
        autoShowPopUp =
            if (savedInstanceState != null && savedInstanceState.containsKey("KEY_AUTO_SHOW_POP_UP_PAYMENT")) {
                savedInstanceState.getBoolean("KEY_AUTO_SHOW_POP_UP_PAYMENT")
            } else {
                intent.getBooleanExtra("KEY_AUTO_SHOW_POP_UP_PAYMENT", false)
            }
        if (autoShowPopUp) {
            // Cleared right after launching, so onSaveInstanceState stores false.
            PurchaseSDK.purchase(this, findProductDetails(productType))
            autoShowPopUp = false
        }
    }


    /**
     * Runs after onCreate, so it re-applies the saved plan and redraws the cards over the intent's
     * choice.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        // Retrieve the saved product type
        savedInstanceState.getString("PRODUCT_TYPE")?.let {
            productType = ProductType.valueOf(it)
            updatePlanSelection(productType)
        }
        autoShowPopUp = savedInstanceState.getBoolean("KEY_AUTO_SHOW_POP_UP_PAYMENT")
    }

    /**
     * The keys written here are the ones onCreate and onRestoreInstanceState read back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Save the current product type
        outState.putString("PRODUCT_TYPE", productType.name)
        outState.putBoolean("KEY_AUTO_SHOW_POP_UP_PAYMENT", autoShowPopUp)
    }

    /**
     * Converts the ProductType enum to a string key for analytics.
     */
    internal fun productName(): String {
        // Reads the live selection, so the key follows the last tapped card.
        return when (productType) {
            ProductType.WEEKLY -> "weekly"
            ProductType.LIFETIME -> "lifetime"
            ProductType.REMOVE_AD -> "remove_ad"
        }
    }

    /**
     * Asks the system for the default browser app's main activity, with the URL as data. When no
     * browser exists, it shows a toast instead.
     */
    internal fun openUrlInBrowser(url: String) {
        try {
            val intent = Intent.makeMainSelectorActivity(
                Intent.ACTION_MAIN,
                Intent.CATEGORY_APP_BROWSER
            )
            intent.data = Uri.parse(url)
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
            Toast.makeText(
                this,
                getString(R.string.error_no_app_to_open_this_link),
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Exactly one of the three cards is left selected for any plan.
     */
    internal fun updatePlanSelection(selectedType: ProductType) {
        // Select the card of the chosen plan
        when (selectedType) {
            ProductType.LIFETIME -> {
                binding.layoutLifetime.isSelected = true
                binding.layoutRemoveAd.isSelected = false
                binding.layoutWeekly.isSelected = false
            }
            ProductType.REMOVE_AD -> {
                binding.layoutLifetime.isSelected = false
                binding.layoutRemoveAd.isSelected = true
                binding.layoutWeekly.isSelected = false
            }
            ProductType.WEEKLY -> {
                binding.layoutLifetime.isSelected = false
                binding.layoutRemoveAd.isSelected = false
                binding.layoutWeekly.isSelected = true
            }
        }

        // Show holiday SALE banner only when holiday is active AND weekly is the current product type
        if (HolidayUtils.isHolidayActive() && productType == ProductType.WEEKLY) {
            binding.tvSale.visibility = View.VISIBLE
        } else {
            binding.tvSale.visibility = View.GONE
        }
    }
}
