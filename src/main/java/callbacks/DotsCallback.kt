package callbacks

import dots.BaseDotsIndicator

/**
 * Runs a deferred call on [target], chosen by [mode]: 25 builds a dots indicator's dots again.
 */
class DotsCallback(private val target: Any, private val mode: Int) : () -> Unit {
    override fun invoke() {
        when (mode) {
            25 -> (target as BaseDotsIndicator).refreshDots()
        }
    }
}
