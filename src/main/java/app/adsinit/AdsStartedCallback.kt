package app.adsinit

/** Handed the outcome of the ad SDK's start for [initializer]. */
class AdsStartedCallback(@JvmField val initializer: AdsInitializer)
