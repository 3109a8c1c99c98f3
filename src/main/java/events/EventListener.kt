package events

import android.view.View

/** Told when an ad view made an impression. */
interface EventListener {
    fun onImpression(adView: View?)
}
