// Stand-in for the Chartboost SDK's event tracking internals (renamed in this project into
// app.ads3; not served): the tracker hands every event and request back unchanged and sends
// nothing.
package app.ads3

enum class ErrorType { CREATION_ERROR }

open class AdEvent(val type: Enum<*>, val message: String, val adType: String, val location: String)

open class AdRequestPayload

open class AdResult

interface EventTracker {
    fun enrichEvent(event: AdEvent): AdEvent
    fun prepareRequest(payload: AdRequestPayload): AdRequestPayload
    fun sanitizeEvent(event: AdEvent): AdEvent
    fun logLocation(type: String, location: String)
    fun decorateEvent(event: AdEvent): AdEvent
    fun transformResult(result: AdResult): AdResult
    fun track(event: AdEvent)
}

class AdsSdkHolder private constructor() {
    val sdkComponent = SdkComponent()

    class SdkComponent {
        fun trackingModule() = TrackingModule()
    }

    class TrackingModule {
        fun eventTracker(): EventTracker = object : EventTracker {
            override fun enrichEvent(event: AdEvent) = event
            override fun prepareRequest(payload: AdRequestPayload) = payload
            override fun sanitizeEvent(event: AdEvent) = event
            override fun logLocation(type: String, location: String) {}
            override fun decorateEvent(event: AdEvent) = event
            override fun transformResult(result: AdResult) = result
            override fun track(event: AdEvent) {}
        }
    }

    companion object {
        @JvmStatic
        val instance = AdsSdkHolder()
    }
}
