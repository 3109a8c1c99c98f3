package app.errors

/** Error helpers of the app's guarded blocks. */
object CoroutineUtils {
    /**
     * Keeps [error] as the failed result of a guarded block, as runCatching does: it is not
     * thrown again.
     */
    @JvmStatic
    fun handleError(error: Throwable): Any = Result.failure<Nothing>(error)
}
