package rewards

import app.prirenix.ui.ThemeStore
import com.oblabex.pianoview.entity.PianoThemeNew
import com.lorleza.learnpiano.playmusic.instrument.playpiano.prirenix.PrireNixActivity

/**
 * What a watched reward gives on the styles screen (mode 4): the style is kept unlocked in the
 * ThemeStore and applied.
 */
class AdSessionConfiguration(private val mode: Int, val activity: PrireNixActivity, private val theme: PianoThemeNew) : () -> Unit {
    override fun invoke() {
        val store = ThemeStore(activity)
        val ids = store.prefs.getStringSet("theme_ids", emptySet()).orEmpty() + theme.id.toString()
        store.prefs.edit().putStringSet("theme_ids", ids).apply()
        activity.applyStyle(theme)
    }
}
