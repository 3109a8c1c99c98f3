/*
 * Builds an Impression by copying the ad unit, location, ad type, view protocol, callback and
 * click tracker from the dependency bundle, together with the optional host view group.
 */
package app.ads3

import android.view.ViewGroup

internal object ImpressionFactory : (ImpressionDependency, ViewGroup?) -> Impression {
    override fun invoke(impressionDependency: ImpressionDependency, viewGroup: ViewGroup?) =
        Impression(
            impressionDependency.adUnit,
            impressionDependency.location,
            impressionDependency.adType,
            viewGroup,
            impressionDependency.viewProtocol,
            impressionDependency.callback,
            impressionDependency.clickTracker,
        )
}
