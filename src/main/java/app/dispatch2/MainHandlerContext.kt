package app.dispatch2

import android.os.Handler

/**
 * Runs coroutine work on [handler]'s thread (the main looper here); with [invokeImmediately] work
 * already on that thread runs at once instead of being posted. A cancelled delay takes its posted
 * task off the handler again.
 */
class MainHandlerContext(@JvmField val handler: Handler, @JvmField val invokeImmediately: Boolean)
