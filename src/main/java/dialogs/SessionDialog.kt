package dialogs

import prefs.AdsPrefs

/**
 * The session offer: the offer's days from AdsPrefs; taking it runs event.
 */
class SessionDialog : OfferDialog() {
    companion object {
        const val TAG = "SessionDialog"
    }

    var event: (() -> Unit)? = null

    override val message: String
        get() = "Special offer: ${AdsPrefs.getInstance().getOfferDays()} days"

    override fun onAccept() {
        event?.invoke()
    }
}
