package app.ads3

import app.allocation.BufferAllocator
import app.playback.BufferLoadControl

/**
 * Builds the load control with 500 ms minimum and playback buffers and a 50,000 ms maximum buffer,
 * after checking the durations against each other.
 */
internal object BufferConfigProvider : () -> Any {
    override fun invoke(): Any {
        // Checks run in order: playback buffers at least 0, min buffer at least both playback
        // buffers, max at least min; e.g. 50000 >= 500 passes.
        BufferLoadControl.checkGreaterOrEqual(500, 0, "bufferForPlaybackMs", "0")
        BufferLoadControl.checkGreaterOrEqual(500, 0, "bufferForPlaybackAfterRebufferMs", "0")
        BufferLoadControl.checkGreaterOrEqual(500, 500, "minBufferMs", "bufferForPlaybackMs")
        BufferLoadControl.checkGreaterOrEqual(500, 500, "minBufferMs", "bufferForPlaybackAfterRebufferMs")
        BufferLoadControl.checkGreaterOrEqual(50000, 500, "maxBufferMs", "minBufferMs")
        // These values must keep the relations checked above.
        return BufferLoadControl(BufferAllocator(), 500, 500, 500)
    }
}
