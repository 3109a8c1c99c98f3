package app.counter

import app.prefs.PrefsHolder

/**
 * How many times the piano has been opened (PrefsHolder "PlayPianoActivity", which the piano
 * screen raises on each open).
 */
class PlayCounter {
    fun getCount(): Int = PrefsHolder.sharedPref.getInt("PlayPianoActivity", 0)
}
