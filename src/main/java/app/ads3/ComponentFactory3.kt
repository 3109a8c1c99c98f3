/*
 * Zero-argument function that builds the object chosen by index from the ApplicationComponent,
 * casting each lazily held value to the type it needs.
 */
package app.ads3

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

class ComponentFactory3(
    private val component: ApplicationComponent,
    private val index: Int
) : Lambda<Any>(0), Function0<Any> {

    override fun invoke(): Any = when (index) {
        0 -> {
            // A missing payload, video config or player falls back to PlayerType.EXO_PLAYER.
            val adPayload = component.atomicReference.get() as AdPayload?
            (adPayload?.videoConfig?.videoPlayer ?: PlayerType.EXO_PLAYER).apply {
                AnimatorCallback.TAG
                toString()
            }
        }
        // Indexes 1 and 3 return a VideoViewFactory built with its own index 0 or 1.
        1 -> VideoViewFactory(component, 0)
        2 -> {
            val downloadManagerWrapper = component.stringDecoderP.value as DownloadManagerWrapper
            val downloadPolicy = component.stringDecoderV.value as DownloadPolicy
            VideoDownloadController(downloadPolicy, downloadManagerWrapper)
        }
        3 -> VideoViewFactory(component, 1)
        4 -> {
            val downloadManagerWrapper = component.stringDecoderP.value as DownloadManagerWrapper
            FileStorage(downloadManagerWrapper)
        }
        5 -> AdvertisingIdProvider(
            component.stringDecoderB.value as ClickListener,
            component.stringDecoderC.value as AmazonAdvertisingId
        )
        // Index 6 builds a DownloadPolicy; any index not matched above returns the shared video
        // repository.
        6 -> DownloadPolicy(component.eventTracker)
        else -> component.videoRepository
    }
}
