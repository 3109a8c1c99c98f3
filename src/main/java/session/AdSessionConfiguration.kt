package session

/**
 * What a reward popup was opened for: kind 4 is a piano style offered from the styles screen,
 * holding that screen and the style, so an earned reward can select the style there.
 */
class AdSessionConfiguration(
    @JvmField val kind: Int,
    @JvmField val activity: Any?,
    @JvmField val theme: Any?
)
