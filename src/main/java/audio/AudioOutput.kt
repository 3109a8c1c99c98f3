package audio

import java.util.concurrent.ExecutorService

/** The shared executor that releases audio tracks, and how many releases are still pending. */
object AudioOutput {
    @JvmField val lock = Any()
    @JvmField var pendingReleaseCount = 0
    @JvmField var executor: ExecutorService? = null
}
