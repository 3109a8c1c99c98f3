package app.errors

/** Takes the error a finished task ended with; null when it ended normally. */
interface ErrorSink {
    fun handle(error: Throwable?)
}
