package com.lorleza.learnpiano.playmusic.instrument.payment;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import com.android.billingclient.api.BillingStandIn;
import com.android.billingclient.api.ProductDetails;
import com.lorleza.learnpiano.playmusic.instrument.MyApplication;
import com.tech.libAds.AdsSDK;
import com.tech.libPurchase.PurchaseSDK;

import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The payment tests' store: the billing stand-in sells what a test hands it, unpaid. */
public final class StoreProducts {
    public static final String LIFETIME = "{\"productId\":\"lifetime_18_99\",\"type\":\"inapp\",\"title\":\"Lifetime (Piano)\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$18.99\",\"priceAmountMicros\":18990000}}";
    public static final String REMOVE_ADS = "{\"productId\":\"piano_remove_ads_9_99\",\"type\":\"inapp\",\"title\":\"Remove ads (Piano)\","
            + "\"oneTimePurchaseOfferDetails\":{\"formattedPrice\":\"$9.99\",\"priceAmountMicros\":9990000}}";
    public static final String WEEKLY = "{\"productId\":\"weekly_0_percent_no_trial\",\"type\":\"subs\",\"title\":\"Weekly (Piano)\","
            + "\"subscriptionOfferDetails\":[{\"offerToken\":\"t\",\"pricingPhases\":["
            + "{\"formattedPrice\":\"$4.99\",\"priceAmountMicros\":4990000}]}]}";

    private StoreProducts() {
    }

    /**
     * Once the app's own start has set up its ads, the store sells [details]; the app's init asks
     * for the [subs] and [inApp] ids, as MyApplication does, and waits until PurchaseSDK has them.
     */
    public static void sell(List<String> subs, List<String> inApp, String... details) throws Exception {
        BillingStandIn.reset();
        for (int i = 0; i < 1000 && !MyApplication.adsReady; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
        ProductDetails[] products = new ProductDetails[details.length];
        for (int i = 0; i < details.length; i++) products[i] = new ProductDetails(details[i]);
        BillingStandIn.setStoreProducts(products);
        // The app's own start may still be querying the store: two answers at once can list a
        // product twice, so the query is asked again until the lists hold each product once.
        for (int attempt = 0; attempt < 5; attempt++) {
            AdsSDK.init(RuntimeEnvironment.getApplication(), false, subs, inApp);
            for (int i = 0; i < 1000 && (PurchaseSDK.INSTANCE.getSkuListINAPFromStore().size() < inApp.size()
                    || PurchaseSDK.INSTANCE.getSkuListSubsFromStore().size() < subs.size()); i++) {
                Thread.sleep(10);
            }
            Thread.sleep(50);
            if (PurchaseSDK.INSTANCE.getSkuListINAPFromStore().size() == inApp.size()
                    && PurchaseSDK.INSTANCE.getSkuListSubsFromStore().size() == subs.size()) break;
        }
    }

    /**
     * The store sells the app's weekly plan, ad removal and lifetime, asked for in the order the
     * app's own start asks for them, so that its query, wherever it lands, lists them the same.
     */
    public static void sellThePlans() throws Exception {
        sell(Collections.singletonList("weekly_0_percent_no_trial"),
                Arrays.asList("piano_remove_ads_9_99", "lifetime_18_99"), LIFETIME, REMOVE_ADS, WEEKLY);
    }

    /** Lets a purchase flow that was started run to its end on the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    public static void reset() {
        BillingStandIn.reset();
        PurchaseSDK.INSTANCE.setPurchaseListener(null);
        AdsSDK.setPremiumApp(false);
    }
}
