/*
 * Acts as a two-argument function that wraps a callback and a tracker into a CallbackEvent.
 */
package app.ads3

object CallbackEventFactory : Function2<AdViewCallback, EventTracker2, CallbackEvent> {
    override operator fun invoke(cb: AdViewCallback, et: EventTracker2): CallbackEvent {
        return CallbackEvent(cb, et)
    }
}
