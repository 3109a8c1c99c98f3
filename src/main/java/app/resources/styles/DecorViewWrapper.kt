package app.resources.styles

/**
 * Keeps the screen that opened a popup (kind tells the caller), so the popup's buttons can start
 * the next screen from it.
 */
class DecorViewWrapper(@JvmField val activity: Any?, @JvmField val kind: Int)
