/*
 * Builds one of eleven SDK objects when invoked with no arguments, choosing which by the integer
 * reader fixed at construction. The three untyped fields components, component and holder carry
 * that branch's inputs, and each branch casts them to the types it needs, so the values passed in
 * must match the reader chosen or invoke throws ClassCastException. Several branches pull settings
 * out of holders through their value properties and then pass them on to a constructor.
 * Implementing Function0 lets an instance stand wherever a zero-argument function is expected.
 */
package sdk.factory

import app.ads3.AdEvent
import app.ads3.AdSettings
import ads.AdsLoader
import app.ads3.AnalyticsSettings
import app.ads3.AppComponents
import ads.BannerComponents
import app.ads3.Base64Strings
import ads.ClickLoader
import app.ads3.ClickResponseHolder
import app.ads3.ConfigValue
import app.ads3.ConsentReader
import app.ads3.ConsentRepository
import app.ads3.ConsentSettings
import app.ads3.ConsentStore
import ads.ConsentWriter
import app.ads3.ContextHolder
import ads.DefaultComponent
import app.ads3.ErrorType
import app.ads3.EventTracker
import app.ads3.ExecutorProvider
import ads.LazyLambda
import ads.ModeHolder
import ads.OmidHelper
import app.ads3.RequestBodyBuilder
import app.ads3.RequestContext
import app.ads3.Response
import app.ads3.SdkComponents
import ads.SdkInitializer
import app.ads3.SdkStarter
import app.ads3.SessionController
import app.ads3.SessionRequest
import app.ads3.SessionSettings
import ads.StoreComponent
import ads.TrackerComponent
import ads.TrackerLambda
import ads.ViewLoader
import androidx.recyclerview.widget.m_2
import com.airbnb.epoxy.stickyheader.StickyHeaderLinearLayoutManager
import consent.BehavioralType
import consent.BooleanConsent
import consent.CcpaConsent
import consent.CcpaOptType
import consent.ConsentSetting
import consent.CoppaConsent
import consent.GdprConsent
import consent.StandardConsent
import functions.ComponentFactory
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import java.util.HashMap
import kotlin.jvm.internal.Lambda
import network.CertificateSource
import network.Endpoint
import network.ValidatorHolder
import org.json.JSONArray
import org.json.JSONException
import privacy.ConsentBuilder
import recycler.RecyclerState
import app.coroutines.support.Lazy
import app.coroutines.support.LazyFactory

/**
 * Builds one of several SDK dependencies on demand; [reader] selects which one.
 */
class DependencyFactory(
    @JvmField val components: Any?,
    @JvmField val component: Any?,
    @JvmField val reader: Int,
    @JvmField val holder: Any?
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Dispatches on reader. Cases 0 to 9 each have their own branch, and every other value,
     * negatives included, falls through to else.
     */
    override fun invoke(): Any? = when (reader) {
        0 -> {
            // Only the side effect of this call matters here, because the branch always returns
            // Unit.
            StickyHeaderLinearLayoutManager.i1(
                components as StickyHeaderLinearLayoutManager,
                component as m_2,
                holder as RecyclerState
            )
            Unit
        }
        1 -> {
            // The validator may be null here, and in that case the certificates are returned
            // without filtering.
            val validator = (components as ValidatorHolder).adSessionState
            val certificates = component as List<Certificate>
            // The original list is used both when there is no validator and when filtering returns
            // null. Each entry is then cast to X509Certificate, so any other certificate type
            // makes the call throw.
            val filtered = validator?.filterCertificates(certificates, holder as String)
            (filtered ?: certificates).map { it as X509Certificate }
        }
        2 -> {
            // Unlike branch 1, a null adSessionState throws here instead of falling back. The
            // chain is filtered against only the host part of the endpoint URL.
            val validator = (components as ValidatorHolder).adSessionState!!
            validator.filterCertificates(
                (component as CertificateSource).chain(),
                (holder as Endpoint).url.host
            )
        }
        3 -> {
            val executor = (components as ExecutorProvider).executor()
            val sdkComponents = component as SdkComponents
            val handler = sdkComponents.getRequestHandler()
            val networkService = sdkComponents.getConfigStore()
            val timeSource = sdkComponents.getEventTracker()
            val atomicReference = sdkComponents.getAtomicReference()
            // The session settings come from the SDK configuration holder, and the tracker comes
            // from holder, not from SdkComponents.
            val sessionSettings = sdkComponents.sdkConfigLazy.value as SessionSettings
            val eventTracker = (holder as TrackerComponent).getAdsComponent()
            SessionController(
                executor,
                handler,
                networkService,
                timeSource,
                atomicReference,
                sessionSettings,
                eventTracker
            )
        }
        4 -> {
            val contextHolder = components as ContextHolder
            val context = contextHolder.context
            val sdkComponents = component as SdkComponents
            val adSettings = sdkComponents.adSettingsLazy.value as AdSettings
            val timeSource = sdkComponents.getEventTracker()
            val atomicReference = sdkComponents.getAtomicReference()
            val preferences = contextHolder.sharedPreferences()
            val sessionSettings = sdkComponents.sdkConfigLazy.value as SessionSettings
            val analyticsSettings = sdkComponents.analyticsSettingsLazy.value as AnalyticsSettings
            val consentSettings = sdkComponents.consentSettingsLazy.value as ConsentSettings
            val consentRepository = (holder as ClickResponseHolder).consentRepositoryLazy.value as ConsentRepository
            val configValue = sdkComponents.configValueLazy.value as ConfigValue
            // The tenth constructor argument is always passed as null from this branch.
            RequestBodyBuilder(
                context,
                adSettings,
                timeSource,
                atomicReference,
                preferences,
                sessionSettings,
                analyticsSettings,
                consentSettings,
                consentRepository,
                null,
                configValue
            )
        }
        5 -> {
            val trackerComponent = component as TrackerComponent
            // Four tracker-backed holders are created with selectors 0 to 3 and two source-backed
            // holders with selectors 2 and 3. The order in which they are created differs from the
            // order of the AppComponents arguments, where holderLazy3 comes first and components
            // is passed straight through.
            val trackerLazy0 = LazyFactory.create(TrackerLambda(trackerComponent, 0))
            val sourceLazy = holder as Lazy<*>
            val holderLazy2 = LazyFactory.create(LazyLambda(sourceLazy, 2))
            val holderLazy3 = LazyFactory.create(LazyLambda(sourceLazy, 3))
            val trackerLazy1 = LazyFactory.create(TrackerLambda(trackerComponent, 1))
            val trackerLazy2 = LazyFactory.create(TrackerLambda(trackerComponent, 2))
            val trackerLazy3 = LazyFactory.create(TrackerLambda(trackerComponent, 3))
            AppComponents(
                holderLazy3,
                trackerLazy0,
                holderLazy2,
                components as Lazy<*>,
                trackerLazy1,
                trackerLazy2,
                trackerLazy3
            )
        }
        6 -> {
            // Consents are rebuilt from the JSON array stored under privacy_standards. A missing
            // preferences object, or an empty or absent string, leaves the consent map empty.
            val cache = (components as ContextHolder).sharedPreferences()
            val sessionConfigStore = (component as TrackerComponent).getAdsComponent()
            val settingsLoader = ConsentBuilder()
            settingsLoader.consents = HashMap<Any?, Any?>()
            settingsLoader.settings = cache
            settingsLoader.eventTracker = sessionConfigStore
            if (cache != null) {
                val stored = cache.getString("privacy_standards", "")
                if (!stored.isNullOrEmpty()) {
                    try {
                        val arr = JSONArray(stored)
                        var i = 0
                        val len = arr.length()
                        // For example, [{"privacyStandard":"gdpr","consent":"1"}] yields
                        // GdprConsent(BEHAVIORAL), and "us_privacy" with "1YY-" yields
                        // OPT_OUT_SALE. Entries are keyed by setting.key, so a later entry with
                        // the same key replaces an earlier one.
                        while (i < len) {
                            val obj = arr.getJSONObject(i)
                            val std = obj.getString("privacyStandard")
                            val value = obj.getString("consent")
                            // gdpr and us_privacy accept only the listed strings and otherwise
                            // produce null. coppa and lgpd read consent as a boolean, and any
                            // other standard is kept with its raw strings.
                            val setting: ConsentSetting? = when (std) {
                                "gdpr" -> when (value) {
                                    "1" -> GdprConsent(BehavioralType.BEHAVIORAL)
                                    "0" -> GdprConsent(BehavioralType.NON_BEHAVIORAL)
                                    else -> null
                                }
                                "us_privacy" -> when (value) {
                                    "1YN-" -> CcpaConsent(CcpaOptType.OPT_IN_SALE)
                                    "1YY-" -> CcpaConsent(CcpaOptType.OPT_OUT_SALE)
                                    else -> null
                                }
                                "coppa" -> CoppaConsent(obj.getBoolean("consent"))
                                "lgpd" -> {
                                    val bc = BooleanConsent()
                                    bc.key = "lgpd"
                                    bc.value = obj.getBoolean("consent")
                                    bc
                                }
                                else -> StandardConsent(
                                    obj.getString("privacyStandard"),
                                    obj.getString("consent")
                                )
                            }
                            // An unrecognised value is reported and logged, and the loop then
                            // moves on to the next entry.
                            if (setting != null) {
                                (settingsLoader.consents as HashMap<Any?, Any?>)[setting.key] = setting
                            } else {
                                settingsLoader.reportError(std)
                                OmidHelper.log("Chartboost", "Failed to load consent: $std")
                            }
                            i++
                        }
                    } catch (e: JSONException) {
                        val message = e.message!!
                        // A malformed array, or an entry missing a key or holding a non-boolean
                        // where one is required, stops the loop. Entries stored before that point
                        // stay in the map, and the decoding error is tracked.
                        val error = AdEvent(ErrorType.DECODING_ERROR, message, "", "")
                        (settingsLoader.eventTracker as EventTracker).track(error)
                        e.printStackTrace()
                    }
                }
            }
            // The writer and both readers share the same settingsLoader, so consents loaded above
            // are visible through each of them.
            val writer = ConsentWriter(settingsLoader, sessionConfigStore)
            val settingsReader = ConsentReader(settingsLoader)
            val defaultComponent = DefaultComponent()
            val partsHolder = ConsentReader(settingsLoader)
            // Evaluating partsLoader.value here resolves the click loader before the repository is
            // built.
            val responseHolder = (holder as ClickResponseHolder).partsLoader.value as ClickLoader
            val repository = ConsentRepository(writer, settingsReader, defaultComponent, partsHolder, responseHolder)
            repository.modeHolder = ModeHolder(2)
            repository
        }
        7 -> {
            // The whole call is delegated to the supplied ComponentFactory, which receives the
            // request's own factory, the request and the context, and its result is cast to
            // Response.
            val request = component as SessionRequest
            val factory = request.factory
            val context = holder as RequestContext
            (components as ComponentFactory).invoke(factory, request, context) as Response
        }
        8 -> {
            // The dependencies are still resolved, but the returned component takes none of them.
            val sdkInitializer = (components as SdkStarter).sdkInitializerLazy.value as SdkInitializer
            val sdkComponents = component as SdkComponents
            val networkService = sdkComponents.getConfigStore()
            val requestBodyBuilder = sdkComponents.getRequestBodyBuilder()
            val eventTracker = (holder as TrackerComponent).getAdsComponent()
            DefaultComponent()
        }
        9 -> {
            val contextHolder = components as ContextHolder
            val context = contextHolder.context
            // The Base64 strings come from the context holder, while the banner view loader comes
            // from holder.
            val base64 = contextHolder.base64Lazy.value as Base64Strings
            val sdkComponents = component as SdkComponents
            val adSettings = sdkComponents.adSettingsLazy.value as AdSettings
            val atomicReference = sdkComponents.getAtomicReference()
            val viewLoader = (holder as BannerComponents).bannerLoaderLazy.value as ViewLoader
            AdsLoader(context, base64, adSettings, atomicReference, viewLoader)
        }
        else -> {
            // This branch creates a fresh ConsentStore bound to the application context for each
            // call, then wraps it together with the shared atomic reference and the tracker.
            val context = (components as ContextHolder).context
            val consentStore = ConsentStore()
            consentStore.context = context
            val atomicReference = (component as SdkComponents).getAtomicReference()
            val eventTracker = (holder as TrackerComponent).getAdsComponent()
            StoreComponent(consentStore, atomicReference, eventTracker)
        }
    }
}
