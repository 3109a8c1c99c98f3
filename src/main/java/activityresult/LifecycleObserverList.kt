/*
 * Pairs a Lifecycle with a mutable list that may hold observers of any type, including null
 * entries.
 */
package activityresult

import androidx.lifecycle.Lifecycle

class LifecycleObserverList(val lifecycle: Lifecycle) {
    val observers = ArrayList<Any?>()
}
