package app.adcallbacks

/** A callback of the ad network's own API; the kinds of callback extend it. */
interface AdCallback
