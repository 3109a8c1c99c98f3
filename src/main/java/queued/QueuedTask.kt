package queued

/** A task that runs when its turn comes. */
fun interface QueuedTask {
    fun run()

    companion object {
        @JvmStatic
        fun runTask(task: QueuedTask) = task.run()
    }
}
