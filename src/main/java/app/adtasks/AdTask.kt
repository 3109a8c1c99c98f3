package app.adtasks

/** A unit of the ad network's work, run by TaskRunner. */
fun interface AdTask {
    fun execute()
}
