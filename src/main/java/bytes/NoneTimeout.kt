package bytes

import java.util.concurrent.TimeUnit
import okio.Timeout

/** A timeout that never expires and ignores any new settings. */
class NoneTimeout : Timeout() {
    /**
     * Returns itself unchanged, so new settings never take effect.
     */
    override fun deadlineNanoTime(deadlineNanoTime: Long): Timeout = this

    override fun throwIfReached() {
        // Intentional no-op
    }

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this
}
