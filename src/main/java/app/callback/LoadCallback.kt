package app.callback

import android.os.SystemClock

/**
 * Collects the player's analytics events: each event gets the time it happened and goes to every
 * listener with its id and action, until the listeners are released.
 */
open class LoadCallback {
    @JvmField val listeners = Listeners()

    /** The time an event is stamped with: milliseconds since boot. */
    fun eventTime(): Long = SystemClock.elapsedRealtime()

    fun dispatch(eventTime: Any?, eventId: Int, action: Any?) {
        listeners.forEach { it(eventTime, eventId, action) }
    }

    class Listeners {
        private val items = mutableListOf<(Any?, Int, Any?) -> Unit>()
        private var released = false

        fun add(listener: (Any?, Int, Any?) -> Unit) {
            if (!released) items.add(listener)
        }

        fun forEach(block: ((Any?, Int, Any?) -> Unit) -> Unit) {
            if (!released) items.toList().forEach(block)
        }

        /** Drops every listener; later events go nowhere. */
        fun release() {
            released = true
            items.clear()
        }
    }
}
