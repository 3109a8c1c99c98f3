/*
 * SDK exception that keeps the failing URL.
 */
package app.ads3

import app.exceptions.SdkException

class UncontrolledErrorException(
    val url: String,
    cause: Exception
) : SdkException("Uncontrolled error", cause, 1) {

    /**
     * The text is the cause's text, or "No cause".
     */
    override fun toString(): String {
        return cause?.toString() ?: "No cause"
    }
}
