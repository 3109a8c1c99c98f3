package app.ads3

import com.chartboost.sdk.view.CBImpressionActivity
import sdkutil.SdkHelpers

/**
 * Delegate helper for back-button handling inside CBImpressionActivity.
 *
 * Returns true when the bridge still holds a renderer. Its back action runs unless a video
 * is playing and the renderer's settings do not allow it. Returns false otherwise or on error.
 */
internal class ImpressionBackHandler(
    val view: CBImpressionActivity,
    val rendererActivityBridge: ConsentManager,
) {
    fun handleBackPress(): Boolean {
        try {
            // Returns false when the bridge holds no reference or the referent has been collected.
            val callback = rendererActivityBridge.rendererRef?.get() ?: return false
            val adView = callback.adView
            if (adView == null) {
                callback.backHandler.onBackPressed()
            } else {
                val webController = adView.webController
                // Back is suppressed only while a video plays with back disabled; true is still
                // returned, so the press counts as handled.
                if (webController.player.status != PlayerStatus.PLAYING ||
                    webController.settings.backEnabled
                ) {
                    callback.backHandler.onBackPressed()
                }
            }
            return true
        } catch (e: Exception) {
            // Any exception counts as unhandled, so false is returned after logging.
            SdkHelpers.logExceptionTagged(ImpressionLogTags.tag, "TAG", "onBackPressed: ", e, ImpressionLogTags.tag)
            return false
        }
    }
}
