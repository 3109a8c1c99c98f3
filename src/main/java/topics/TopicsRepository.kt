/*
 * Wraps a TopicsManagerBase and exposes topic fetching as a future. fromContext picks a manager
 * based on the device's ad services version. fetchTopics runs GetTopicsContinuation asynchronously
 * in a main-dispatcher scope and adapts the deferred result with FutureAdapters.asFuture.
 */
package topics

import adservices.AdServicesVersion
import android.adservices.topics.TopicsManager
import android.content.Context
import android.os.Build
import coroutines.CoroutineBuilders
import futureadapter.FutureAdapters
import futures.FutureResult
import mainthread.MainDispatcher
import org.jetbrains.annotations.NotNull
import topicsapi.TopicsManagerBase
import topicsapi.TopicsManagerImpl
import topicsapi.TopicsRequest

class TopicsRepository(
    val mTopicsManager: TopicsManagerBase,
) {

    companion object {
        @JvmStatic
        fun fromContext(context: Context): TopicsRepository? {
            val sdk = Build.VERSION.SDK_INT
            // Below SDK 30, AdServicesVersion is not read and the version counts as 0, which falls
            // through to the null branch.
            val systemName = if (sdk >= 30) AdServicesVersion.get() else 0
            // Version 4 and versions 5 or above both wrap the system TopicsManager, differing only
            // in the second argument. Anything lower returns null, so callers must handle a
            // missing repository.
            val manager = when {
                systemName >= 5 -> TopicsManagerImpl(context.getSystemService(TopicsManager::class.java), 1)
                systemName == 4 -> TopicsManagerImpl(context.getSystemService(TopicsManager::class.java), 0)
                else -> null
            }

            return manager?.let(::TopicsRepository)
        }
    }

    @NotNull
    fun fetchTopics(request: TopicsRequest): FutureResult = FutureAdapters.asFuture(
        CoroutineBuilders.async(
            CoroutineBuilders.createScope(MainDispatcher.dispatcher),
            GetTopicsContinuation(this, request)
        )
    )
}
