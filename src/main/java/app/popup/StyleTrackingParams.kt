/*
 * Adds one Firebase analytics parameter naming the owner dialog's target piano style, keyed by
 * mode: 0 for appearance, 1 for unlock-all and any other value for watch-ad.
 */
package app.popup

import com.oblabex.pianoview.entity.PianoThemeNew
import com.google.firebase.analytics.ParametersBuilder

class StyleTrackingParams(val owner: RewardDialog, val mode: Int) : (ParametersBuilder) -> Unit {
    override fun invoke(builder: ParametersBuilder) {
        val style = owner.target as PianoThemeNew
        val eventKey = when (mode) {
            0 -> "style_piano_name_ad_appear"
            1 -> "style_piano_name_unlock_all"
            else -> "style_piano_name_watch_ad"
        }
        builder.param(eventKey, style.name)
    }
}
