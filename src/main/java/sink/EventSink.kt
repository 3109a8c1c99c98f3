package sink

/** Takes the work it is handed and runs it in its own time. */
fun interface EventSink {
    fun submit(task: Any?)
}
