/*
 * Routes a single untyped argument to one of about thirty fixed behaviours chosen by the integer
 * passed at construction. Each branch first casts the argument to the type it expects, so a wrong
 * argument type for a kind fails with ClassCastException. Most branches only cast and return Unit,
 * while others forward to the ad library, fill an Intent extra, tag an analytics
 * ParametersBuilder, dismiss a Dialog or animate a View. No state is kept beyond the kind, so one
 * instance can be reused freely.
 */
package app.action

import android.app.Dialog
import android.content.Intent
import android.view.View
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.firebase.analytics.ParametersBuilder
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.tech.libAds.ad.inter.InterAds
import com.tech.libAds.ad.openAd.OpenResume
import com.tech.libAds.utils.applyConfigSettings
import app.deferred.DeferredValueSupplier
import app.dispatch.DispatchRunnable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import app.lesson.home.HomeEvent
import kotlin.coroutines.CoroutineContext

// One-argument callback shared by many call sites; [kind] selects the behaviour.
class AdCallbackDispatcher(val kind: Int) : (Any?) -> Any? {

    /**
     * The return value depends on the branch: Unit for most kinds, a Boolean for kind 13, a
     * nullable dispatcher for kinds 18 and 19, and whatever the forwarded library call returns for
     * kinds 3, 6 and 14.
     */
    override fun invoke(item: Any?): Any? {
        return when (kind) {
            // The ad library's default callbacks (AdsSDK, InterSplash, OpenAdsUtils, OpenSplash,
            // RewardAds, SplashAds) do nothing with what they get.
            0 -> { item as AppOpenAd; Unit }
            1 -> { item as Float; Unit }
            2 -> { item as InterstitialAd; Unit }
            // Only kinds 3 and 6 hand the loaded ad on; the other ad kinds drop it after the type
            // check.
            3 -> InterAds.onInterLoaded(item as InterstitialAd)
            4 -> { item as Float; Unit }
            5 -> { item as AppOpenAd; Unit }
            6 -> OpenResume.onResumeAdLoaded(item as AppOpenAd)
            7 -> { item as Float; Unit }
            8 -> { item as RewardItem; Unit }
            9 -> { item as RewardItem; Unit }
            10 -> { item as Float; Unit }
            11 -> { item as AppOpenAd; Unit }
            12 -> { item as InterstitialAd; Unit }
            // Returns true only for a null argument and false for anything else, with no cast
            // involved.
            13 -> item == null
            14 -> applyConfigSettings(item as FirebaseRemoteConfigSettings.Builder)
            15 -> {
                val view = item as View
                // The end action is built before the animation starts and runs once the 250 ms
                // fade and slide finish.
                val endCallback = DeferredValueSupplier(6)
                // Fade out and slide down, then run the end action
                view.animate().alpha(0.0f).translationY(200.0f).setDuration(250L)
                    .withEndAction(DispatchRunnable(12, view, endCallback)).start()
                Unit
            }

            // Kinds 16, 17 and 20 do the same thing: they mark the Intent so the payment pop-up
            // opens automatically.
            16 -> {
                val intent = item as Intent
                intent.putExtra("KEY_AUTO_SHOW_POP_UP_PAYMENT", true)
                Unit
            }

            17 -> {
                val intent = item as Intent
                intent.putExtra("KEY_AUTO_SHOW_POP_UP_PAYMENT", true)
                Unit
            }

            // The cast to Element throws for other values, but a non-dispatcher element gives null
            // rather than an error.
            18 -> (item as CoroutineContext.Element) as? CoroutineDispatcher
            19 -> (item as CoroutineContext.Element) as? ExecutorCoroutineDispatcher

            20 -> {
                val intent =
                    item as Intent
                intent.putExtra("KEY_AUTO_SHOW_POP_UP_PAYMENT", true)
                Unit
            }

            // Kinds 21 and 22 both just dismiss the given dialog.
            21 -> {
                (item as Dialog).dismiss()
                Unit
            }

            22 -> {
                (item as Dialog).dismiss()
                Unit
            }

            // HomeDefaultController's default event callback, which ignores the event.
            23 -> { item as HomeEvent; Unit }

            // Kinds 24 and 25 only check that the argument is an Intent and change nothing.
            24 -> {
                item as Intent
                Unit
            }

            25 -> {
                item as Intent
                Unit
            }

            // Kinds 26 to 28 set the same CUSTOM_STYLES key, differing only in the style value.
            26 -> {
                (item as ParametersBuilder).param("CUSTOM_STYLES", "newyear")
                Unit
            }

            27 -> {
                (item as ParametersBuilder).param("CUSTOM_STYLES", "christmas")
                Unit
            }

            28 -> {
                (item as ParametersBuilder).param("CUSTOM_STYLES", "ramadan")
                Unit
            }

            else -> {
                // Any kind not listed, negative values included, lands here and adds a star
                // parameter of 3.
                item as ParametersBuilder
                item.param("star", 3L)
                Unit
            }
        }
    }
}
