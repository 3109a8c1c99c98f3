/*
 * Builds Android request and use-case objects on demand. The companion holds one instance per use
 * case, each with a fixed caseIndex, and invoke switches on that index to choose which constructor
 * to call. Every branch casts its two arguments and pulls each constructor dependency from the
 * first argument through `b`, keyed by the dependency's class with two null extra arguments. It
 * then returns the new object as Any?.
 */
package app.di

import com.unity3d.ads.core.data.datasource.WebviewConfigurationDataSource
import com.unity3d.ads.core.data.repository.CampaignRepository
import com.unity3d.ads.core.data.repository.DeviceInfoRepository
import com.unity3d.ads.core.data.repository.LegacyUserConsentRepository
import com.unity3d.ads.core.data.repository.MediationRepository
import com.unity3d.ads.core.data.repository.SessionRepository
import com.unity3d.ads.core.domain.GetAndroidAdPlayerConfigRequest
import com.unity3d.ads.core.domain.GetAndroidAdPlayerContext
import com.unity3d.ads.core.domain.GetAndroidAdRequest
import com.unity3d.ads.core.domain.GetAndroidClientInfo
import com.unity3d.ads.core.domain.GetAndroidInitializationCompletedRequest
import com.unity3d.ads.core.domain.GetAndroidInitializationRequest
import com.unity3d.ads.core.domain.GetAndroidLimitedSessionToken
import com.unity3d.ads.core.domain.GetAndroidOpenGLRendererInfo
import com.unity3d.ads.core.domain.GetAndroidSharedDataTimestamps
import com.unity3d.ads.core.domain.GetAndroidUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetClientInfo
import com.unity3d.ads.core.domain.GetUniversalRequestForPayLoad
import com.unity3d.ads.core.domain.GetUniversalRequestSharedData
import kotlin.jvm.internal.Lambda

/** Koin `single` definitions for the Android request/use-case classes, selected by [caseIndex]. */
class DomainUseCaseFactories(
    arity: Int,
    val caseIndex: Int,
) : Lambda<Any?>(arity),
    Function2<Any?, Any?, Any?> {
    /**
     * Both arguments are cast before any dependency is requested, so every branch throws
     * ClassCastException if the first argument is not Gc.a_2 or the second is not Dc.a_2. That
     * includes case 8, which uses neither argument. Constructor arguments are evaluated left to
     * right, so dependencies are requested in the order listed.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? = when (caseIndex) {
        0 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidAdPlayerConfigRequest(
                factory.b<GetUniversalRequestForPayLoad>(GetUniversalRequestForPayLoad::class, null, null),
            )
        }

        1 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidAdPlayerContext(
                factory.b<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
                factory.b<SessionRepository>(SessionRepository::class, null, null),
            )
        }

        2 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            // The argument order must match the GetAndroidAdRequest constructor: SessionRepository
            // comes second and DeviceInfoRepository third, which is the reverse of the order case
            // 1 uses for the same two repositories.
            GetAndroidAdRequest(
                factory.b<GetUniversalRequestForPayLoad>(GetUniversalRequestForPayLoad::class, null, null),
                factory.b<SessionRepository>(SessionRepository::class, null, null),
                factory.b<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
                factory.b<CampaignRepository>(CampaignRepository::class, null, null),
                factory.b<WebviewConfigurationDataSource>(WebviewConfigurationDataSource::class, null, null),
            )
        }

        3 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidClientInfo(
                factory.b<SessionRepository>(SessionRepository::class, null, null),
                factory.b<MediationRepository>(MediationRepository::class, null, null),
            )
        }

        4 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidInitializationCompletedRequest(
                factory.b<GetUniversalRequestForPayLoad>(GetUniversalRequestForPayLoad::class, null, null),
                factory.b<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
            )
        }

        5 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            // The client-info dependency is requested under the GetClientInfo class, while case 3
            // builds a GetAndroidClientInfo. Whatever is held for GetClientInfo is what gets
            // passed here.
            GetAndroidInitializationRequest(
                factory.b<GetUniversalRequestForPayLoad>(GetUniversalRequestForPayLoad::class, null, null),
                factory.b<GetClientInfo>(GetClientInfo::class, null, null),
                factory.b<SessionRepository>(SessionRepository::class, null, null),
                factory.b<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
                factory.b<LegacyUserConsentRepository>(LegacyUserConsentRepository::class, null, null),
            )
        }

        6 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidLimitedSessionToken(
                factory.b<DeviceInfoRepository>(DeviceInfoRepository::class, null, null),
                factory.b<SessionRepository>(SessionRepository::class, null, null),
                factory.b<MediationRepository>(MediationRepository::class, null, null),
            )
        }

        7 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidOpenGLRendererInfo(
                factory.b<SessionRepository>(SessionRepository::class, null, null),
            )
        }

        8 -> {
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            // GetAndroidSharedDataTimestamps takes no dependencies, so nothing is requested from
            // factory. The casts above still run and can still throw.
            GetAndroidSharedDataTimestamps()
        }

        else -> {
            // The else branch catches caseIndex 9 and any other value not matched above. For
            // example, caseIndex 12 or -1 also builds GetAndroidUniversalRequestForPayLoad, so a
            // new use case needs its own numbered branch ahead of this one.
            val factory = p1 as Gc.a_2
            val parameters = p2 as Dc.a_2
            GetAndroidUniversalRequestForPayLoad(
                factory.b<GetUniversalRequestSharedData>(GetUniversalRequestSharedData::class, null, null),
            )
        }
    }

    /**
     * One shared instance exists per use case, and each caseIndex equals its branch number in
     * invoke. All of them pass arity 2, matching the two-argument invoke.
     */
    companion object {
        val androidAdPlayerConfigRequest = DomainUseCaseFactories(arity = 2, caseIndex = 0)
        val androidAdPlayerContext = DomainUseCaseFactories(arity = 2, caseIndex = 1)
        val androidAdRequest = DomainUseCaseFactories(arity = 2, caseIndex = 2)
        val androidClientInfo = DomainUseCaseFactories(arity = 2, caseIndex = 3)
        val androidInitializationCompletedRequest = DomainUseCaseFactories(arity = 2, caseIndex = 4)
        val androidInitializationRequest = DomainUseCaseFactories(arity = 2, caseIndex = 5)
        val androidLimitedSessionToken = DomainUseCaseFactories(arity = 2, caseIndex = 6)
        val androidOpenGLRendererInfo = DomainUseCaseFactories(arity = 2, caseIndex = 7)
        val androidSharedDataTimestamps = DomainUseCaseFactories(arity = 2, caseIndex = 8)
        val androidUniversalRequestForPayLoad = DomainUseCaseFactories(arity = 2, caseIndex = 9)
    }
}
