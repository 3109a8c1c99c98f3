package flow.once

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.FlowCollector
import kotlin.jvm.internal.Ref

/**
 * Collector that counts emissions in the shared [count] counter.
 *
 * - While the counter stays below one, values are forwarded to [upstream].
 * - Once it reaches one or more, each value is handed to [a] together with
 *   [upstream] and [value].
 *
 * @param count  Emission counter shared with the caller.
 * @param upstream The collector that receives the forwarded values.
 * @param value  Extra argument passed along to [a].
 */
class SingleEmitCollector(
    val count: Ref.IntRef,
    val upstream: FlowCollector<Any?>,
    val value: Any?,
) : FlowCollector<Any?> {

    override suspend fun emit(v: Any?) {
        // The counter is incremented before the check, so from a zero start the first value
        // already counts as 1 and goes to a; forwarding needs a negative start.
        val n = ++count.element
        when {
            n < 1 -> upstream.emit(v)
            else -> a(upstream, v, value)
        }
    }
}

/** Ends a collection that needs no more values; owner tells whose collection it ends. */
class AbortFlowException(val owner: Any?) : CancellationException("Flow was aborted, no more elements needed")

/** Hands the last wanted value to the collector, then ends the collection. */
private suspend fun a(collector: FlowCollector<Any?>, value: Any?, owner: Any?) {
    collector.emit(value)
    throw AbortFlowException(owner)
}
