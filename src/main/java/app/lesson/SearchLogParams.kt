/*
 * Fills an analytics parameter set for a lesson search with the term, timestamp, result count and
 * screen position.
 */
package app.lesson

import com.google.firebase.analytics.ParametersBuilder

/**
 * Builder cho analytics search bundle.
 */
class SearchLogParams(
    val searchTerm: String,
    val resultCount: Int,
    val searchTime: String
) : Function1<ParametersBuilder, Unit> {

    override fun invoke(builder: ParametersBuilder) {
        builder.apply {
            param("search_content", searchTerm)
            // A count of 0 logs "no"; a count of 3 logs "yes" with size "3".
            param("result", if (resultCount > 0) "yes" else "no")
            param("search_time", searchTime)
            param("search_size", resultCount.toString())
            param("position", "choose_lesson")
        }
    }
}
