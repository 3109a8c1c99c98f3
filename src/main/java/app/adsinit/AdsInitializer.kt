package app.adsinit

/** Starts the ad network once and keeps the listeners waiting for the outcome. */
class AdsInitializer {
    @JvmField var initialized = false
    @JvmField var destroyed = false
    @JvmField val listeners = ArrayList<InitializationListener>()
}
