package nativeads

/** The native ad load that a loaded native ad's mapping callback is handed back to. */
class NativeAdHandler
