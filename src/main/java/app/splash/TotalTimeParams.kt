/*
 * Adds total_time, the milliseconds from startTime to the moment of invocation, and every mode
 * writes the same value.
 */
package app.splash

import com.google.firebase.analytics.ParametersBuilder

class TotalTimeParams(private val startTime: Long, private val mode: Int) :
    (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        when (mode) {
            // For example, startTime 1000 invoked at 3500 gives 2500.
            0 -> builder.param("total_time", System.currentTimeMillis() - startTime)
            1 -> builder.param("total_time", System.currentTimeMillis() - startTime)
            else -> builder.param("total_time", System.currentTimeMillis() - startTime)
        }
    }
}
