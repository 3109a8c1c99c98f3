package app.adformats

import app.adnetwork.AdFailure

/** Shows an ad of the ad network; [onError] is told when showing fails. */
class AdPresenter(@JvmField var onError: ((AdFailure) -> Unit)? = null) {
    object Events {
        @JvmStatic
        fun dispatchError(presenter: AdPresenter, failure: AdFailure) {
            presenter.onError?.invoke(failure)
        }
    }
}
