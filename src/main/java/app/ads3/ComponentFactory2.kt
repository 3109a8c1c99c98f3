/*
 * Builds one SDK component per call, picked by the kind number fixed at construction, and pulls
 * every constructor argument out of the shared SdkGraph. The graph supplies its dispatcher and
 * sdkConfig, the Android and application components, the cache and scope modules, and the
 * component holder. As a no-argument function returning Any?, it can be handed to Kotlin's lazy()
 * or to any supplier slot, so callers must cast the result to the type their kind produces. Every
 * call builds a new object except kind 6. Kinds 0 to 11 each map to one type, and any other
 * number, negatives included, builds an AdViewController.
 */
package app.ads3

/** Builds one of the graph's components, selected by [kind]. */
class ComponentFactory2(
    @JvmField val graph: SdkGraph,
    @JvmField val kind: Int,
) : () -> Any? {

    /**
     * Each branch reads its dependencies in the order of its local values but passes them in the
     * constructor's own parameter order, which often differs. When a signature changes, match
     * arguments by name, not by position.
     */
    override fun invoke(): Any? {
        return when (kind) {
            // Kind 0 builds an AdLoader. The raw Android environment is wrapped in a new
            // EnvironmentWrapper, while the environment holder comes separately from the graph.
            0 -> {
                val dispatcher = graph.dispatcher
                val components = graph.applicationComponent
                val networkService = components.networkService()
                val requestContextProvider = graph.requestContextProvider.value
                val storage = components.storage()
                val environment = graph.androidComponent.environment.value
                val environmentWrapper = EnvironmentWrapper(environment)
                val environmentHolder = graph.environmentHolder.value
                val cacheStore = graph.cacheModule.cacheStore.value
                // ComponentHolder.eventTracker() forces the holder's ads component on first use
                // and casts it to EventTracker.
                val eventTracker = graph.componentHolder.eventTracker()
                AdLoader(
                    dispatcher,
                    networkService,
                    requestContextProvider,
                    storage,
                    environmentWrapper,
                    environmentHolder,
                    cacheStore,
                    eventTracker,
                )
            }
            // Kind 1 builds an AdShower. Unlike kind 0, it takes the request context provider from
            // the application component's method rather than from the graph's own holder.
            1 -> {
                val storage = graph.applicationComponent.storage()
                val requestContextProvider = graph.applicationComponent.requestContextProvider()
                val eventTracker = graph.componentHolder.eventTracker()
                AdShower(storage, requestContextProvider, eventTracker)
            }
            // Kind 2 builds a SessionTracker from the clock, identity, session provider, an
            // Android handler and the graph dispatcher.
            2 -> {
                val timeSource = graph.applicationComponent.timeSource.value
                val components = graph.applicationComponent
                val identity = components.identity.value
                val sessionProvider = components.sessionProvider()
                val handler = graph.androidComponent.handler()
                val dispatcher = graph.dispatcher
                SessionTracker(timeSource, identity, sessionProvider, handler, dispatcher)
            }
            // Kind 3 wraps only the event tracker in a TrackerService.
            3 -> {
                val eventTracker = graph.componentHolder.eventTracker()
                TrackerService(eventTracker)
            }
            // Kind 4 builds an AdUnitManager with thirteen arguments. Its cache policy comes from
            // graph.cachePolicy, not from the cache module used by kind 6, and the dispatcher,
            // although read late, is passed fifth.
            4 -> {
                val networkService = graph.applicationComponent.networkService()
                val components = graph.applicationComponent
                val timeSource = components.timeSource.value
                val templateHolder = graph.templateHolder.value
                val mediation = components.mediation.value
                val storage = components.storage()
                val requestContextProvider = components.requestContextProvider()
                val cacheStore = graph.cacheModule.cacheStore.value
                val metricsSettings = graph.metricsSettings.value
                val cachePolicy = graph.cachePolicy.value
                val scope = graph.scopeModule.scope
                val eventTracker = graph.componentHolder.eventTracker()
                val dispatcher = graph.dispatcher
                val sdkConfig = graph.sdkConfig
                AdUnitManager(
                    networkService,
                    timeSource,
                    templateHolder,
                    mediation,
                    dispatcher,
                    storage,
                    requestContextProvider,
                    sdkConfig,
                    cacheStore,
                    metricsSettings,
                    cachePolicy,
                    scope,
                    eventTracker,
                )
            }
            // Kind 5 pairs the Android connectivity source with the graph's network listener in a
            // NetworkMonitor.
            5 -> {
                val connectivity = graph.androidComponent.connectivity.value
                val networkListener = graph.networkListener.value
                NetworkMonitor(connectivity, networkListener)
            }
            // Kind 6 constructs nothing. It returns the cache module's cache policy value, so
            // repeated calls yield whatever that holder yields.
            6 -> graph.cacheModule.cachePolicy.value
            7 -> {
                val environment = graph.androidComponent.environment.value
                EnvironmentHolder(environment)
            }
            8 -> {
                val dispatcher = graph.dispatcher
                val timeSource = graph.applicationComponent.timeSource.value
                val environmentHolder = graph.environmentHolder.value
                val eventTracker = graph.componentHolder.eventTracker()
                AssetRepository(dispatcher, timeSource, environmentHolder, eventTracker)
            }
            // Kind 9 builds a RequestContextProvider from application-level values plus the
            // Android context and shared preferences. sdkConfig is read last but passed tenth,
            // before settingsProvider.
            9 -> {
                val context = graph.androidComponent.context
                val components = graph.applicationComponent
                val privacy = components.privacy.value
                val deviceInfo = components.deviceInfo()
                val configReference = components.configReference()
                val preferences = graph.androidComponent.sharedPreferences()
                val identity = components.identity.value
                val sessionCounter = components.sessionCounter.value
                val uiPoster = components.uiPoster.value
                val carrierBuilder = components.carrierBuilder.value
                val settingsProvider = components.settingsProvider.value
                val sdkConfig = graph.sdkConfig
                RequestContextProvider(
                    context,
                    privacy,
                    deviceInfo,
                    configReference,
                    preferences,
                    identity,
                    sessionCounter,
                    uiPoster,
                    carrierBuilder,
                    sdkConfig,
                    settingsProvider,
                )
            }
            10 -> {
                val eventTracker = graph.componentHolder.eventTracker()
                TrackedTask(eventTracker)
            }
            // Kind 11 builds a TemplateHolder from the graph's template source.
            11 -> {
                val templateSource = graph.templateSource.value
                TemplateHolder(templateSource)
            }
            else -> {
                // Every unlisted kind lands here and builds an AdViewController. It uses the
                // graph's tracker service value and graph.cachePolicy.
                val androidComponent = graph.androidComponent
                val context = androidComponent.context
                val connectivity = androidComponent.connectivity.value
                val components = graph.applicationComponent
                val networkService = components.networkService()
                val trackerService = graph.trackerService.value
                val sessionProvider = components.sessionProvider()
                val storage = components.storage()
                val cachePolicy = graph.cachePolicy.value
                val eventTracker = graph.componentHolder.eventTracker()
                val sdkConfig = graph.sdkConfig
                AdViewController(
                    context,
                    connectivity,
                    networkService,
                    trackerService,
                    sessionProvider,
                    sdkConfig,
                    storage,
                    cachePolicy,
                    eventTracker,
                )
            }
        }
    }
}
