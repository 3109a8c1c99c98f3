package language

/** Told the locale code of the language the user picked in the language list. */
typealias LocaleSelectedCallback = (String) -> Any?
