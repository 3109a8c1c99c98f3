package app.ads3

/**
 * A utility delegate object for handling AdEvents.
 *
 * Every call is forwarded to the tracker taken from the dependency container.
 */
internal object EventDelegate : EventTracker {
    /**
     * Fetched once, on first use of this object; every later call goes to that same instance.
     */
    val delegate = INJECT.component.cbComponent().getAdEvents()

    override fun AdEvent.normalizeEvent(): AdEvent {
        // with(delegate) makes delegate the dispatch receiver, so the call goes to the tracker
        // instead of recursing into this override.
        return with(delegate) { normalizeEvent() }
    }

    override fun dispatch(event: AdEvent) {
        delegate.dispatch(event)
    }

    override fun AdEvent.sanitizeEvent(): AdEvent {
        return with(delegate) { sanitizeEvent() }
    }

    override fun AdRequestPayload.prepareRequest(): AdRequestPayload {
        return with(delegate) { prepareRequest() }
    }

    override fun AdResult.prepareResult(): AdResult {
        return with(delegate) { prepareResult() }
    }

    override fun AdEvent.prepareEvent(): AdEvent {
        return with(delegate) { prepareEvent() }
    }

    override fun recordEvent(type: String, location: String) {
        delegate.recordEvent(type, location)
    }
}
