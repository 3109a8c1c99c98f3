/*
 * Runs one fixed action per integer tag given at construction and returns its result as Any?,
 * acting as a shared zero-argument supplier. Some tags only cause side effects, such as splash ad
 * steps, ad config parsing, registration or a tracking event. Others build and return a value: a
 * timestamp, a date formatter, a media player, a category option, a key-value store or a list of
 * product ids.
 */
package app.deferred

import android.media.MediaPlayer
import com.lorleza.learnpiano.playmusic.instrument.home.styledefault.HomeDefaultController
import com.tech.libAds.ad.splash.SplashAdsV2
import com.tech.libAds.ad.splash.SplashInterIfExit
import com.tech.libAds.config.AdsConfig
import com.tech.libAds.utils.Tracking
import com.tech.libAds.utils.tryRegister
import com.tencent.mmkv.MMKV
import app.lesson.CategoryOption
import app.core.IapProduct
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Shared supplier whose result is chosen by [kind]; each tag stands for one lazy value or callback.
 */
class DeferredValueSupplier(
    /** Dispatch tag; one constant per supplier group. */
    val kind: Int,
) : () -> Any? {

    /**
     * Each call runs the chosen branch again with no caching, so tags 9, 13, 14 and 15 construct a
     * new object every time.
     */
    override fun invoke(): Any? {
        // Tags 6, 7, 8, 10, 16 and 17 do nothing and return Unit; any unlisted tag, including
        // negatives or values above 19, returns the one-time purchase id list.
        return when (kind) {
            0 -> SplashAdsV2.tryBeginInterLoad1()
            1 -> SplashAdsV2.tryBeginInterLoad()
            2 -> SplashInterIfExit.tryClose()
            3 -> SplashInterIfExit.tryContinue()
            4 -> AdsConfig.ensureAdsParsed()
            5 -> tryRegister()
            6 -> Unit
            7 -> Unit
            8 -> Unit
            9 -> HomeDefaultController()
            10 -> Unit
            11 -> {
                Tracking.logEvent("screen_lucky_spin_click_spin")
                // Returning Unit explicitly makes the branch result Unit whatever logEvent
                // returns.
                Unit
            }
            12 -> System.currentTimeMillis()
            // The hh and aa patterns give 12-hour time with an AM/PM marker, so 14:05 prints as
            // 02:05 plus the locale's PM text.
            13 -> SimpleDateFormat("yyyy/MM/dd hh:mm aa", Locale.getDefault())
            // Each call creates a fresh player that the caller must release.
            14 -> MediaPlayer()
            15 -> CategoryOption("all", "All Categories", "All Categories")
            16 -> Unit
            17 -> Unit
            18 -> MMKV.defaultMMKV()
            // Subscription product ids
            19 -> listOf(
                "piano_month",
                IapProduct.FREE_TRIAL_3_DAYS.productId,
                IapProduct.WEEKLY_0_PERCENT.productId,
                IapProduct.WEEKLY_0_PERCENT_NO_TRIAL.productId,
                IapProduct.WEEKLY_5_PERCENT_OFF.productId,
                IapProduct.WEEKLY_20_PERCENT_OFF.productId,
                IapProduct.WEEKLY_35_PERCENT_OFF.productId,
                IapProduct.WEEKLY_629_NEW.productId,
            )
            // One-time purchase product ids
            else -> listOf(
                "piano_lifetime",
                IapProduct.LIFETIME_0_PERCENT.productId,
                IapProduct.LIFETIME_10_PERCENT_OFF.productId,
                IapProduct.LIFETIME_15_PERCENT_OFF.productId,
                IapProduct.LIFETIME_20_PERCENT_OFF.productId,
                IapProduct.PIANO_REMOVE_ADS_9_99.productId,
            )
        }
    }
}
