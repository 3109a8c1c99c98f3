/*
 * A suspending function object that, when invoked in a TaskScope, asks the repository's topics
 * manager for topics matching the stored request and returns the result.
 */
package topics

import coroutines.TaskScope
import topicsapi.TopicsManagerBase
import topicsapi.TopicsRequest

class GetTopicsContinuation(
    val repository: TopicsRepository,
    val request: TopicsRequest,
) : suspend (TaskScope) -> Any? {

    override suspend fun invoke(scope: TaskScope): Any? {
        val manager: TopicsManagerBase = repository.mTopicsManager
        return manager.getTopics(request)
    }

}
