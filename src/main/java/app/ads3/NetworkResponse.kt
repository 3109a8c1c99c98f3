package app.ads3

/**
 * Network response object.
 */
data class NetworkResponse (
    /**
     * HTTP response status code.
     */
    val statusCode: Int,

    /**
     * Response payload data.
     */
    val data: ByteArray
) {
    /**
     * ByteArray's own toString shows only an identity string, so bytes are listed one by one.
     */
    override fun toString(): String =
        "CBNetworkServerResponse(statusCode=$statusCode, data=${data.contentToString()})"
}
