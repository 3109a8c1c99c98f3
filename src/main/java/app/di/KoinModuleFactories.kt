/*
 * Provides two-argument factory functions that either forward to a KoinModule provider method or
 * assemble an AdRenderer. Each instance carries an owner and a caseIndex, and invoke switches on
 * the index. The chosen branch casts owner to the type it needs, requests the provider's inputs
 * from the first argument through `b`, and returns the result as Any?. Branches 0 through 10
 * require a KoinModule owner, and the else branch requires an ImpressionDependencies owner.
 */
package app.di

import android.content.Context
import android.view.ViewGroup
import app.ads3.AdRenderer
import app.ads3.ImpressionDependencies
import app.ads3.ImpressionDependency
import com.unity3d.ads.core.configuration.AlternativeFlowReader
import com.unity3d.ads.core.domain.SendDiagnosticEvent
import com.unity3d.services.core.di.KoinModule
import com.unity3d.services.core.domain.ISDKDispatchers
import com.unity3d.services.core.domain.task.ConfigFileFromLocalStorage
import kotlin.jvm.internal.Lambda

/**
 * Two-argument factories selected by [caseIndex]: Koin definitions that delegate to [KoinModule],
 * and (for the last case) an [AdRenderer] built from [ImpressionDependencies].
 */
class KoinModuleFactories(
    val owner: Any?,
    val caseIndex: Int,
) : Lambda<Any?>(2),
    Function2<Any?, Any?, Any?> {
    /**
     * The owner is cast inside each branch, so a mismatched owner fails with ClassCastException
     * only when that branch actually runs.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val factory = p1 as Gc.a_2
            // Unlike most lookups in this class, the second argument to `b` here is not null but
            // an Ec.b_2 built from the string gateway_cache.pb.
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).gatewayCacheDataStore(
                factory.b<i0.i_2>(i0.i_2::class, Ec.b_2("gateway_cache.pb"), null),
            )
        }

        1 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).measurementService(
                factory.b<Context>(Context::class, null, null),
                factory.b<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            )
        }

        // Cases 2, 5, 6 and 7 request nothing from factory; they only call a no-argument provider
        // on the owner.
        2 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).defaultDispatcher()
        }

        3 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).topicsService(
                factory.b<Context>(Context::class, null, null),
                factory.b<ISDKDispatchers>(ISDKDispatchers::class, null, null),
            )
        }

        4 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).provideHttpClient(
                factory.b<ConfigFileFromLocalStorage>(ConfigFileFromLocalStorage::class, null, null),
                factory.b<AlternativeFlowReader>(AlternativeFlowReader::class, null, null),
                factory.b<ISDKDispatchers>(ISDKDispatchers::class, null, null),
                factory.b<SendDiagnosticEvent>(SendDiagnosticEvent::class, null, null),
                factory.b<Context>(Context::class, null, null),
            )
        }

        5 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).ioDispatcher()
        }

        6 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).sdkDispatchers()
        }

        7 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).sdkMetrics()
        }

        // Cases 8, 9 and 10 request the same three inputs, with the same non-null second arguments
        // built from sdk and public_job. They differ only in which scope method of KoinModule they
        // call.
        8 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).initCoroutineScope(
                factory.b<ISDKDispatchers>(ISDKDispatchers::class, null, null),
                factory.b<Ib.A_2>(Ib.A_2::class, Ec.b_2("sdk"), null),
                factory.b<Ib.g0>(Ib.g0::class, Ec.b_2("public_job"), null),
            )
        }

        9 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).loadCoroutineScope(
                factory.b<ISDKDispatchers>(ISDKDispatchers::class, null, null),
                factory.b<Ib.A_2>(Ib.A_2::class, Ec.b_2("sdk"), null),
                factory.b<Ib.g0>(Ib.g0::class, Ec.b_2("public_job"), null),
            )
        }

        10 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            (owner as KoinModule).showCoroutineScope(
                factory.b<ISDKDispatchers>(ISDKDispatchers::class, null, null),
                factory.b<Ib.A_2>(Ib.A_2::class, Ec.b_2("sdk"), null),
                factory.b<Ib.g0>(Ib.g0::class, Ec.b_2("public_job"), null),
            )
        }

        else -> {
            // This branch is reached for caseIndex 11 or any other unmatched value. p1 must be an
            // ImpressionDependency, while p2 may be null because the cast is to ViewGroup?, and a
            // null parent reaches viewBinderFactory unchanged.
            val dependency = p1 as ImpressionDependency
            val parent = p2 as ViewGroup?
            val self = owner as ImpressionDependencies
            // Every factory method on the owner receives the same dependency, and only the view
            // binder also gets parent. The four factory calls run in the order written, all before
            // the AdRenderer constructor runs.
            AdRenderer(
                dependency,
                self.adInteractionListenerFactory(dependency),
                self.clickHandlerFactory(dependency),
                self.impressionMapperFactory(dependency),
                self.viewBinderFactory(dependency, parent),
            )
        }
    }
}
