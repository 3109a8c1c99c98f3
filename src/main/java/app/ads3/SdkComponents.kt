/*
 * Holds the SDK's dependency graph as lazy properties. Each property wraps a factory built from
 * the component holders, this container or both, plus an integer that selects what the factory
 * produces. Nothing is created until first read. Typed accessors cast the lazy values to concrete
 * types, so a factory returning another type throws ClassCastException at access. Factories that
 * receive this can reach other lazies here, which lets components be built in dependency order on
 * demand.
 */
package app.ads3

import factories.PrivacyFactory
import providers.ConfigFactory
import java.util.concurrent.atomic.AtomicReference

internal class SdkComponents(
    androidComponent: ContextHolder,
    executorComponent: ExecutorProvider,
    privacyComponent: SettingsHolder,
    trackerComponent: ComponentHolder,
) {
    /**
     * Kotlin's default lazy is synchronized, so each component is built at most once even under
     * concurrent first access.
     */
    val trackerLazy = lazy(DependencyFactory(this, trackerComponent, 0))

    val privacyLazy = lazy(PrivacyFactory(privacyComponent, 19))

    val sessionLazy =
        lazy(
            sdk.factory.DependencyFactory(androidComponent, this, 4, privacyComponent),
        )

    val session: RequestBodyBuilder
        get() = sessionLazy.value as RequestBodyBuilder

    val androidLazy = lazy(ProductType(androidComponent, 11))

    val networkLazy = lazy(ComponentFactory4(0, executorComponent, this, androidComponent, trackerComponent))
    val network: RequestExecutor
        get() = networkLazy.value as RequestExecutor

    /**
     * Read once at construction and handed to the atomic-reference factory below.
     */
    private val sdkConfigFactory = AnimatorCallback.sdkConfigFactory
    val sdkConfigLazy = lazy(ConfigHolderFactory.instance)

    val executorLazy = lazy(ProductType(androidComponent, 15))
    val eventTrackerLazy = lazy(ProductType(androidComponent, 14))
    val eventTracker: TimeSource
        get() = eventTrackerLazy.value as TimeSource

    val prefetchLazy = lazy(MediaFactory(androidComponent, this, 1))

    val httpClientLazy = lazy(MediaFactory(androidComponent, this, 0))
    val httpClient: EndpointConfig
        get() = httpClientLazy.value as EndpointConfig

    val atomicReferenceLazy = lazy(ConfigFactory(6, sdkConfigFactory, androidComponent))
    val atomicReference: AtomicReference<*>
        get() = atomicReferenceLazy.value as AtomicReference<*>

    val downloadIndexLazy = lazy(DefaultFactory.instance)

    val fileCacheLazy = lazy(sdk.factory.DependencyFactory(executorComponent, this, 3, trackerComponent))

    val storeLazy = lazy(StoreFactory.instance)
    val defaultStateLazy = lazy(DefaultStateFactory.instance)
    val sessionStateLazy = lazy(SessionFactory.instance)

    val downloadItemFactoryLazy = lazy(ComponentFactory3(this, 4))

    val defaultDownloadIndexLazy = lazy(ProductType(androidComponent, 13))

    val videoTypeLazy = lazy(ComponentFactory3(this, 0))

    val videoRepositoryLazy = lazy(ConfigFactory(5, this, executorComponent))
    val cachedVideoRepositoryLazy = lazy(ComponentFactory3(this, 2))
    /**
     * Only the repository for the current player type is created. MEDIA_PLAYER uses
     * videoRepositoryLazy and EXO_PLAYER uses cachedVideoRepositoryLazy. Reading this property
     * first forces videoTypeLazy.
     */
    val videoRepositoryInstance: DownloadController
        get() {
            val repository =
                when (videoTypeLazy.value as PlayerType) {
                    PlayerType.MEDIA_PLAYER -> videoRepositoryLazy.value as DownloadController
                    PlayerType.EXO_PLAYER -> cachedVideoRepositoryLazy.value as DownloadController
                }
            logDebug(AnimatorCallback.TAG, "Video repository: $repository")
            return repository
        }

    val adKeyResolverLazy = lazy(ComponentFactory3(this, 6))

    val downloadUtilLazy = lazy(ComponentFactory3(this, 3))

    val downloadAnalyticsTrackerLazy = lazy(ComponentFactory3(this, 1))

    val prefetchMediapoolsLazy = lazy(JsonFactory.instance)

    val numberFormatLazy = lazy(TimeFactory.instance)

    val cacheManagerLazy = lazy(ComponentFactory3(this, 5))

    val androidComponentLazy = lazy(ProductType(androidComponent, 12))

    val androidContextLazy = lazy(ProductType(androidComponent, 10))
}
