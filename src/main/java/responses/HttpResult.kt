package responses

import java.net.URL

/** The outcome of one transport request: status code, the redirect target if any, and the wait the server asked for. */
class HttpResult(@JvmField val code: Int, @JvmField val redirectUrl: URL?, @JvmField val nextRequestMillis: Long)
