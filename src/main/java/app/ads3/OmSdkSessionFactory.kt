/*
 * Turns creative type, partner, script and verification data into OM SDK session inputs.
 * createAdSessionContext builds either an HTML context bound to the web view or a native context
 * that carries the SDK script and the list from buildVerificationResources.
 * createAdSessionConfiguration maps the creative type to a media type and an impression owner.
 * createMediaEvents attaches a single MediaEvents object to a native session before it starts. The
 * context and configuration builders log argument errors and return null, while createMediaEvents
 * throws IllegalStateException.
 */
package app.ads3

import app.omsdk.AdSessionConfiguration
import app.ui.binding.AdSessionContext
import sdkutil.SdkHelpers
import java.net.URL

/**
 * Creates and configures OM SDK sessions.
 */
internal object omSdkSessionFactory {

    /**
     * Builds the HTML or native session context for the given creative type.
     */
    fun createAdSessionContext(
        partner: AppContext,
        sdkJavaScript: String,
        omidResources: List<VerificationScriptResource>,
        isMediaBuyersAllowed: Boolean,
        verificationResources: List<VerificationResource>,
        bannerCreativeType: CreativeType?,
        adWebView: AdWebView?
    ): AdSessionContext? {
        // Stays null when a check throws, so callers must handle a null context.
        var result: AdSessionContext? = null
        if (bannerCreativeType == CreativeType.HTML) {
            try {
                // The HTML branch ignores sdkJavaScript and both verification lists; only the
                // partner is checked.
                OmidHelper.checkNotNull(partner, "Partner is null")
                result = AdSessionContext(
                    partner,
                    adWebView,
                    null,
                    null,
                    AdSessionType.HTML
                )
            } catch (e: IllegalArgumentException) {
                OmidHelper.logError(OmSdkLog.TAG, "buildHtmlContext error: $e")
            }
        } else {
            try {
                // Verification resources are built before the null checks; the helper logs and
                // swallows its own conversion failures, so only the checks below reach this catch.
                val verifications = buildVerificationResources(
                    omidResources,
                    verificationResources,
                    isMediaBuyersAllowed
                )

                OmidHelper.checkNotNull(partner, "Partner is null")
                OmidHelper.checkNotNull(sdkJavaScript, "OM SDK JS script content is null")
                result = AdSessionContext(
                    partner,
                    null,
                    sdkJavaScript,
                    verifications,
                    AdSessionType.NATIVE
                )
            } catch (e: IllegalArgumentException) {
                OmidHelper.logError(OmSdkLog.TAG, "buildNativeContext error: $e")
            }
        }
        return result
    }

    /**
     * Builds the session configuration for the given creative type.
     */
    fun createAdSessionConfiguration(type: CreativeType): AdSessionConfiguration? {
        var result: AdSessionConfiguration? = null
        try {
            // Defaults to native display; for example, VIDEO maps to MediaType.VIDEO, and any type
            // not listed keeps NATIVE_DISPLAY.
            var creativeType = MediaType.NATIVE_DISPLAY
            when (type) {
                CreativeType.HTML -> {
                    creativeType = MediaType.HTML_DISPLAY
                }

                CreativeType.VIDEO -> {
                    creativeType = MediaType.VIDEO
                }

                CreativeType.AUDIO -> {
                    creativeType = MediaType.AUDIO
                }

                else -> {}
            }
            // The impression owner is NONE only for HTML; every other type is owned natively,
            // which createMediaEvents later requires.
            var impressionType = OwnerType.NATIVE
            if (type == CreativeType.HTML) {
                impressionType = OwnerType.NONE
            }
            if (creativeType == MediaType.DEFINED_BY_JAVASCRIPT) {
                throw IllegalArgumentException("ImpressionType/CreativeType can only be defined as DEFINED_BY_JAVASCRIPT if Impression Owner is JavaScript")
            }
            result = AdSessionConfiguration(creativeType, false, impressionType, 15)
        } catch (e: IllegalArgumentException) {
            OmidHelper.logError(OmSdkLog.TAG, "buildAdSessionVideoConfig error: $e")
        }
        return result
    }

    /**
     * Converts the verification resources when media buyers are allowed and appends the given script resources.
     */
    fun buildVerificationResources(
        omidResources: List<VerificationScriptResource>,
        verificationResources: List<VerificationResource>,
        isMediaBuyersAllowed: Boolean
    ): java.util.ArrayList<VerificationScriptResource> {
        // Converted resources come first, then omidResources, which are appended whether or not
        // media buyers are allowed.
        val list = ArrayList<VerificationScriptResource>()
        if (isMediaBuyersAllowed) {

            val resources: List<VerificationScriptResource> = try {
                verificationResources.map {
                    var url1: URL? = null
                    try {
                        // A malformed URL is only logged here; url1 stays null, and the null check
                        // below then rejects the entry.
                        url1 = URL(it.url)
                    } catch (e: java.lang.Exception) {
                        OmidHelper.logError(OmSdkLog.TAG, "buildVerificationResources invalid url: $e")
                    }
                    OmidHelper.checkNotEmpty(it.vendorKey, "VendorKey is null or empty")
                    OmidHelper.checkNotNull(url1, "ResourceURL is null")
                    OmidHelper.checkNotEmpty(it.params, "VerificationParameters is null or empty")
                    VerificationScriptResource(
                        it.vendorKey,
                        url1,
                        it.params
                    )
                }
            } catch (e: java.lang.Exception) {
                SdkHelpers.logExceptionTagged(OmSdkLog.TAG, "TAG", "buildVerificationResources error: ", e, OmSdkLog.TAG)
                listOf()
            }

            list.addAll(resources)
        }

        list.addAll(omidResources)
        return list
    }

    /**
     * Creates the media events of a non-HTML session; HTML creatives get none.
     */
    fun createMediaEvents(type: CreativeType, session: AdSession): MediaEvents? {

       // HTML creatives get null without the session being touched.
       return if (type == CreativeType.HTML) {
            null
        } else {
            // The checks run in this order: ownership, started state, validation, then the
            // duplicate check. The new MediaEvents is stored in the session's internal state, so a
            // second call on the same session throws.
            if (OwnerType.NATIVE != session.adSessionConfiguration.impressionType) {
                throw IllegalStateException("Cannot create MediaEvents for JavaScript AdSession")
            } else if (session.isStarted) {
                throw IllegalStateException("AdSession is started")
            } else {
                OmidHelper.validateSession(session)
                val internalSession = session.adSessionInternalState
                if (internalSession.mediaEvents != null) {
                    throw IllegalStateException("MediaEvents already exists for AdSession")
                } else {
                    val mediaEvents = MediaEvents(session)
                    internalSession.mediaEvents = mediaEvents
                    mediaEvents
                }
            }
        }
    }
}
