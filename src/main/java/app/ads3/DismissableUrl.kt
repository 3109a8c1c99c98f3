/*
 * Value type whose equality and hash cover both url and the nullable shouldDismiss, so a null flag
 * is not equal to false.
 */
package app.ads3

/**
 * A URL paired with an optional [shouldDismiss] flag.
 */
class DismissableUrl(val url: String, val shouldDismiss: Boolean?) {
    override fun toString(): String {
        // Prints under the label CBUrl, not the class name.
        return "CBUrl(url=$url, shouldDismiss=$shouldDismiss)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DismissableUrl) {
            return false
        }
        val url1 = other.url
        if (this.url != url1) {
            return false
        }
        if (this.shouldDismiss != other.shouldDismiss) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        var result = url.hashCode()
        // For a null shouldDismiss, hashCode gives 0, so the result equals 31 times the url hash.
        result = 31 * result + shouldDismiss.hashCode()
        return result
    }
}
