/*
 * Wraps a DependencyFactory in Kotlin lazy, so it runs once, on the first read of component.value.
 */
package app.ads3

import sdk.factory.DependencyFactory

class AppComponentHolder(
    androidComponent: ActivityCallback,
    applicationComponent: ApplicationComponent,
    trackerComponent: TrackerComponent
) {
    val component = lazy(
        DependencyFactory(androidComponent, applicationComponent, 10, trackerComponent)
    )
}
