/*
 * Fills a Firebase Analytics ParametersBuilder for one logged event, with id choosing the event
 * and param carrying the value to log. Ids 0 to 22 write the ad unit name and a fixed callback
 * name through adCallback, and every other id writes param under "level". Each branch casts p1 to
 * ParametersBuilder, so any other argument throws.
 */
package app.ads

import com.google.firebase.analytics.ParametersBuilder

/**
 * param holds the full ad unit id when id is in 0 to 22, and the level value for any other id.
 */
class ParamFunction(val param: String, val id: Int) : Function1<Any?, Any?> {

    override fun invoke(p1: Any?): Any? {
        return when (id) {
            // Ids 0–5 are banner, 6–13 native, 14–16 inter, 17–19 open and 20–22 reward ad events.
            // Each of these fills an ad library's "dev_*_ad" event: the unit id's last path
            // segment and the callback it reports, as the library's own loggers do.
            0 -> (p1 as ParametersBuilder).adCallback("loadAd")
            1 -> (p1 as ParametersBuilder).adCallback("onAdLoaded")
            2 -> (p1 as ParametersBuilder).adCallback("onAdFailedToLoad")
            3 -> (p1 as ParametersBuilder).adCallback("onAdImpression")
            4 -> (p1 as ParametersBuilder).adCallback("onAdClicked")
            5 -> (p1 as ParametersBuilder).adCallback("onAdOpened")
            6 -> (p1 as ParametersBuilder).adCallback("loadAd")
            7 -> (p1 as ParametersBuilder).adCallback("forNativeAd")
            8 -> (p1 as ParametersBuilder).adCallback("onAdImpression")
            9 -> (p1 as ParametersBuilder).adCallback("onAdClosed")
            10 -> (p1 as ParametersBuilder).adCallback("onAdClicked")
            11 -> (p1 as ParametersBuilder).adCallback("onAdFailedToLoad")
            12 -> (p1 as ParametersBuilder).adCallback("onAdOpened")
            13 -> (p1 as ParametersBuilder).adCallback("onAdLoaded")
            14 -> (p1 as ParametersBuilder).adCallback("loadAd")
            15 -> (p1 as ParametersBuilder).adCallback("onAdFailedToLoad")
            16 -> (p1 as ParametersBuilder).adCallback("onAdLoaded")
            17 -> (p1 as ParametersBuilder).adCallback("loadAd")
            18 -> (p1 as ParametersBuilder).adCallback("onAdFailedToLoad")
            19 -> (p1 as ParametersBuilder).adCallback("onAdLoaded")
            20 -> (p1 as ParametersBuilder).adCallback("loadAd")
            21 -> (p1 as ParametersBuilder).adCallback("onAdLoaded")
            22 -> (p1 as ParametersBuilder).adCallback("onAdFailedToLoad")
            else -> {
                val p1 = p1 as ParametersBuilder
                p1.param("level", param)
            }
        }
    }

    /**
     * Only the text after the last "/" in param is logged as ad_unit; for "a/b/unit1" that is
     * "unit1", and a param with no "/" is logged whole.
     */
    private fun ParametersBuilder.adCallback(callback: String) {
        param("ad_unit", param.substringAfterLast("/"))
        param("callback", callback)
    }
}
