/*
 * Holds six lazily built components, each created on first access. Most are made by factories
 * given a selector number and one of the constructor's holders. Three of those factories also get
 * this holder, so they can reach sibling components.
 */
package app.ads3

import impl.DefaultImpl3

class ComponentHolder(
    androidComponent: Lazy<*>,
    applicationComponent: Lazy<*>,
    privacyApi: Lazy<*>,
) {

    @JvmField
    val adsComponent = lazy(DefaultImpl3(privacyApi, this, 5, applicationComponent))

    @JvmField
    val networkComponent = lazy(ServiceFactory(applicationComponent, 1))

    @JvmField
    val mediationComponent = lazy(DefaultImpl(androidComponent, this, 0))

    @JvmField
    val clockComponent = lazy(ClockProvider)

    @JvmField
    val storageComponent = lazy(ServiceFactory(androidComponent, 0))

    @JvmField
    val sessionComponent = lazy(DefaultImpl(applicationComponent, this, 1))

    fun eventTracker(): EventTracker = adsComponent.value as EventTracker
}
