/*
 * Base class for consent settings that holds a key and an untyped value and forwards every
 * EventTracker method to a tracker taken from AdsSdkHolder when the object is built. Subclasses
 * set key and value in their init blocks and narrow the return type of getValue. reportError lets
 * a subclass record invalid input as a tracked creation error instead of failing.
 */
package consent

import app.ads3.AdEvent
import app.ads3.AdRequestPayload
import app.ads3.AdResult
import app.ads3.AdsSdkHolder
import app.ads3.ErrorType
import app.ads3.EventTracker

abstract class ConsentSetting : EventTracker {
    /**
     * This is resolved while the superclass is being constructed, so AdsSdkHolder.instance must be
     * ready before any consent object is created; subclass init blocks can already use it.
     */
    val eventTracker: EventTracker = AdsSdkHolder.instance.sdkComponent.trackingModule().eventTracker()
    @JvmField
    var key: String = ""
    @JvmField
    var value: Any = ""

    abstract fun getValue(): Any

    override fun enrichEvent(event: AdEvent): AdEvent = eventTracker.enrichEvent(event)

    override fun prepareRequest(payload: AdRequestPayload): AdRequestPayload = eventTracker.prepareRequest(payload)

    override fun sanitizeEvent(event: AdEvent): AdEvent = eventTracker.sanitizeEvent(event)

    override fun logLocation(type: String, location: String) = eventTracker.logLocation(type, location)

    override fun decorateEvent(event: AdEvent): AdEvent = eventTracker.decorateEvent(event)


    /**
     * A null message is tracked as "no message". Any Exception, including one thrown by tracking,
     * is caught here and only printed, so nothing reaches the caller.
     */
    fun reportError(errorMessage: String?) {
        val errorType: ErrorType = ErrorType.CREATION_ERROR
        val safeMessage: String = errorMessage ?: "no message"
        // Tracks the error, then throws and catches it so that its stack trace gets printed
        try {
            val event = AdEvent(errorType, safeMessage, "", "")
            track(enrichEvent(event))
            throw Exception(errorMessage)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun transformResult(result: AdResult): AdResult = eventTracker.transformResult(result)

    override fun track(event: AdEvent) = eventTracker.track(event)
}
