package results

import requests.RequestInfo

/** Receives the request a dispatcher hands over. */
interface ResultHandler {
    fun handle(request: RequestInfo)

    object Helper {
        @JvmStatic
        fun handle(handler: ResultHandler, request: RequestInfo) = handler.handle(request)
    }
}
