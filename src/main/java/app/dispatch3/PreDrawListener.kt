/*
 * Runs before a view tree draws and picks its handler by kind. The returned Boolean decides
 * whether the current draw pass goes ahead.
 */
package app.dispatch3

import android.view.ViewTreeObserver
import com.applovin.impl.hl
import com.inmobi.media.d3
import coroutines.CoroutineBuilders
import coroutines.CoroutineDispatchers
import mainthread.MainDispatcher
import videoplayer.PlayerExceptionHandler
import videoplayer.PlayerPreDrawBlock
import videoplayer.VideoPlayerLayout
import viewhelpers.ViewDrawTracker

class PreDrawListener(
    val target: Any?,
    val kind: Int,
) : ViewTreeObserver.OnPreDrawListener {

    override fun onPreDraw(): Boolean = when (kind) {
        0 -> d3.a(target as d3)
        1 -> hl.a(target as hl)
        // Kind 2 starts a PlayerPreDrawBlock coroutine on the main dispatcher and always lets the
        // draw proceed.
        2 -> {
            with(target as VideoPlayerLayout) {
                // Launches the job only while none is set
                if (job == null) {
                    // This check runs on every pre-draw pass, so storing the launched job here
                    // means a new coroutine starts only after job is cleared.
                    job = CoroutineBuilders.launch(
                        CoroutineBuilders.createScope(MainDispatcher.dispatcher),
                        PlayerExceptionHandler(CoroutineDispatchers.key),
                        PlayerPreDrawBlock(this, null),
                        2,
                    )
                }
                true
            }
        }
        else -> ViewDrawTracker.handlePreDraw(target as ViewDrawTracker)
    }
}
