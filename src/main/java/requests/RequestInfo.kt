package requests

/** The request a [results.ResultHandler] is handed. */
class RequestInfo(val data: Any? = null)
