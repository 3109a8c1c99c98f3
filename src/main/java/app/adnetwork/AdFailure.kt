package app.adnetwork

/** Why an ad network could not load or show an ad. */
class AdFailure(@JvmField val code: Int, @JvmField val message: String?)
