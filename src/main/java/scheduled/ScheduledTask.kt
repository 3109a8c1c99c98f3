package scheduled

/** A task that runs when its turn comes. */
fun interface ScheduledTask {
    fun run()

    companion object {
        @JvmStatic
        fun runTask(task: ScheduledTask) = task.run()
    }
}
