/*
 * Turns an ImpressionDependency into an AdImpressionHandler by copying nine of its fields under
 * the same names; clientMetricsBuilder and adFormat are not carried over.
 */
package app.ads3

object ImpressionDependencyMapper :
    (ImpressionDependency) -> AdImpressionHandler {
    override operator fun invoke(dependency: ImpressionDependency): AdImpressionHandler =
        dependency.run {
            AdImpressionHandler(
                adUnit = adUnit,
                urlResolver = urlResolver,
                auctionLoader = auctionLoader,
                clickRequest = clickRequest,
                clickTracking = clickTracking,
                mediaType = mediaType,
                impressionCallback = impressionCallback,
                openMeasurementImpressionTracker = openMeasurementImpressionTracker,
                rendererImpressionCallback = rendererImpressionCallback,
            )
        }
}
