package app.piano.handlers

import app.counter.PlayCounter

/**
 * Lazy values of PlayPianoPromoManager, by mode: 0 its open counter.
 */
class EventParams(private val manager: PlayPianoPromoManager, private val mode: Int) : () -> PlayCounter {
    override fun invoke(): PlayCounter = PlayCounter()
}
