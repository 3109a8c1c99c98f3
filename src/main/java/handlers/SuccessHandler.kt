package handlers

/** Handed the value of a task that succeeded. */
fun interface SuccessHandler {
    operator fun invoke(value: Any?)
}
