/*
 * Supplies a new AtomicInteger, starting at zero, on every invocation.
 */
package app.ads3

import java.util.concurrent.atomic.AtomicInteger

object AtomicIntegerFactory : () -> Any? {
    override fun invoke(): Any? = AtomicInteger()
}
