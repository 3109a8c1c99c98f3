/*
 * Builds one SDK object from four stored dependencies, with the variant picking the recipe: 0
 * builds a RequestExecutor, 1 an SdkEntry and 2 an SdkStarter. Any other variant treats first as a
 * three-argument function and applies it to the other three slots. The secondary constructors fix
 * the variant and reorder their arguments into the slots, so what a slot holds depends on the
 * variant. The casts are checked only when invoke runs, so a wrong slot shows up as a
 * ClassCastException at that point, not at construction.
 */
package app.ads3

/**
 * Builds one of several SDK components; the variant selects which one.
 */
class ComponentFactory4(
    val variant: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
) : () -> Any? {

    /**
     * Fixes variant 2 and places the arguments in the order init, app, android, openMeasurement.
     */
    constructor(android: AndroidComponent, app: ApplicationComponent, init: SdkInitComponent, openMeasurement: OpenMeasurementComponent) :
        this(2, init, app, android, openMeasurement)

    /**
     * Fixes variant 1 and places the arguments in the order executors, app, android, init.
     */
    constructor(android: AndroidComponent, executors: ExecutorComponent, init: SdkInitComponent, app: ApplicationComponent) :
        this(1, executors, app, android, init)

    override fun invoke(): Any? = when (variant) {
        // No secondary constructor selects variant 0, so it needs the primary constructor with the
        // slots executors, app, android, tracking.
        0 -> {
            val executors = first as ExecutorComponent
            val scheduledExecutor = executors.backgroundExecutor()
            val app = second as ApplicationComponent
            val requestConfig = app.requestConfig
            val reachability = app.reachability()
            val requestTracker = app.requestTracker
            val handler = (third as AndroidComponent).getUiHandler()
            val networkExecutor = executors.networkExecutor
            val tracker = (fourth as TrackingComponent).tracker()
            RequestExecutor(scheduledExecutor, requestConfig, reachability, requestTracker, handler, networkExecutor, tracker)
        }
        1 -> {
            val context = (third as AndroidComponent).context
            val scheduledExecutor = (first as ExecutorComponent).backgroundExecutor()
            val init = fourth as SdkInitComponent
            val sdkStarter = init.sdkStarter
            val sdkSettings = init.sdkSettings
            val identity = (second as ApplicationComponent).identity
            SdkEntry(context, scheduledExecutor, sdkStarter, sdkSettings, identity)
        }
        2 -> {
            val android = third as AndroidComponent
            val context = android.context
            val preferences = android.getSharedPreferences()
            val handler = android.getUiHandler()
            val app = second as ApplicationComponent
            val privacyApi = app.privacyApi
            val sdkConfig = app.sdkConfig()
            val prefetcher = app.prefetcher
            val downloader = app.downloader
            val session = app.session
            val videoCachePolicy = app.videoCachePolicy
            // The video repository is wrapped in lazy with ContainerProvider(app, 7), so it is
            // resolved only when its value is first read, not when the SdkStarter is built.
            val videoRepository = lazy(ContainerProvider(app, 7))
            val init = first as SdkInitComponent
            val installRequest = init.initInstallRequest
            val configRequest = init.initConfigRequest
            val reachability = app.reachability()
            val providerInstallerHelper = init.providerInstallerHelper
            val identity = app.identity
            val openMeasurementManager = (fourth as OpenMeasurementComponent).openMeasurementManager
            SdkStarter(
                context, preferences, handler, privacyApi, sdkConfig, prefetcher, downloader, session, videoCachePolicy,
                videoRepository, installRequest, configRequest, reachability, providerInstallerHelper, identity,
                openMeasurementManager
            )
        }
        else -> (first as (Any?, Any?, Any?) -> Any?).invoke(second, third, fourth)
    }
}
