package app.adnetwork

import app.adtasks.AdTask

/** Runs the ad network's tasks on the calling thread. */
object TaskRunner {
    @JvmStatic
    fun run(task: AdTask) {
        task.execute()
    }
}
