/*
 * Subclasses the base app-open mediation loader and passes the configuration, load callback and
 * listener straight to it. Both overrides are empty: preparing an ad does nothing, and getBidToken
 * always returns null, so no bid token is supplied.
 */
package app.mediation

import com.google.android.gms.ads.mediation.MediationAdLoadCallback
import com.google.android.gms.ads.mediation.MediationAppOpenAdConfiguration
import app.loader.AdLoaderCallback
import app.appopen.BaseAppOpenAdLoader
import app.product.ProductType

class AppOpenAdLoader(
    configuration: MediationAppOpenAdConfiguration,
    callback: MediationAdLoadCallback<*, *>?,
    listener: AdLoaderCallback?,
) : BaseAppOpenAdLoader(configuration, callback, listener) {

    override fun prepareAd(
        adConfig: ProductType,
        mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration,
    ) {
    }

    override fun getBidToken(mediationAppOpenAdConfiguration: MediationAppOpenAdConfiguration): String? {
        return null
    }
}
