package pending

/** A task that runs when its turn comes. */
fun interface PendingTask {
    fun run()

    companion object {
        @JvmStatic
        fun runTask(task: PendingTask) = task.run()
    }
}
