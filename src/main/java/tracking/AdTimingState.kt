package tracking

/**
 * Counters of ad timing for the current launch; the splash sets them back to zero.
 */
object AdTimingState {
    @JvmField
    var count: Int = 0

    @JvmField
    var totalTime: Long = 0L

    /**
     * Points earned by what the user did on a screen (applying a style or a sound gives 6); kept
     * across launches.
     */
    @JvmStatic
    fun addPoints(context: android.content.Context, points: Int) {
        val prefs = context.getSharedPreferences("AD_TIMING", android.content.Context.MODE_PRIVATE)
        prefs.edit().putInt("points", prefs.getInt("points", 0) + points).apply()
    }

    /**
     * True once the user has earned at least 6 points.
     */
    @JvmStatic
    fun isReady(context: android.content.Context): Boolean =
        context.getSharedPreferences("AD_TIMING", android.content.Context.MODE_PRIVATE).getInt("points", 0) >= 6

    /**
     * Spends the points and runs the callback on the main thread.
     */
    @JvmStatic
    fun request(activity: android.app.Activity, callback: () -> Unit) {
        activity.getSharedPreferences("AD_TIMING", android.content.Context.MODE_PRIVATE).edit().putInt("points", 0).apply()
        activity.runOnUiThread { callback() }
    }
}
