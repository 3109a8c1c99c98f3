/*
 * Closes a RewardDialog and reports ad problems for the ad library. Most overrides only forward to
 * the TAdCallback defaults. Four add behaviour: load failure, full-screen show failure and load
 * success close the dialog if it is still showing, and the no-network event shows a short toast.
 */
package app.popup

import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.LoadAdError
import com.lorleza.learnpiano.playmusic.instrument.R
import com.tech.libAds.callback.TAdCallback
import com.tech.libAds.config.data.enums.AdType

class DialogAdCallback(
    private val dialog: RewardDialog,
    private val activity: AppCompatActivity
) : TAdCallback {
    override fun onAdCallToShow(adUnit: String, adType: AdType) {
        super.onAdCallToShow(adUnit, adType)
    }

    override fun onAdClicked(adUnit: String, adType: AdType, params: Bundle) {
        super.onAdClicked(adUnit, adType, params)
    }

    override fun onAdClosed(adUnit: String, adType: AdType) {
        super.onAdClosed(adUnit, adType)
    }

    override fun onAdDismissedFullScreenContent(adUnit: String, adType: AdType) {
        super.onAdDismissedFullScreenContent(adUnit, adType)
    }

    override fun onAdFailedToLoad(adUnit: String, adType: AdType, adError: LoadAdError) {
        super.onAdFailedToLoad(adUnit, adType, adError)
        // The isShowing check stops a repeat or late callback from dismissing a dialog that is
        // already closed. The catch keeps an exception from dismiss, such as one raised when the
        // host window has gone away, from escaping into the ad library; it only prints the stack
        // trace.
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdFailedToShowFullScreenContent(
        adUnit: String,
        adType: AdType,
        adError: AdError
    ) {
        super.onAdFailedToShowFullScreenContent(adUnit, adType, adError)
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdImpression(adUnit: String, adType: AdType) {
        super.onAdImpression(adUnit, adType)
    }

    override fun onAdLoaded(adUnit: String, adType: AdType, params: Bundle) {
        super.onAdLoaded(adUnit, adType, params)
        // A successful load closes the dialog the same way a failed one does, so the dialog goes
        // away whether or not an ad becomes available.
        try {
            if (dialog.isShowing) {
                dialog.dismiss()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onAdOpened(adUnit: String, adType: AdType) {
        super.onAdOpened(adUnit, adType)
    }

    override fun onAdShowedFullScreenContent(adUnit: String, adType: AdType) {
        super.onAdShowedFullScreenContent(adUnit, adType)
    }

    override fun onAdSwipeGestureClicked(adUnit: String, adType: AdType) {
        super.onAdSwipeGestureClicked(adUnit, adType)
    }

    override fun onLoadAd(adUnit: String, adType: AdType) {
        super.onLoadAd(adUnit, adType)
    }

    override fun onNetworkNotAvailable() {
        super.onNetworkNotAvailable()
        // The message text comes from the dialog's context, while the toast is attached to the
        // activity. Nothing is dismissed here, so the dialog stays on screen.
        Toast.makeText(
            activity,
            dialog.context.getString(R.string.internet_not_available),
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onPaidValueListener(params: Bundle) {
        super.onPaidValueListener(params)
    }
}
