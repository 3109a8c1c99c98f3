package app.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * The lifecycle of the whole process: counts the started and resumed activities, and its registry
 * is told ON_PAUSE and ON_STOP (by DispatchRunnable's last kind) once they drop to zero.
 */
class ProcessLifecycleTracker : LifecycleOwner {
    var startedCount = 0
    var resumedCount = 0
    var pauseSent = true
    var stopSent = true
    val registry = LifecycleRegistry(this)

    override fun getLifecycle(): Lifecycle = registry
}
