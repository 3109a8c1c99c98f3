package app.adnetwork

/** Loads an ad of the ad network; [listener] is told when the load fails. */
class AdLoader(@JvmField var listener: ((AdFailure) -> Unit)? = null) {
    object Listener {
        @JvmStatic
        fun notifyFailure(loader: AdLoader, failure: AdFailure) {
            loader.listener?.invoke(failure)
        }
    }
}
