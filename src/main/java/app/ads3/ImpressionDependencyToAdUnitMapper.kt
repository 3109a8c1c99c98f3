/*
 * Builds an AdFormatMetricsDependency from an ImpressionDependency, copying only adUnit,
 * clientMetricsBuilder, adFormat and rendererImpressionCallback.
 */
package app.ads3

object ImpressionDependencyToAdUnitMapper :
    (ImpressionDependency) -> AdFormatMetricsDependency {
    override operator fun invoke(dependency: ImpressionDependency): AdFormatMetricsDependency =
        dependency.run {
            AdFormatMetricsDependency(
                adUnit = adUnit,
                clientMetricsBuilder = clientMetricsBuilder,
                adFormat = adFormat,
                rendererImpressionCallback = rendererImpressionCallback,
            )
        }
}
