/*
 * Returns a new random Int on each call, ranging from 0x10000 up to Int.MAX_VALUE inclusive.
 */
package activityresult

import kotlin.random.Random

object OffsetLambda : Function0<Int?> {
    override fun invoke(): Int? {
        val generator = Random
        // nextInt gives 0 through 0x7FFEFFFF; adding 0x10000 lifts the range to end exactly at
        // 0x7FFFFFFF, so the sum never overflows.
        return generator.nextInt(0x7FFF0000) + 0x10000
    }
}
