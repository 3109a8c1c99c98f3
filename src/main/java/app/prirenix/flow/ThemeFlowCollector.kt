/*
 * Suspend callback that casts a value from the owner's state flow to a product and sends a premium
 * lesson dialog event to the event sink when that product is not a ProductType. It then collects
 * the same flow, passing a fresh boolean flag, a wrapper around the incoming value, and a
 * ChristmasDialog predicate built from the product.
 */
package app.prirenix.flow

import Lb.D_2
import Lb.f_2
import Lb.i0_2
import Lb.t_2
import kotlin.jvm.internal.Ref

class ThemeFlowCollector(private val owner: ThemeFlowOwner) : suspend (f_2) -> Unit {

    override suspend fun invoke(flowValue: f_2) {
        val product = owner.stateFlow.g() as ProductState

        // The dialog event is sent before the flowValue check, so it goes out even when the next
        // step throws.
        if (product !is ProductType) owner.eventSink.send(PremiumLessonDialog(product))
        val predicate = ChristmasDialog(product, null)
        // This kind of collector carries a throwable that is rethrown instead of collecting
        if (flowValue is i0_2) throw flowValue.b
        val downstream = D_2(flowValue, 2)
        val matched = Ref.BooleanRef()
        owner.stateFlow.collect(t_2(matched, downstream, predicate))
    }
}
