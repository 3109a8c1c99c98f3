package app.adformats

import app.adnetwork.AdFailure

/** Controls one ad of the ad network; [onError] is told of its errors. */
class AdController(@JvmField var onError: ((AdFailure) -> Unit)? = null) {
    companion object {
        @JvmStatic
        fun dispatchError(controller: AdController, failure: AdFailure) {
            controller.onError?.invoke(failure)
        }
    }
}
