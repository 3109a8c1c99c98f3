/*
 * Handles uncaught exceptions in one of two ways, chosen by mode. With MODE_CHARTBOOST, a stack
 * trace that has any Chartboost SDK frame records a dismiss event, and the throwable is then
 * forwarded to target, which is treated as the previous handler. With any other mode, target is
 * treated as the application. Throwables other than OutOfMemoryError are rethrown. An
 * OutOfMemoryError is logged to Firebase Analytics, followed by cleanup attempts and a relaunch
 * through the package's launch intent, after which the process is killed.
 */
package app.ads3

import android.content.Intent
import app.analytics.AnalyticsLogger
import app.bundles.CommonHelpers
import app.dispatch4.DispatchRunnable
import com.lorleza.learnpiano.playmusic.instrument.MyApplication
import org.json.JSONObject

/**
 * A custom uncaught exception handler.
 *
 * mode = 0: Chartboost SDK crash handler
 * any other mode: MyApplication crash handler
 */
internal class CrashHandler(val target: Any?, val mode: Int) : Thread.UncaughtExceptionHandler {

    override fun uncaughtException(thread: Thread, throwable: Throwable) {
        when {
            mode != MODE_CHARTBOOST -> {
                // Detect OutOfMemoryError exception , which crashed the app
                val isOOMError = throwable is OutOfMemoryError
                // Report the exception to Firebase
                if (isOOMError) {
                    val reportException = CommonHelpers.newStringBundle("item_name", "out_of_memory_error")
                    // The safe call skips logging when firebaseAnalytics is null, and handling
                    // still goes on.
                    AnalyticsLogger.firebaseAnalytics?.logEvent("out_of_memory_error", reportException)
                } else {
                    // re-throw the exception
                    throw throwable
                }

                // Application class instance
                val context = target as MyApplication?

                // Attempt to clean up
                try {
                    val imageLoader = com.bumptech.glide.a_2.b(context)
                    imageLoader.a()
                    // A null target fails at this !!, and the catch below absorbs it, so the
                    // restart step is still reached.
                    val memoryCleanTask = DispatchRunnable(context!!, 20)
                    // The runnable runs on a new thread, so the crashing thread does not wait for
                    // it.
                    val memoryCleanThread = Thread(memoryCleanTask)
                    memoryCleanThread.start()
                    // These calls only request collection, to free memory before the relaunch.
                    System.gc()
                    Runtime.getRuntime().gc()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

                // Attempt to restart the app
                try {
                    // FLAG_ACTIVITY_NEW_TASK is needed because an application context, not an
                    // Activity, starts the launch activity.
                    val intent = context!!.packageManager.getLaunchIntentForPackage(context.packageName)?.apply {
                        addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    }
                    context.startActivity(intent)
                    // Ends the current process right after the launch request, so the app comes
                    // back in a fresh process.
                    android.os.Process.killProcess(android.os.Process.myPid())
                } catch (e: Exception) {
                    e.printStackTrace()
                    // Reached when the context is null or the launch fails, and the process then
                    // exits with status 0 instead.
                    try {
                        // Exit the app
                        Runtime.getRuntime().exit(0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            else -> {
                // A frame or class name that is null compares unequal to true, so it does not
                // count as a match.
                val isChartboostException = throwable.stackTrace.any {
                    it?.className?.startsWith("com.chartboost.sdk") == true
                }
                if (isChartboostException) {
                    // Record a dismiss event for exceptions raised from the Chartboost SDK.
                    with(EventDelegate) {
                        AdEvent(
                            EventReason.DISMISS_MISSING,
                            JSONObject()
                                .put("reason", "dismiss_event due to the unhandled exceptions")
                                .put("error", throwable.toString())
                                .toString(),
                            "",
                            "",
                            null
                        ).normalizeEvent()
                    }
                }

                // A null target means the exception goes no further. A non-null target that is not
                // a handler makes this cast throw ClassCastException.
                val mUncaughtExceptionHandler = target as Thread.UncaughtExceptionHandler?
                mUncaughtExceptionHandler?.uncaughtException(thread, throwable)
            }
        }
    }

    companion object {
        private const val MODE_CHARTBOOST = 0
    }
}
