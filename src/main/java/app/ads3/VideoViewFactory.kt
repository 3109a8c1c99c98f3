/*
 * Five-argument function that builds a video playback object from untyped arguments, choosing by
 * index. Both branches cast p2 to SurfaceView, p3 to a nullable PlayerSettings and p4 to
 * PlayerEvents. A wrong argument, or a missing one where the type is non-null, makes the cast
 * throw.
 */
package app.ads3

import android.content.Context
import android.view.SurfaceView
import kotlin.jvm.functions.Function5
import kotlin.jvm.internal.Lambda

class VideoViewFactory(
    private val component: ApplicationComponent,
    private val index: Int
) : Lambda<Any>(5), Function5<Any?, Any?, Any?, Any?, Any?, Any> {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any {
        return when (index) {
            // Index 0 needs a Context in p1 and ignores p5.
            0 -> {
                VideoSession(
                    context = p1 as Context,
                    videoByteArrayRepository = component.stringDecoderQ.value as FileStorage,
                    surface = p2 as SurfaceView,
                    settings = p3 as PlayerSettings?,
                    playerEvents = p4 as PlayerEvents,
                    decoderHelper = component.stringDecoderY.value
                )
            }
            else -> {
                // Every other index ignores p1 and needs PlayerOptions in p5.
                VideoRenderer(
                    p2 as SurfaceView,
                    p3 as PlayerSettings?,
                    p4 as PlayerEvents,
                    component.stringDecoderY.value,
                    component.stringDecoderZ.value,
                    p5 as PlayerOptions
                )
            }
        }
    }
}
