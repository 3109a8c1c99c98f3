/*
 * Wraps each AdRequest in a RequestTask that carries the shared scheduler, queue, clock, settings,
 * main handler and tracker, then hands it to the I/O executor.
 */
package app.ads3

import android.os.Handler
import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class RequestExecutor(
    private val scheduledExecutor: ScheduledExecutorService,
    private val requestQueue: RequestQueue,
    private val timeSource: TimeSource,
    private val sessionSettings: SessionSettings,
    private val mainHandler: Handler,
    private val ioExecutor: ExecutorService,
    private val eventTracker: EventTracker
) {
    private val userAgent = (AgentHolder.instance.agent.value as String?) ?: ""
    fun execute(request: AdRequest) {
        val repost = "Execute request: " + request.endpoint
        val task = RequestTask(scheduledExecutor, requestQueue, timeSource, sessionSettings, mainHandler, request, eventTracker)
        // execute returns without waiting, and the request runs on an ioExecutor thread.
        ioExecutor.execute(task)
    }
}
