/*
 * Fills the analytics parameters for a style click with the theme name and a free or ad type
 * label.
 */
package app.prirenix.ui

import com.oblabex.pianoview.entity.PianoThemeNew
import com.google.firebase.analytics.ParametersBuilder

class StyleTrackingBuilder(private val theme: PianoThemeNew, private val type: Int) : (ParametersBuilder) -> Unit {

    override fun invoke(params: ParametersBuilder) {
        // Type 0 logs free; any other value logs ad.
        when (type) {
            0 -> {
                params.param("style_piano_type_click", "free")
                params.param("style_piano_name_click", theme.name)
            }
            else -> {
                params.param("style_piano_type_click", "ad")
                params.param("style_piano_name_click", theme.name)
            }
        }
    }
}
