// Stand-in for the Unity Ads OkHttp client (not served): only what the project's RequestCallback
// names, its dispatchers and the result of a finished request.
package com.unity3d.services.core.network.core

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import okhttp3.Response

class OkHttp3Client(val dispatchers: SdkDispatchers = SdkDispatchers()) {
    class SdkDispatchers(val io: CoroutineDispatcher = Dispatchers.IO)

    data class RequestComplete(val response: Response, val body: Any? = null)
}
