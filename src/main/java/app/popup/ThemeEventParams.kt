/*
 * Fills a Firebase analytics event with the dialog's style name, keyed theme_name_appear for mode
 * 0 and theme_name_click for any other mode.
 */
package app.popup

import com.google.firebase.analytics.ParametersBuilder

class ThemeEventParams(
    private val theme: ThemeDialog,
    private val mode: Int
) : Function1<ParametersBuilder, Unit> {

    override fun invoke(builder: ParametersBuilder) {
        val nameStyle = theme.styleName
        when (mode) {
            0 -> builder.param("theme_name_appear", nameStyle)
            else -> builder.param("theme_name_click", nameStyle)
        }
    }
}
