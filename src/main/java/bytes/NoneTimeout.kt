package bytes

import java.util.concurrent.TimeUnit

/** A timeout that never expires and ignores any new settings. */
class NoneTimeout : Timeout() {
    /**
     * Returns itself unchanged, so new settings never take effect.
     */
    override fun timeout(nanos: Long): Timeout = this

    override fun throwIfReached() {
        // Intentional no-op
    }

    override fun timeout(timeout: Long, unit: TimeUnit): Timeout = this
}
