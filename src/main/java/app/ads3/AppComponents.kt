/*
 * Holds lazily built providers made from five incoming components, each wrapped by
 * LazyFactory.create. Several factories receive this container itself, and property initializers
 * and the init block run in declaration order.
 */
package app.ads3

import app.coroutines.support.LazyFactory

internal class AppComponents(androidComponent: ContextHolder, executorComponent: ExecutorProvider, applicationComponent: SdkComponents, openMeasurementComponent: PreferenceHolder, trackerComponent: ComponentHolder) {
    val androidLazy = LazyFactory.create(ComponentFactory4(androidComponent, executorComponent, this, applicationComponent))

    /**
     * Runs after androidLazy is assigned and before the properties below, so the factory here gets
     * this instance with only androidLazy set.
     */
    init {
        // Created but not kept
        LazyFactory.create(
            sdk.factory.DependencyFactory(this, applicationComponent, 8, trackerComponent))
    }

    val openMeasurementLazy = LazyFactory.create(ComponentFactory4(androidComponent, applicationComponent, this, openMeasurementComponent))

    /**
     * trackerProvider and appProvider get the same two components and differ only in the integer
     * argument.
     */
    val trackerProvider = LazyFactory.create(ProviderFactory(applicationComponent, trackerComponent, 2))
    val appProvider = LazyFactory.create(ProviderFactory(applicationComponent, trackerComponent, 1))
    val androidProvider = LazyFactory.create(ProductType(androidComponent, 17))
    val openMeasurementProvider = LazyFactory.create(
        sdk.factory.DependencyFactory(androidComponent, applicationComponent, 9, openMeasurementComponent))
}
