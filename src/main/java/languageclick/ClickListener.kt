package languageclick

import android.content.res.Configuration
import android.view.View
import app.ui.ViewActionDispatcher
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import java.util.Locale

/**
 * The language screen's buttons. Mode 0 confirms the picked language: it is applied, then
 * ViewActionDispatcher kind 20 stores it under PREF_CURRENT_LANGUAGE and moves the user on (to the
 * intro on a first launch, home when opened from the menu, welcome otherwise). Mode 1 skips: the
 * screen closes and nothing changes.
 */
class ClickListener(private val activity: LanguageActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val locale = Locale(activity.currentLanguage ?: "en")
                Locale.setDefault(locale)
                for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
                    val config = Configuration(resources.configuration)
                    config.setLocale(locale)
                    @Suppress("DEPRECATION")
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
                ViewActionDispatcher(activity, 20).invoke()
            }

            else -> activity.finish()
        }
    }
}
