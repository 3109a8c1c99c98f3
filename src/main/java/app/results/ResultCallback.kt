package app.results

/** Told the result of a load once it succeeded. */
interface ResultCallback {
    fun onSuccess(result: ResultValue?)
}
