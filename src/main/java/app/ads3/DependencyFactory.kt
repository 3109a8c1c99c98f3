/*
 * Each call builds a new network-bound object from the container's network service, body builder
 * and tracker: variant 0 gives a Prefetcher, 1 a RemoteConfigHandler, and any other value an
 * InitInstallRequest.
 */
package app.ads3

/**
 * Creates the prefetcher or one of the init requests, chosen by variant.
 */
class DependencyFactory(private val container: ApplicationComponent, private val providerSource: TrackingComponent, private val variant: Int) : () -> Any {
    override fun invoke(): Any = when (variant) {
        0 -> Prefetcher(container.downloader, container.getRequestHandler(), container.networkService(), container.requestBodyBuilder(), container.sdkConfig(), providerSource.tracker())
        1 -> RemoteConfigHandler(container.networkService(), container.requestBodyBuilder(), providerSource.tracker())
        else -> InitInstallRequest(container.networkService(), container.requestBodyBuilder(), providerSource.tracker())
    }
}
