package app.state

/**
 * Whether the rewards (spin wheel) may be offered: set once the app's remote values were fetched
 * in this process; until then they are not offered.
 */
object ActivityHelper {
    @JvmStatic
    var isReady = false
}
