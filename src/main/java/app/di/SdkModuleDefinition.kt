/*
 * Creates objects for a dependency container: each instance pairs a KoinModule with a kind number,
 * and invoke fetches that kind's inputs from the given Scope and passes them to one method on the
 * module. Kinds 0 to 2 call the coroutine scope and job methods, and kinds 3 to 5 call the
 * migration methods. Most later kinds call the module's ...DataStore methods, often in pairs: one
 * overload takes a Context and an IoDispatcher, and the other takes a GatewayCacheStore looked up
 * by a qualifier. Every input comes from the same Scope, so it must be registered there under the
 * exact type and qualifier used here.
 */
package app.di

import android.content.Context
import app.bundles.CommonHelpers
import app.coroutines.CoroutineErrorHandler
import app.coroutines.IoDispatcher
import app.coroutines.PublicJob
import app.params.ParametersHolder
import app.prirenix.flow.GatewayCacheStore
import app.prefs.AppPrefs as PreferenceStore
import app.qualifier.Qualifier
import app.scope.Scope
import com.unity3d.ads.core.data.repository.DiagnosticEventRepository
import com.unity3d.services.ads.token.InMemoryTokenStorage
import com.unity3d.services.core.device.VolumeChange
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.request.metrics.SDKMetricsSender
import kotlin.jvm.internal.Lambda

/**
 * One instance stands for one registration: the kind is fixed at construction and picks the branch
 * on every call, and the base Lambda gets arity 2 to match the (scope, parameters) pair passed to
 * invoke.
 */
class SdkModuleDefinition(val module: KoinModule, val kind: Int) : Lambda<Any?>(2), (Any?, Any?) -> Any? {
    /**
     * p1 must be a Scope and p2 a ParametersHolder; every branch casts both first, so any other
     * argument types fail with ClassCastException before the module is called. The result is
     * whatever the chosen module method returns.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any kind not listed, including negatives and anything above 28, falls through to else
        // and builds the default native configuration, so a wrong kind number yields that object
        // instead of failing.
        return when (kind) {
            0 -> {
                val dspatchItrfc = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // This first lookup takes its type key from CommonHelpers.kotlinClassOf, not a
                // plain class literal, with no qualifier and no parameters; most branches start
                // with this same pattern.
                val dispatchers = dspatchItrfc.get(CommonHelpers.kotlinClassOf(dspatchItrfc, "\$this\$factory", dspatch, "it", ISDKDispatchers::class.java), null, null) as ISDKDispatchers
                // Both of these lookups are qualified, so a CoroutineErrorHandler or PublicJob
                // bound without a qualifier would not match them.
                val errorHandler = dspatchItrfc.get(CoroutineErrorHandler::class, Qualifier("sdk"), null) as CoroutineErrorHandler
                val publicJob = dspatchItrfc.get(PublicJob::class, Qualifier("public_job"), null) as PublicJob
                module.transactionCoroutineScope(dispatchers, errorHandler, publicJob)
            }
            // Kind 1 fetches the same three inputs as kind 0 but passes them to the token
            // coroutine scope method.
            1 -> {
                val dspatchItrfc = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val dispatchers = dspatchItrfc.get(CommonHelpers.kotlinClassOf(dspatchItrfc, "\$this\$factory", dspatch, "it", ISDKDispatchers::class.java), null, null) as ISDKDispatchers
                val errorHandler = dspatchItrfc.get(CoroutineErrorHandler::class, Qualifier("sdk"), null) as CoroutineErrorHandler
                val publicJob = dspatchItrfc.get(PublicJob::class, Qualifier("public_job"), null) as PublicJob
                module.getTokenCoroutineScope(dispatchers, errorHandler, publicJob)
            }
            2 -> {
                val dspatchItrfc = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // Kind 2 needs only the DiagnosticEventRepository, fetched through the same
                // kotlinClassOf lookup used for the dispatchers above.
                val diagnosticEventRepository = dspatchItrfc.get(CommonHelpers.kotlinClassOf(dspatchItrfc, "\$this\$factory", dspatch, "it", DiagnosticEventRepository::class.java), null, null) as DiagnosticEventRepository
                module.publicApiJob(diagnosticEventRepository)
            }
            // From kind 3 on, kotlinClassOf is passed the "\$this\$single" marker, while kinds 0
            // to 2 pass "\$this\$factory"; the lookup is otherwise the same.
            3 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                module.idfiDataMigration(context)
            }
            4 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                module.auidDataMigration(context)
            }
            5 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // Kind 5 reads nothing from the scope, because the module method takes no
                // arguments.
                module.defaultByteStringMigration()
            }
            6 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                // Every branch that passes a Context to a store method also fetches the
                // IoDispatcher by the "io_dispatcher" qualifier, and each branch repeats this
                // lookup instead of sharing one result.
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.gatewayDataStore(context, ioDispatcher)
            }
            7 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.privacyDataStore(context, ioDispatcher)
            }
            8 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // Kind 8 calls the one-argument privacyDataStore overload with the
                // GatewayCacheStore bound under "privacy.pb", while kind 7 calls the two-argument
                // overload, so the kind decides which overload of the same name runs.
                val cachedPrivacy = sgurd.get(GatewayCacheStore::class, Qualifier("privacy.pb"), null) as GatewayCacheStore
                module.privacyDataStore(cachedPrivacy)
            }
            9 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.privacyFsmDataStore(context, ioDispatcher)
            }
            10 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                module.androidContext()
            }
            11 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val cachedPrivacyFsm = sgurd.get(GatewayCacheStore::class, Qualifier("privacy_fsm.pb"), null) as GatewayCacheStore
                module.privacyFsmDataStore(cachedPrivacyFsm)
            }
            12 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.nativeConfigurationDataStore(context, ioDispatcher)
            }
            13 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // Each cached-store branch (kinds 8, 11, 13, 15, 17, 19 and 23) looks up a
                // GatewayCacheStore by a qualifier ending in ".pb", and that qualifier alone
                // decides which store the module receives.
                val cachedNativeConfiguration = sgurd.get(GatewayCacheStore::class, Qualifier("native_configuration.pb"), null) as GatewayCacheStore
                module.nativeConfigurationDataStore(cachedNativeConfiguration)
            }
            14 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                // Both preference stores have the same type and differ only by qualifier: the
                // "unityads-installinfo" store goes third and the "default-migration" store
                // fourth. Swapping the lines would give the module each store in the other's slot
                // without any type error.
                val defaultPreferenceStore = sgurd.get(PreferenceStore::class, Qualifier("unityads-installinfo"), null) as PreferenceStore
                val migrationPreferenceStore = sgurd.get(PreferenceStore::class, Qualifier("default-migration"), null) as PreferenceStore
                module.idfiDataStore(context, ioDispatcher, defaultPreferenceStore, migrationPreferenceStore)
            }
            15 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val cachedIdfi = sgurd.get(GatewayCacheStore::class, Qualifier("idfi.pb"), null) as GatewayCacheStore
                module.idfiDataStore(cachedIdfi)
            }
            16 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                // As in kinds 14 and 18, the PreferenceStore is chosen only by its qualifier
                // string, so changing that string changes which store the module receives.
                val migrationDataStore = sgurd.get(PreferenceStore::class, Qualifier("supersonic_shared_preferen"), null) as PreferenceStore
                module.auidDataStore(context, ioDispatcher, migrationDataStore)
            }
            17 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val cachedAuid = sgurd.get(GatewayCacheStore::class, Qualifier("auid.pb"), null) as GatewayCacheStore
                module.auidDataStore(cachedAuid)
            }
            18 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                val migrationDataStore = sgurd.get(PreferenceStore::class, Qualifier("glinfo"), null) as PreferenceStore
                module.glInfoDataStore(context, ioDispatcher, migrationDataStore)
            }
            19 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val cachedGlInfo = sgurd.get(GatewayCacheStore::class, Qualifier("glinfo.pb"), null) as GatewayCacheStore
                module.glInfoDataStore(cachedGlInfo)
            }
            20 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.universalRequestDataStore(context, ioDispatcher)
            }
            21 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // Kind 21 reads nothing from the scope and returns the module's main dispatcher.
                module.mainDispatcher()
            }
            22 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.iapTransactionDataStore(context, ioDispatcher)
            }
            23 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val cachedIapTransaction = sgurd.get(GatewayCacheStore::class, Qualifier("iap_transaction.pb"), null) as GatewayCacheStore
                module.iapTransactionDataStore(cachedIapTransaction)
            }
            24 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val context = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", Context::class.java), null, null) as Context
                val ioDispatcher = sgurd.get(IoDispatcher::class, Qualifier("io_dispatcher"), null) as IoDispatcher
                module.webViewConfigurationDataStore(context, ioDispatcher)
            }
            25 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // InMemoryTokenStorage comes through kotlinClassOf, but SDKMetricsSender is looked
                // up by class with no qualifier, so it needs a binding registered without one.
                val tokenStorage = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", InMemoryTokenStorage::class.java), null, null) as InMemoryTokenStorage
                val sdkMetricsSender = sgurd.get(SDKMetricsSender::class, null, null) as SDKMetricsSender
                module.asyncTokenStorage(tokenStorage, sdkMetricsSender)
            }
            26 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                val volumeChangeObject = sgurd.get(CommonHelpers.kotlinClassOf(sgurd, "\$this\$single", dspatch, "it", VolumeChange::class.java), null, null) as VolumeChange
                module.volumeChangeMonitor(volumeChangeObject)
            }
            27 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                // Kinds 27 and 28 read nothing from the scope and differ only in which JSON
                // storage method they call.
                module.publicJsonStorage()
            }
            28 -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                module.privateJsonStorage()
            }
            else -> {
                val sgurd = p1 as Scope
                val dspatch = p2 as ParametersHolder
                module.defaultNativeConfiguration()
            }
        }
    }
}
