/*
 * Shows a New Year-themed premium purchase screen. onCreate inflates its own layout, requires
 * every listed view, builds an ItemMediaBinding from some of them and loads the store's
 * subscriptions and one-time products into a one-column list. It also installs a
 * PaymentNewYearPurchaseListener on PurchaseSDK, wires four click listeners, posts a task to run
 * two seconds later and records in AppPrefs that the premium screen was shown. openUrl sends a
 * link to a browser, and onBackPressed may route to HomeActivity before closing.
 */
package com.lorleza.learnpiano.playmusic.instrument.payment

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.dispatch3.ObjectTaskRunnable
import premium.PaymentNewYearClickListener
import app.premium.PaymentNewYearPurchaseListener
import app.premium.SubscriptionSelectionItem
import app.ui.binding.ItemMediaBinding
import adapter.ItemAdapter
import app.ui.ViewActionDispatcher as LazyFactory
import com.lorleza.learnpiano.playmusic.instrument.R
import com.lorleza.learnpiano.playmusic.instrument.base.BaseActivity
import com.lorleza.learnpiano.playmusic.instrument.home.HomeActivity
import com.tech.libPurchase.PurchaseSDK
import ui.WindowSetup
import app.callback.ImageLoader
import app.prefs.AppPrefs
import com.android.billingclient.api.ProductDetails as ProductDetail
import app.views.ViewFinder

import java.util.Objects

class PaymentNewYearActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VARIANT = 0
    }

    lateinit var binding: ItemMediaBinding
    var recyclerView: RecyclerView? = null
    lateinit var adapter: ItemAdapter

    /**
     * Targets only browser apps through a main selector intent carrying the URL. If none is
     * installed, the exception is printed and a short toast is shown; other exceptions are not
     * caught.
     */
    fun openUrl(url: String) {
        try {
            val findIntent =
                Intent.makeMainSelectorActivity(Intent.ACTION_MAIN, Intent.CATEGORY_APP_BROWSER)
            findIntent.data = Uri.parse(url)
            startActivity(findIntent)
        } catch (ex: ActivityNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(this, getString(R.string.no_browser_found), Toast.LENGTH_SHORT).show()
        }
    }


    var openedFromSplash = false
    var fromLanguage = false
    /**
     * Ends as the last one-time product listed by PurchaseSDK, or null when there is none.
     */
    var lastSku: ProductDetail? = null
    /**
     * Filled in onCreate with subscriptions first and then one-time products, then copied into the
     * adapter.
     */
    val items = ArrayList<SubscriptionSelectionItem>()
    var hasSubscriptions = true
    // Set with the chosen product: true for a one-time purchase, false for a subscription.
    var isOneTime = false

    @SuppressLint("MissingInflatedId")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowSetup.apply(this)
        val root = layoutInflater.inflate(R.layout.activity_payment_newyear, null, false)

        // Every view of the layout must be present; the first missing one aborts with its resource name
        fun required(id: Int): View = ViewFinder.find(id, root)
            ?: throw NullPointerException(
                "Missing required view with ID: " + root.resources.getResourceName(id)
            )

        // Only the views stored in locals reach the binding; the others must still exist and match
        // their cast type, or onCreate throws.
        val background = required(R.id.background) as ImageView
        val btnClose = required(R.id.btn_close) as ImageView
        val btnContinue = required(R.id.btn_continue) as FrameLayout
        required(R.id.btn_no_ads) as RelativeLayout
        required(R.id.img_no_ads) as ImageView
        required(R.id.imgTop) as ImageView
        val imgTxtPremium = required(R.id.img_txt_premium) as ImageView
        required(R.id.img_unlock_all_piano_lesson) as ImageView
        required(R.id.img_unlock_all_piano_sound) as ImageView
        required(R.id.layout_scroll) as NestedScrollView
        required(R.id.layout_unlock_all_piano_lesson) as RelativeLayout
        required(R.id.layout_unlock_all_piano_sound) as RelativeLayout
        required(R.id.recycler_view) as RecyclerView
        required(R.id.tv_auto) as TextView
        required(R.id.tv_guide) as TextView
        val tvPrivacyPolicy = required(R.id.tv_privacy_policy) as TextView
        val tvTermOfService = required(R.id.tv_term_of_service) as TextView
        val viewLine = required(R.id.view_line)
        val layout = root as ConstraintLayout
        binding = ItemMediaBinding(
            layout,
            background,
            btnClose,
            btnContinue,
            imgTxtPremium,
            tvPrivacyPolicy,
            tvTermOfService,
            viewLine,
            1
        )
        setContentView(layout)
        // Found only after setContentView, within the inflated layout. GridLayoutManager with one
        // span shows one item per row.
        recyclerView = findViewById(R.id.recycler_view)
        adapter = ItemAdapter(this, this)
        recyclerView?.adapter = adapter
        recyclerView?.layoutManager = GridLayoutManager(this, 1)

        // Either flag is false unless the launching intent set it.
        openedFromSplash = intent.getBooleanExtra("EXTRA_OPEN_FROM_SPLASH", false)
        fromLanguage = intent.getBooleanExtra("EXTRA_FROM_LANGUAGE", false)

        // Overwrites PurchaseSDK's single listener, so the most recently created purchase screen
        // receives the results.
        PurchaseSDK.purchaseListener = PaymentNewYearPurchaseListener(this)

        binding.imgSecond.setOnClickListener(PaymentNewYearClickListener(this, 0))
        binding.layoutMedia.setOnClickListener(PaymentNewYearClickListener(this, 1))
        binding.tvSubtitle.setOnClickListener(PaymentNewYearClickListener(this, 2))
        binding.tvTitle.setOnClickListener(PaymentNewYearClickListener(this, 3))

        // Posts ObjectTaskRunnable(this, 29) to the main looper with a 2000 ms delay.
        Handler(Looper.getMainLooper()).postDelayed(ObjectTaskRunnable(this, 29), 2000)

        // SubscriptionSelectionItem gets false for subscriptions and true for one-time products.
        // For example, one subscription and two one-time products give [sub1, inapp1, inapp2],
        // with lastSku set to inapp2.
        for (skuDetail in PurchaseSDK.skuListSubsFromStore) {
            hasSubscriptions = true
            items.add(SubscriptionSelectionItem(skuDetail, false))
            Objects.toString(lastSku)
        }
        for (skuDetail in PurchaseSDK.skuListINAPFromStore) {
            items.add(SubscriptionSelectionItem(skuDetail, true))
            lastSku = skuDetail
        }
        // The adapter's list is cleared and refilled from items, and notifyDataSetChanged then
        // redraws all rows.
        adapter.items.clear()
        adapter.items.addAll(items)
        adapter.notifyDataSetChanged()
        ImageLoader.load(binding.imgFirst, R.drawable.bg_iap_newyear)
        ImageLoader.load(binding.imgPlay, R.drawable.ic_txt_premium_newyear)
        (lazyPurchaseManager.value as AppPrefs).setPremiumShown(true)
    }

    /**
     * Finishes in every case; when the screen was opened from the splash or language flow,
     * HomeActivity is launched first.
     */
    override fun onBackPressed() {
        if (openedFromSplash || fromLanguage) {
            startActivity(Intent(this, HomeActivity::class.java))
        }
        this@PaymentNewYearActivity.finish()
    }


    /**
     * Resolved lazily on the first value read at the end of onCreate. The result is cast to
     * AppPrefs, so it must be of that type.
     */
    val lazyPurchaseManager: Lazy<Any?> = lazy(LazyFactory(this, 25))
}
