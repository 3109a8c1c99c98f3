package prefs

import app.prefs.PrefsHolder

/**
 * Values around ads and offers, kept in the prefs holder's file: the session offer (product id
 * and its days) and the status logged at each start.
 */
class AdsPrefs private constructor() {

    companion object {
        private val INSTANCE = AdsPrefs()

        @JvmStatic
        fun getInstance(): AdsPrefs = INSTANCE
    }

    /** The offered product id, or null when no offer is stored. */
    fun getOfferId(): String? = PrefsHolder.sharedPref.getString("OFFER_ID", null)

    fun getOfferDays(): Int = PrefsHolder.sharedPref.getInt("OFFER_DAYS", 0)

    fun getCompleteStatus(): Int = PrefsHolder.sharedPref.getInt("COMPLETE_STATUS", 0)
}
