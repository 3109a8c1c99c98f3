/*
 * Keeps one key's callback in a registry in step with lifecycle events. On start, it registers the
 * contract and callback, then delivers any result already held for the key. A result from the
 * pending map is delivered as it is; a result from the registry bundle is parsed through the
 * contract first. On stop, only the callback entry is dropped; on destroy, the whole key is
 * unregistered.
 */
package activityresult

import androidx.activity.result.ActivityResult
import app.analytics.AnalyticsLogger
import contract.ActivityResultContract
import lifecycle.EventParams
import lifecycle.LifecycleEventObserver
import lifecycle.UpdateResult

class RegistryLifecycleObserver<I, O>(
    val registry: ActivityResultRegistry,
    val key: String,
    val callback: ActivityResultCallback<O>,
    val contract: ActivityResultContract<I, O>
) : LifecycleEventObserver {
    override fun onStateChanged(
        source: UpdateResult,
        event: EventParams
    ) {
        if (EventParams.ON_START == event) {
            // The entry must be stored before pending results are delivered, so the registry sees
            // the key as active while the callback runs.
            registry.keyToCallbacks[key] = CallbackEntry(contract, callback)
            
            val pendingResults = registry.pendingResults
            if (pendingResults.containsKey(key)) {
                @Suppress("UNCHECKED_CAST")
                val result = pendingResults[key] as O
                // The result is removed before the callback runs, so a later ON_START cannot
                // deliver it a second time.
                pendingResults.remove(key)
                callback.onActivityResult(result)
            }

            val pendingResult = AnalyticsLogger.getParcelable(registry.bundle, key) as ActivityResult?
            
            if (pendingResult != null) {
                // If both the map and the bundle hold a result, the callback fires twice, map
                // result first.
                registry.bundle.remove(key)
                val parsed = contract.parseResult(pendingResult.resultCode, pendingResult.data)
                callback.onActivityResult(parsed)
            }
        } else if (EventParams.ON_STOP == event) {
            // The key stays registered, so a later ON_START re-adds the callback without
            // registering again.
            registry.keyToCallbacks.remove(key)
        } else if (EventParams.ON_DESTROY == event) {
            registry.unregister(key)
        }
    }
}
