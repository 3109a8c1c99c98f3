package languagerow

import com.lorleza.learnpiano.playmusic.instrument.language.LanguageActivity

/**
 * A tap on a language row: mode 3 keeps the row's locale code as the language screen's pick.
 */
class RowClickListener(private val activity: LanguageActivity, private val mode: Int) : (String) -> Unit {
    override fun invoke(locale: String) {
        when (mode) {
            3 -> activity.currentLanguage = locale
        }
    }
}
