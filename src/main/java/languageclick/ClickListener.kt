package languageclick

import android.content.Intent
import android.content.res.Configuration
import android.view.View
import app.prefs.AppPrefs
import com.lorleza.learnpiano.playmusic.instrument.intro.IntroActivity
import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity
import com.lorleza.learnpiano.playmusic.instrument.welcome.WelcomeActivity
import java.util.Locale

/**
 * The language screen's buttons. Mode 0 confirms the picked language: it is stored under
 * PREF_CURRENT_LANGUAGE, applied, and the user moves on, to the intro on a first launch and to
 * welcome after that. Mode 1 skips: the screen closes and nothing changes.
 */
class ClickListener(private val activity: LanguageActivity, private val mode: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                val language = activity.currentLanguage ?: "en"
                with(AppPrefs.of(activity).editor) {
                    putString("PREF_CURRENT_LANGUAGE", language)
                    apply()
                }
                val locale = Locale(language)
                Locale.setDefault(locale)
                for (resources in listOf(activity.resources, activity.applicationContext.resources)) {
                    val config = Configuration(resources.configuration)
                    config.setLocale(locale)
                    @Suppress("DEPRECATION")
                    resources.updateConfiguration(config, resources.displayMetrics)
                }
                // A missing key counts as a first launch. The flag is cleared only after this read.
                val target = if (AppPrefs.of(activity).prefs.getBoolean("IsFirstTimeLaunch", true)) {
                    IntroActivity::class.java
                } else {
                    WelcomeActivity::class.java
                }
                activity.startActivity(
                    Intent(activity, target).putExtra("EXTRA_FROM_LANGUAGE", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
                )
                activity.finish()
                with(AppPrefs.of(activity).editor) {
                    putBoolean("IsFirstTimeLaunch", false)
                    apply()
                }
            }

            else -> activity.finish()
        }
    }
}
