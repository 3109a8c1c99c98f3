package results

/** Told the result of a screen started for one. */
fun interface ResultListener {
    fun onResult(value: Any?)
}
