/*
 * Holds the thresholds and state for judging whether a tracked view is visible: a minimum width
 * and height, a visible-percent threshold and a duration in milliseconds. It also keeps weak
 * references to the Activity and a parent view, an optional start time, an impression flag and a
 * public Rect.
 */
package app.ads3

import Ib.v0_2
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.view.View
import app.action.CallbackDispatcher
import app.dispatch3.PreDrawListener
import java.lang.ref.WeakReference

class ViewabilityTracker(
    context: Context,
    private val trackedView: TrackedView,
    private val rootView: View,
    private val minWidth: Int,
    private val minHeight: Int,
    private val durationMillis: Long,
    private val minVisiblePercent: Int
) {

    /**
     * Held weakly, so the tracker does not keep the Activity alive; a non-Activity context leaves
     * the reference empty.
     */
    private val activityRef: WeakReference<Activity?> = WeakReference((context as? Activity))
    private var parentRef: WeakReference<View?> = WeakReference(null)
    private var startTimeMillis:Long? = null

    private val visibilityChecker = PreDrawListener(this, 2)

    private var viewabilityListener: CallbackDispatcher? = null

    private var impressionSent = false

    private var scheduler: v0_2? = null

    val visibleRect = Rect()

}
