/*
 * Lays out a video ad view: a full-size black FrameLayout, optionally holding the video
 * SurfaceView, sits beneath the web view container inherited from BaseWebViewContainer, and the
 * callback is notified once both layers are attached.
 */
package app.ads3

import android.content.Context
import android.graphics.Color
import android.view.SurfaceView
import android.widget.FrameLayout

internal class VideoWebViewContainer(context: Context,
                                         html: String,
                                         callback: AdViewCallback,
                                         nativeBridgeCommand: NativeBridgeCommand,
                                         baseUrl: String?,
                                         private val videoSurface: SurfaceView?,
                                         eventTracker: EventTracking,
                                         cbWebViewFactory: (Context) -> ChartboostWebView?) : BaseWebViewContainer(
    context,
    html,
    callback,
    baseUrl,
    nativeBridgeCommand,
    eventTracker,
    cbWebViewFactory
) {

    private val videoBackground = FrameLayout(context)

    init {

        videoBackground.apply {
            layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            setBackgroundColor(Color.BLACK)
        }

        // Added before the web view container so it draws underneath, since FrameLayout stacks
        // later children on top.
        addView(videoBackground)

        videoSurface?.let { videoBackground.addView(it) }

        addView(webViewContainer)

        // Runs only after both layers are attached, reporting created before ready.
        callback.onViewCreated()
        callback.onViewReady()
    }
}
