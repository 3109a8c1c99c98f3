package app.oblanex

/**
 * What the custom-theme promo (ThemeDialog) hands on when the user taps discover: the
 * PlayPianoPromoManager that showed it ([manager]) and the discount the dialog offers ([data]).
 * [kind] tells which owner built it.
 */
class ThemeCallback(@JvmField val manager: Any?, @JvmField val data: Int, @JvmField val kind: Int)
