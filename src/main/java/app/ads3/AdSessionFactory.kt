/*
 * Builds an AdSession by passing its four arguments straight through by name; as a function
 * object, it can go wherever that four-argument builder type is expected.
 */
package app.ads3

import config.MoatConfig

object AdSessionFactory : (BdbConsentData, AdAvailabilityHandler, MoatConfig, VastConfig?) -> AdSession {
    override operator fun invoke(
        cacheBust: BdbConsentData,
        eventLimiter: AdAvailabilityHandler,
        clientEventsConfig: MoatConfig,
        tokenConfig: VastConfig?
    ): AdSession {
        return AdSession(
            cacheBust = cacheBust,
            eventLimiter = eventLimiter,
            clientEventsConfig = clientEventsConfig,
            tokenConfig = tokenConfig,
        )
    }
}
