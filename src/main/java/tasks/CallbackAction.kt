package tasks

import androidx.concurrent.futures.CallbackToFutureAdapter
import kotlinx.coroutines.Deferred
import java.util.concurrent.CancellationException

/**
 * Runs when a job completes; [kind] picks what is done with the outcome. Kind 2 hands the outcome
 * of the deferred [second] to the future completer [first]: its value, its failure, or cancelled.
 */
class CallbackAction(val kind: Int, val first: Any?, val second: Any?) : (Throwable?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(cause: Throwable?) {
        when (kind) {
            2 -> {
                val completer = first as CallbackToFutureAdapter.Completer<Any?>
                when (cause) {
                    null -> completer.set((second as Deferred<*>).getCompleted())
                    is CancellationException -> completer.setCancelled()
                    else -> completer.setException(cause)
                }
            }
        }
    }
}
