/*
 * Adds a "star" analytics parameter chosen by id (0 → 4, 1 → 5, 2 → 2, 3 → 1); any other id adds
 * nothing.
 */
package app.core

import com.google.firebase.analytics.ParametersBuilder

class StarParamSetter(private val id: Int) : (Any?) -> Unit {

    override fun invoke(params: Any?) {
        when (id) {
            0 -> (params as ParametersBuilder).param("star", 4)
            1 -> (params as ParametersBuilder).param("star", 5)
            2 -> (params as ParametersBuilder).param("star", 2)
            3 -> (params as ParametersBuilder).param("star", 1)
        }
    }
}
