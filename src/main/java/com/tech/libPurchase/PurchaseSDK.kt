/*
 * Wraps the Play Billing client in a single shared object that loads product details, launches
 * purchase flows and keeps a premium flag in step with what the user owns. init stores the
 * configured subscription and in-app ids, restores the cached premium flag from MMKV and connects.
 * When setup finishes it verifies current purchases and, on OK, loads product details into the
 * store lists and maps. Purchase updates and verification queries feed listPurchased, and the
 * premium result is written to the in-memory flag, MMKV and AdsSDK together. Callback-based
 * billing calls are bridged into coroutines with suspendCancellableCoroutine, and purchase flows
 * only start after product loading has succeeded.
 */
package com.tech.libPurchase

import android.app.Activity
import android.widget.Toast

import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.AcknowledgePurchaseResponseListener
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingFlowParams.ProductDetailsParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ConsumeResponseListener
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.ProductDetailsResponseListener
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchaseHistoryResponseListener
import com.android.billingclient.api.PurchasesResponseListener
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryProductDetailsParams.Product
import com.android.billingclient.api.QueryPurchaseHistoryParams
import com.android.billingclient.api.QueryPurchasesParams
import com.google.common.collect.ImmutableList
import com.google.firebase.analytics.ktx.analytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.ktx.Firebase
import com.tech.libAds.AdsSDK
import com.tencent.mmkv.MMKV

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

import org.json.JSONObject

/**
 * Every field is process-wide, so all callers share the same lists, maps and premium flag.
 */
object PurchaseSDK {
    /**
     * Built once by requireBillingClient. consumePurchase, handlePurchase and the flow launchers
     * read it directly, so init must have run first or the lateinit access throws.
     */
    private lateinit var billingClient: BillingClient

    /**
     * Receives each purchase reported through the update listener, plus user cancellations; while
     * null, these events are dropped.
     */
    var purchaseListener: PurchaseListener? = null

    /**
     * MMKV key for the persisted premium flag, read in init so AdsSDK gets a value before the
     * store answers.
     */
    private const val keyPremium = "key.premium"

    /**
     * Configured product ids, replaced on each init; an empty list makes the matching verify and
     * query calls finish without contacting the store.
     */
    private val listSubsIds = mutableListOf<String>()
    private val listInAppIds = mutableListOf<String>()

    /**
     * Replaced on each details response; handlePurchase searches both lists to match a purchase to
     * its product.
     */
    val skuListINAPFromStore: MutableList<ProductDetails> = mutableListOf()
    val skuListSubsFromStore: MutableList<ProductDetails> = mutableListOf()

    /**
     * True only after both product queries have resumed with true; purchaseProduct and
     * subscribeProduct refuse to launch while it is false.
     */
    private var isQueryProductComplete: Boolean = false

    /**
     * Keyed by product id; each response overwrites entries with the same id, and nothing here
     * clears the maps.
     */
    private val skuDetailsINAPMap = mutableMapOf<String, ProductDetails>()
    private val skuDetailsSubsMap = mutableMapOf<String, ProductDetails>()

    /**
     * Insertion-ordered set filled by the update listener and both verify queries; add and remove
     * match by Purchase equality.
     */
    val listPurchased: MutableSet<Purchase> = mutableSetOf()

    private var isPurchased: Boolean = false

    /**
     * Attached to the client when it is built. An OK result with a non-null list hands each
     * purchase to handlePurchase, a user cancel goes to purchaseListener, and every other response
     * code is ignored.
     */
    private val purchasesUpdatedListener =
        PurchasesUpdatedListener { billingResult, listPurchases ->
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK && listPurchases != null) {
                for (purchase in listPurchases) {
                    handlePurchase(purchase)
                }
            } else if (billingResult.responseCode == BillingClient.BillingResponseCode.USER_CANCELED) {
                purchaseListener?.onUserCancelBilling()
            }
        }

    /**
     * The answer to a purchase acknowledgement (also a timed-out one): only logged.
     */
    @JvmStatic
    fun logPurchaseResult(result: BillingResult) {
        android.util.Log.d("PurchaseSDK", "acknowledge: ${result.responseCode} ${result.debugMessage}")
    }

    /**
     * Asks the store to consume the purchase; on OK it reruns verifyPurchased so the premium flag
     * reflects the item no longer being owned. Exceptions, including an uninitialised client, are
     * only printed.
     */
    private fun consumePurchase(purchase: Purchase) {
        try {
            val consumeParams =
                ConsumeParams.newBuilder()
                    .setPurchaseToken(purchase.purchaseToken).build()
            val onConsumeListener =
                ConsumeResponseListener { billingResult, _ ->
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) verifyPurchased()
                }
            billingClient.consumeAsync(consumeParams, onConsumeListener)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Uses the one-time offer's formatted price; missing details or a missing one-time offer both
     * give an empty string.
     */
    private fun getPriceInApp(details: ProductDetails?): String {
        return if (details == null) "" else (details.oneTimePurchaseOfferDetails?.formattedPrice
            ?: "")
    }

    /**
     * Returns the first pricing phase of the first offer, so if that offer starts with a trial
     * phase, the trial's price is returned. An empty offer or phase list throws an index error,
     * which is caught and gives "".
     */
    private fun getPriceSub(details: ProductDetails?): String {
        return if (details == null) "" else {
            if (details.subscriptionOfferDetails == null) {
                ""
            } else {
                try {
                    details.subscriptionOfferDetails!![0].pricingPhases.pricingPhaseList[0].formattedPrice
                } catch (e: Exception) {
                    e.printStackTrace()
                    ""
                }
            }
        }
    }

    /**
     * Writes the flag to memory, AdsSDK and MMKV, so the cached value read by the next init
     * matches what ads were told.
     */
    private fun setAppPremium(purchase: Boolean) {
        isPurchased = purchase
        AdsSDK.setPremiumApp(isPurchased)
        MMKV.defaultMMKV().putBoolean(keyPremium, isPurchased)
    }

    /**
     * Chooses the pricing path by product type: SUBS reads subscription phases, and anything else
     * reads the one-time offer.
     */
    fun getPrice(productDetails: ProductDetails?): String {
        return if (productDetails == null) "" else try {
            if (productDetails.productType == BillingClient.ProductType.SUBS) this.getPriceSub(
                productDetails
            ) else this.getPriceInApp(productDetails)
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Returns the first purchase, in insertion order, whose product ids include this product's id;
     * null when the details are null or nothing matches.
     */
    fun getPurchased(productDetails: ProductDetails?): Purchase? {
        if (productDetails == null) return null
        for (purchase in listPurchased) {
            if (purchase.products.contains(productDetails.productId)) {
                return purchase
            }
        }
        return null
    }

    /**
     * Reloads the id lists and connects. It may be called again, because the client is only built
     * once and later calls reuse it.
     */
    internal fun init(listSUBSIds: List<String>, listINAPPIds: List<String>) {
        // Restoring the cached flag before connecting lets ads be configured right away, even
        // offline.
        isPurchased = MMKV.defaultMMKV().getBoolean(keyPremium, false)
        AdsSDK.setPremiumApp(isPurchased)
        listSubsIds.clear()
        listSubsIds.addAll(listSUBSIds)
        listInAppIds.clear()
        listInAppIds.addAll(listINAPPIds)

        // A disconnect is ignored and the connection is not retried. verifyPurchased runs whatever
        // the setup result is, but product details load only on OK.
        requireBillingClient().startConnection(object : BillingClientStateListener {
            override fun onBillingServiceDisconnected() {}

            override fun onBillingSetupFinished(result: BillingResult) {
                verifyPurchased()
                if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                    queryProductsFromStore()
                }
            }
        })
    }

    /**
     * Gathers the product ids of every purchase in listPurchased and checks this product's id
     * among them; null details give false.
     */
    fun isPurchased(productDetails: ProductDetails?): Boolean {
        return if (productDetails == null) false else {
            val list: MutableList<String> = mutableListOf()
            for (purchase in listPurchased) {
                list.addAll(purchase.products)
            }
            list.contains(productDetails.productId)
        }
    }

    /**
     * Notifies the listener and then, for completed purchases, records ownership, sets premium and
     * acknowledges. Other states remove the purchase from listPurchased.
     */
    private fun handlePurchase(purchase: Purchase) {
        // The listener is told only when an order id is present. Its details argument is null if
        // the product id is missing from the JSON or the product lists are not loaded yet.
        if (!purchase.orderId.isNullOrEmpty()) {
            try {
                val jsonObject = JSONObject(purchase.originalJson)
                var productDetails: ProductDetails? = null
                if (jsonObject.has("productId")) {
                    val productId = jsonObject.getString("productId")
                    // The + builds a new list with in-app details first, so if the same id appears
                    // in both lists, the in-app entry is matched.
                    for (product in skuListINAPFromStore + skuListSubsFromStore) {
                        if (product.productId == productId) {
                            productDetails = product
                            break
                        }
                    }
                }
                purchaseListener?.onProductPurchased(productDetails, purchase)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
                // A JSON parsing failure is also sent to Crashlytics; the state handling below
                // still runs.
                FirebaseCrashlytics.getInstance().recordException(e)
            }
        }
        // Sets the same three places as setAppPremium(true), inline.
        if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED) {
            listPurchased.add(purchase)
            isPurchased = true
            MMKV.defaultMMKV().putBoolean(keyPremium, true)
            AdsSDK.setPremiumApp(true)
            val acknowledgePurchaseParams =
                AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken)
                    .build()
            // Only unacknowledged purchases are sent; the answer goes to logPurchaseResult.
            if (!purchase.isAcknowledged) {
                billingClient.acknowledgePurchase(
                    acknowledgePurchaseParams,
                    AcknowledgePurchaseResponseListener { logPurchaseResult(it) }
                )
            }
        } else {
            // Any state other than PURCHASED, such as pending, drops a matching entry so
            // isPurchased and getPurchased stop reporting it.
            listPurchased.remove(purchase)
        }
    }

    /**
     * Null details are a no-op; the product type decides which flow builder is used.
     */
    fun purchase(activity: Activity, productDetails: ProductDetails?) {
        if (productDetails == null) {
            return
        }
        if (productDetails.productType == BillingClient.ProductType.SUBS) {
            subscribeProduct(activity, productDetails)
        } else {
            purchaseProduct(activity, productDetails)
        }
    }

    private fun purchaseProduct(activity: Activity, product: ProductDetails) {
        // Returns silently until product loading has completed and at least one in-app product was
        // returned.
        if (!isQueryProductComplete || skuListINAPFromStore.isEmpty()) {
            return
        }
        // Each flow carries exactly one product.
        val productList: ImmutableList<ProductDetailsParams> = ImmutableList.of(
            ProductDetailsParams.newBuilder()
                .setProductDetails(product)
                .build()
        )
        val billingFlowParams: BillingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Builds the client once, using AdsSDK.mApp as context, with the update listener attached and
     * pending purchases enabled.
     */
    private fun requireBillingClient(): BillingClient {
        if (::billingClient.isInitialized) {
            return billingClient
        }
        val newBuilder: BillingClient.Builder =
            BillingClient.newBuilder(AdsSDK.mApp).setListener(purchasesUpdatedListener)
        newBuilder.enablePendingPurchases()
        billingClient = newBuilder.build()
        return billingClient
    }

    /**
     * With the flag set, consumes every purchase in listPurchased. Consuming applies to one-time
     * products, so the toast points the user to the store for subscriptions.
     */
    fun resetIAP(activity: Activity, resetPurchase: Boolean) {
        if (resetPurchase) {
            Toast.makeText(
                activity,
                "If package is sub please remove it in ChPlay.",
                Toast.LENGTH_SHORT
            ).show()
            for (purchase in listPurchased) {
                consumePurchase(purchase)
            }
        }
    }

    /**
     * Runs on the main thread. It checks subscriptions, then in-app purchases, one after the
     * other; premium becomes the OR of the two, e.g. sub false and inApp true gives true.
     */
    fun restorePurchase() {
        CoroutineScope(Dispatchers.Main).launch {
            val sub = verifySubsHistory()
            val inApp = verifyInAppHistory()
            setAppPremium(sub || inApp)
        }
    }

    /**
     * The same sequence as restorePurchase, but using current-purchase queries on the IO
     * dispatcher. It is called after setup and after a successful consume.
     */
    private fun verifyPurchased() {
        CoroutineScope(Dispatchers.IO).launch {
            val sub = verifySubs()
            val inApp = verifyInApp()
            setAppPremium(sub || inApp)
        }
    }

    /**
     * Suspends until the subscription query answers. With no configured ids it resumes false
     * without querying.
     */
    private suspend fun verifySubs() = suspendCancellableCoroutine<Boolean> { continuation ->
        if (listSubsIds.isEmpty()) {
            runCatching {
                continuation.resume(false)
            }
        } else {
            val queryPurchasesParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.SUBS).build()
            val queryPurchasesResponse =
                PurchasesResponseListener { billingResultValue, productLists ->
                    if (billingResultValue.responseCode == BillingClient.BillingResponseCode.OK) {
                        // Example: listSubsIds ["a","b"] and one owned purchase with products
                        // ["b"] give purchaseIds ["b"], so sub becomes true.
                        var sub = false
                        val purchaseIds: MutableList<String> = ArrayList<String>()
                        for (proLst in productLists) {
                            purchaseIds.addAll(proLst.products)
                        }
                        for (s in listSubsIds) {
                            if (purchaseIds.contains(s)) {
                                sub = true
                            }
                        }
                        // The isActive check and runCatching keep a cancelled continuation from
                        // being resumed; the event suffix _1 or _2 records which case happened,
                        // along with the response code.
                        if (continuation.isActive) {
                            runCatching {
                                continuation.resume(sub)
                            }
                            Firebase.analytics.logEvent(
                                "verifySubs_1_${billingResultValue.responseCode}",
                                null
                            )
                        } else {
                            Firebase.analytics.logEvent(
                                "verifySubs_2_${billingResultValue.responseCode}",
                                null
                            )
                        }
                        // listPurchased is updated after resuming, so the caller may already be
                        // running when these entries change.
                        for (proLst in productLists) {
                            if (proLst.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                listPurchased.add(proLst)
                            } else {
                                listPurchased.remove(proLst)
                            }
                        }
                    }
                }
            requireBillingClient().queryPurchasesAsync(queryPurchasesParams, queryPurchasesResponse)
        }
    }

    /**
     * Uses the history query only as a trigger; its callback starts a main-thread coroutine
     * because verifySubs is a suspend function.
     */
    private suspend fun verifySubsHistory() = suspendCancellableCoroutine<Boolean> { continuation ->
        if (listSubsIds.isEmpty()) {
            runCatching {
                continuation.resume(false)
            }
        } else {
            val queryPurchasesParams: QueryPurchaseHistoryParams =
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.SUBS).build()
            // The history records are not inspected; the result comes from the current subscriptions
            val queryPurchasesResponse =
                PurchaseHistoryResponseListener { _, _ ->

                    CoroutineScope(Dispatchers.Main).launch {
                        if (continuation.isActive) {
                            // The outer continuation resumes with whatever verifySubs resumes
                            // with.
                            continuation.resume(verifySubs())
                        }
                    }
                }
            requireBillingClient().queryPurchaseHistoryAsync(queryPurchasesParams, queryPurchasesResponse)
        }
    }

    /**
     * Mirrors verifySubs for INAPP products; the local named sub holds the in-app result.
     */
    private suspend fun verifyInApp() = suspendCancellableCoroutine<Boolean> { continuation ->
        if (listInAppIds.isEmpty()) {
            runCatching {
                continuation.resume(false)
            }
        } else {
            val queryPurchasesParams: QueryPurchasesParams = QueryPurchasesParams.newBuilder()
                .setProductType(BillingClient.ProductType.INAPP).build()
            val queryPurchasesResponse =
                PurchasesResponseListener { billingResultValue, productLists ->
                    if (billingResultValue.responseCode == BillingClient.BillingResponseCode.OK) {
                        var sub = false
                        val purchaseIds: MutableList<String> = ArrayList<String>()
                        for (proLst in productLists) {
                            purchaseIds.addAll(proLst.products)
                        }
                        // Example: listInAppIds ["x"] with no owned in-app purchases leaves sub
                        // false.
                        for (s in listInAppIds) {
                            if (purchaseIds.contains(s)) {
                                sub = true
                            }
                        }
                        if (continuation.isActive) {
                            runCatching {
                                continuation.resume(sub)
                            }
                            Firebase.analytics.logEvent(
                                "verifyInApp_1_${billingResultValue.responseCode}",
                                null
                            )
                        } else {
                            Firebase.analytics.logEvent(
                                "verifyInApp_2_${billingResultValue.responseCode}",
                                null
                            )
                        }
                        // As in verifySubs, ownership changes reach listPurchased only after the
                        // result has been handed back.
                        for (proLst in productLists) {
                            if (proLst.purchaseState == Purchase.PurchaseState.PURCHASED) {
                                listPurchased.add(proLst)
                            } else {
                                listPurchased.remove(proLst)
                            }
                        }
                    }
                }
            requireBillingClient().queryPurchasesAsync(queryPurchasesParams, queryPurchasesResponse)
        }
    }

    /**
     * Mirrors verifySubsHistory for in-app products, resuming with the result of verifyInApp.
     */
    private suspend fun verifyInAppHistory() = suspendCancellableCoroutine<Boolean> { continuation ->
        if (listInAppIds.isEmpty()) {
            runCatching {
                continuation.resume(false)
            }
        } else {
            val queryPurchasesParams: QueryPurchaseHistoryParams =
                QueryPurchaseHistoryParams.newBuilder()
                    .setProductType(BillingClient.ProductType.INAPP).build()
            // The history records are not inspected; the result comes from the current in-app purchases
            val queryPurchasesResponse =
                PurchaseHistoryResponseListener { _, _ ->

                    CoroutineScope(Dispatchers.Main).launch {
                        if (continuation.isActive) {
                            continuation.resume(verifyInApp())
                        }
                    }
                }
            requireBillingClient().queryPurchaseHistoryAsync(queryPurchasesParams, queryPurchasesResponse)
        }
    }

    /**
     * Uses the first non-null offer token among the product's subscription offers, or "" when
     * there are none.
     */
    private fun subscribeProduct(activity: Activity, product: ProductDetails) {
        if (!isQueryProductComplete || skuListSubsFromStore.isEmpty()) {
            return
        }
        val offerToken =
            product.subscriptionOfferDetails?.firstNotNullOfOrNull { it.offerToken } ?: ""
        val productList: ImmutableList<ProductDetailsParams> = ImmutableList.of(
            ProductDetailsParams.newBuilder().setProductDetails(product)
                .setOfferToken(offerToken).build()
        )
        val billingFlowParams: BillingFlowParams =
            BillingFlowParams.newBuilder().setProductDetailsParamsList(productList).build()
        billingClient.launchBillingFlow(activity, billingFlowParams)
    }

    /**
     * Loads in-app product details. It resumes true with no ids to load, and after a details
     * response whatever that response's code.
     */
    private suspend fun queryInApp() = suspendCancellableCoroutine<Boolean> { continuation ->
        var list: List<Product>
        if (listInAppIds.isEmpty()) {
            continuation.resume(true)
        } else {
            try {
                list = listInAppIds.map {
                    Product.newBuilder()
                        .setProductId(it).setProductType(BillingClient.ProductType.INAPP).build()
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
                list = emptyList()
            }
            // The list can only be empty here if building the Product entries threw.
            if (list.isEmpty()) {
                continuation.resume(true)
            } else {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(list).build()
                val productDetailsResponseListener =
                    ProductDetailsResponseListener { billingResultValue, details ->
                        skuListINAPFromStore.clear()
                        skuListINAPFromStore.addAll(details)
                        for (detail in details)
                            skuDetailsINAPMap[detail.productId] = detail
                        if (continuation.isActive) {
                            runCatching {
                                continuation.resume(true)
                            }
                            // The event name carries the response's debug message, not its code.
                            Firebase.analytics.logEvent(
                                "queryInApp_1_${billingResultValue.debugMessage}",
                                null
                            )
                        } else {
                            Firebase.analytics.logEvent(
                                "queryInApp_2_${billingResultValue.debugMessage}",
                                null
                            )
                        }
                    }
                requireBillingClient().queryProductDetailsAsync(
                    queryProductDetailsParams,
                    productDetailsResponseListener
                )
            }
        }
    }

    /**
     * Mirrors queryInApp for subscription products, filling skuListSubsFromStore and
     * skuDetailsSubsMap.
     */
    private suspend fun querySubs() = suspendCancellableCoroutine<Boolean> { continuation ->
        var list: List<Product>
        if (listSubsIds.isEmpty()) {
            continuation.resume(true)
        } else {
            try {
                list = listSubsIds.map {
                    Product.newBuilder()
                        .setProductId(it).setProductType(BillingClient.ProductType.SUBS).build()
                }
            } catch (exp: Exception) {
                exp.printStackTrace()
                list = emptyList()
            }
            if (list.isEmpty()) {
                continuation.resume(true)
            } else {
                val queryProductDetailsParams =
                    QueryProductDetailsParams.newBuilder().setProductList(list).build()
                val productDetailsResponseListener =
                    ProductDetailsResponseListener { billingResultValue, details ->
                        skuListSubsFromStore.clear()
                        skuListSubsFromStore.addAll(details)
                        for (detail in details)
                            skuDetailsSubsMap[detail.productId] = detail
                        if (continuation.isActive) {
                            runCatching {
                                continuation.resume(true)
                            }
                            Firebase.analytics.logEvent(
                                "querySubs_1_${billingResultValue.debugMessage}",
                                null
                            )
                        } else {
                            Firebase.analytics.logEvent(
                                "querySubs_2_${billingResultValue.debugMessage}",
                                null
                            )
                        }
                    }
                requireBillingClient().queryProductDetailsAsync(
                    queryProductDetailsParams,
                    productDetailsResponseListener
                )
            }
        }
    }

    /**
     * Runs the in-app query and then the subscription query in sequence on the IO dispatcher; the
     * completion flag is set only after both have resumed, and is true only if both returned true.
     */
    private fun queryProductsFromStore() {
        CoroutineScope(Dispatchers.IO).launch {
            val inAppLoaded = queryInApp()
            val subsLoaded = querySubs()
            isQueryProductComplete = (inAppLoaded && subsLoaded)
        }
    }
}
