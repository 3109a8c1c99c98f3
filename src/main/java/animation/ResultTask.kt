package animation

/**
 * A task that loads an animation: once [compositionResult] is set, its value goes to the success
 * listeners, or its exception to the failure listeners.
 */
class ResultTask {
    @JvmField var compositionResult: TaskResult? = null
    @JvmField val successListeners = LinkedHashSet<ResultListener>()
    @JvmField val failureListeners = LinkedHashSet<ResultListener>()

    class TaskResult(@JvmField val value: Any?, @JvmField val exception: Throwable?)

    fun interface ResultListener {
        fun onResult(result: Any?)
    }
}
